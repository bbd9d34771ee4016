/*
 * Holds a single query string for a suggestion lookup.
 */
package com.torneza.newlink.model.request;

public class NewHouseSuggRequest {
    public String query;
}
