/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

/** A message with a type number, read from the class's AVIMMessageType annotation. */
public abstract class AVIMTypedMessage extends AVIMMessage {

    public int getMessageType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            AVIMMessageType t = c.getAnnotation(AVIMMessageType.class);
            if (t != null) {
                return t.type();
            }
        }
        return AVIMReservedMessageType.UnsupportedMessageType.getType();
    }

    /** Copies the payload (not ids or status) into another message of the same class. */
    protected abstract void copyPayloadTo(AVIMTypedMessage other);

    /** Called when the message is sent: a file-bearing message keeps its file in the cloud. */
    protected void beforeSend(StandInCloud cloud) throws java.io.IOException {
    }
}
