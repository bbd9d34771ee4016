/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.torneza.newlink.Service.errors;

public class WebServiceException extends RuntimeException {
    public WebServiceException(String detailMessage) {
        super(detailMessage);
    }
}
