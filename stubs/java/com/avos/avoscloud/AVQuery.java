/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud;

public class AVQuery {
    /** Where a query looks; the stand-in always answers from its kept data. */
    public enum CachePolicy {
        IGNORE_CACHE, CACHE_ONLY, NETWORK_ONLY, CACHE_ELSE_NETWORK, NETWORK_ELSE_CACHE, CACHE_THEN_NETWORK
    }
}
