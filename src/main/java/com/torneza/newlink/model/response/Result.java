/*
 * Generic envelope pairing an errno code and error text with a typed data payload, each field
 * marked @Expose for Gson.
 */
package com.torneza.newlink.model.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    @Expose
    public int errno;
    @Expose
    public String error;
    @Expose
    public T data;
}
