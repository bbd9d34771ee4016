/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud;

import java.util.List;

/** Signs a client's log-in and conversation actions. */
public interface SignatureFactory {
    Signature createSignature(String peerId, List<String> watchIds) throws AVException;

    Signature createConversationSignature(String conversationId, String clientId, List<String> targetIds,
                                          String action) throws AVException;

    Signature createGroupSignature(String groupId, String peerId, List<String> targetPeerIds, String action)
            throws AVException;
}
