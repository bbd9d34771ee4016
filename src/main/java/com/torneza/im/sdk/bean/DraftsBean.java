/*
 * Plain holder of one saved draft, identified by its conversation id, with its type, text and save
 * time. It has no logic; callers read and fill it through the getters and setters.
 */
package com.torneza.im.sdk.bean;

/**
 * A message draft of one conversation: its type (-1 for text), content and when it was saved.
 */
public class DraftsBean {
    private Long id;
    private String convId;
    private int draftType;
    private String content;
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConvId() {
        return convId;
    }

    public void setConvId(String convId) {
        this.convId = convId;
    }

    public int getDraftType() {
        return draftType;
    }

    public void setDraftType(int draftType) {
        this.draftType = draftType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
