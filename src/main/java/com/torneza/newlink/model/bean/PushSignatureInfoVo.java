/*
 * Carries a nonce, a signature string and a long timestamp as one set.
 */
package com.torneza.newlink.model.bean;

public class PushSignatureInfoVo {
    /**
     * nonce : 123456
     * ts : 1486296107663
     */

    public String nonce;
    public String signature;
    public long ts;
}
