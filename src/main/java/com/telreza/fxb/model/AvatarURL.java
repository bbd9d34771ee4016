/*
 * Holds one avatar image address in a single public, mutable string field.
 */
package com.telreza.fxb.model;

public class AvatarURL
{
    public String url;
}
