/*
 * Adapts an injected SignatureInfoBuilder to the avoscloud SignatureFactory interface. Session
 * requests pass the member IDs into the shared builder. Conversation requests also pass the
 * conversation ID and action. In both cases the builder is asked for a signature, and the result
 * is copied into a Signature. The builder is one mutable object reused across calls, so concurrent
 * requests share its state.
 */
package com.torneza.im.sdk.util;

import com.avos.avoscloud.Signature;

import java.util.ArrayList;
import java.util.List;

public class SignatureFactory implements com.avos.avoscloud.SignatureFactory {

    private SignatureInfoBuilder mSignatureInfoBuilder;

    public SignatureFactory(SignatureInfoBuilder signatureInfoBuilder) {
        this.mSignatureInfoBuilder = signatureInfoBuilder;
    }

    @Override
    public Signature createSignature(String peerId, List<String> watchIds) throws SignatureException {
        // Without a builder no signature can be produced, so both signing paths throw.
        if (mSignatureInfoBuilder == null) {
            throw new UnsupportedOperationException();
        }
        mSignatureInfoBuilder.setMemberIds(watchIds);
        SignatureInfo signatureInfo = mSignatureInfoBuilder.builder();
        return getSignature(watchIds, signatureInfo);
    }

    @Override
    public Signature createConversationSignature(String conversationId, String clientId, List<String> targetIds,
                                                 String action) throws SignatureException {
        if (mSignatureInfoBuilder == null) {
            throw new UnsupportedOperationException();
        }
        mSignatureInfoBuilder.setMemberIds(targetIds);
        mSignatureInfoBuilder.setConvId(conversationId);
        mSignatureInfoBuilder.setAction(action);

        SignatureInfo signatureInfo = mSignatureInfoBuilder.builder();
        return getSignature(targetIds, signatureInfo);
    }

    /**
     * 创建 Signature 对象
     *
     * @param peerIds
     * @return Signature
     */
    private Signature getSignature(List<String> peerIds, SignatureInfo authInfo) {
        // A null authInfo yields a Signature with no fields set. The peer IDs are copied so that
        // later changes to the caller's list don't alter the signed IDs.
        Signature s = new Signature();
        if (authInfo != null) {
            List<String> copyIds = new ArrayList<String>();
            copyIds.addAll(peerIds);
            s.setSignature(authInfo.signature);
            s.setTimestamp(authInfo.ts);
            s.setNonce(authInfo.nonce);
            s.setSignedPeerIds(copyIds);
        }
        return s;
    }

    @Override
    public Signature createGroupSignature(String groupId, String peerId, List<String> targetPeerIds, String action) {
        return null;
    }

    public interface SignatureInfoBuilder {
        SignatureInfo builder();

        void setMemberIds(List<String> memberIds);

        void setConvId(String convId);

        void setAction(String action);
    }

    /**
     * Plain result holder: the signature text, timestamp and nonce are copied field by field into
     * the Signature.
     */
    public static class SignatureInfo {
        public String signature;
        public long ts;
        public String nonce;
    }

}
