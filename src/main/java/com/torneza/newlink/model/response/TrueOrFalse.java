package com.torneza.newlink.model.response;

import java.io.Serializable;

public class TrueOrFalse implements Serializable {
    /**
     * Defaults to false when the value is never set.
     */
    public boolean result;
}
