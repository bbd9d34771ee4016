/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud;

import java.util.List;

public class Signature {
    private String signature;
    private long timestamp;
    private String nonce;
    private List<String> signedPeerIds;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSignedPeerIds(List<String> signedPeerIds) {
        this.signedPeerIds = signedPeerIds;
    }
}
