/*
 * Carries one saleman's id, name and phone number as plain public strings.
 */
package com.telreza.fxb.model;

public class VerifiedSalemanInfo
{
    public String saleman_id;
    public String saleman_name;
    public String saleman_phone;
}
