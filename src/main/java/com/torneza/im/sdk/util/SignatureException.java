package com.torneza.im.sdk.util;

import com.avos.avoscloud.AVException;

/**
 * A signature for the IM service could not be made.
 */
public class SignatureException extends AVException {
    public SignatureException(int code, String message) {
        super(code, message);
    }
}
