/*
 * Stand-in for the instant-messaging cloud SDK, which no registry serves: the called members
 * only. Clients, conversations and messages are kept in this process (StandInCloud), so a
 * message one client sends is delivered to the other members' open clients and can be queried
 * back from the conversation.
 */
package com.avos.avoscloud.im.v2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** The kept data of the stand-in cloud: conversations and their messages, in this process. */
public final class StandInCloud {
    static final StandInCloud INSTANCE = new StandInCloud();

    /** One conversation as the cloud keeps it. */
    static final class Conv {
        String id;
        String name;
        String creator;
        List<String> members = new ArrayList<>();
        Map<String, Object> attributes = new HashMap<>();
        boolean sys;
        boolean isTransient;
        Date createdAt;
        Date updatedAt;
        final List<AVIMTypedMessage> messages = new ArrayList<>();
    }

    private final Map<String, Conv> convs = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1);
    private File fileDir;

    private StandInCloud() {
    }

    synchronized String newId(String prefix) {
        return prefix + Long.toHexString(System.nanoTime()) + ids.getAndIncrement();
    }

    synchronized Conv create(String creator, List<String> members, String name, Map<String, Object> attrs,
                             boolean isTransient, boolean sys) {
        Conv conv = new Conv();
        conv.id = newId("conv");
        conv.creator = creator;
        for (String m : members) {
            if (m != null && !conv.members.contains(m)) {
                conv.members.add(m);
            }
        }
        if (creator != null && !conv.members.contains(creator)) {
            conv.members.add(creator);
        }
        conv.name = name;
        if (attrs != null) {
            conv.attributes.putAll(attrs);
        }
        conv.isTransient = isTransient;
        conv.sys = sys;
        conv.createdAt = new Date();
        conv.updatedAt = conv.createdAt;
        convs.put(conv.id, conv);
        return conv;
    }

    /** A system conversation (an official channel) that every client sees. */
    public static String createSystemConversation(String creator, String name) {
        List<String> members = new ArrayList<>();
        return INSTANCE.create(creator, members, name, null, false, true).id;
    }

    synchronized Conv get(String id) {
        return convs.get(id);
    }

    synchronized List<Conv> all() {
        return new ArrayList<>(convs.values());
    }

    /** Keeps a sent message; it gets its id, sender and time here. */
    synchronized void keep(Conv conv, AVIMTypedMessage msg, String from) {
        msg.setMessageId(newId("msg"));
        msg.setConversationId(conv.id);
        msg.setFrom(from);
        long now = Math.max(System.currentTimeMillis(), conv.updatedAt.getTime() + 1);
        msg.setTimestamp(now);
        msg.setReceiptTimestamp(now);
        conv.messages.add(copy(msg, AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeOut));
        conv.updatedAt = new Date(now);
    }

    /** A copy of a kept message as one client sees it. */
    static AVIMTypedMessage copy(AVIMTypedMessage msg, AVIMMessage.AVIMMessageIOType io) {
        try {
            AVIMTypedMessage copy = msg.getClass().getDeclaredConstructor().newInstance();
            msg.copyPayloadTo(copy);
            copy.setMessageId(msg.getMessageId());
            copy.setConversationId(msg.getConversationId());
            copy.setFrom(msg.getFrom());
            copy.setTimestamp(msg.getTimestamp());
            copy.setReceiptTimestamp(msg.getReceiptTimestamp());
            copy.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent);
            copy.setMessageIOType(io);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("message class needs a public no-argument constructor", e);
        }
    }

    /** Keeps a sent file and answers its URL. */
    public synchronized String keepFile(File file) throws IOException {
        if (fileDir == null) {
            fileDir = Files.createTempDirectory("standin-im-files").toFile();
        }
        File kept = new File(fileDir, newId("file") + "-" + file.getName());
        Files.copy(file.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return "file://" + kept.getAbsolutePath();
    }

    /** Forgets every conversation (a fresh cloud for a new test). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.convs.clear();
        }
        AVIMClient.closeAll();
    }
}
