/*
 * Feedback call describing a message event. The HttpPost annotation binds the class to a relative
 * URL. Each Argument-annotated field becomes a request parameter under the key it names. The two
 * constructors differ only in whether the message id is set; with the shorter one msgId stays
 * null.
 */
package com.torneza.newlink.model.request;

import android.support.annotation.IntDef;

import com.smartdengg.ultra.annotation.Argument;
import com.smartdengg.ultra.annotation.HttpPost;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类描述：消息接口反馈
 */
@HttpPost(stringUrl = "im/msg/feedback.json", LOG = true)
public class FeedBackRequest {

    /**
     * 接受消息
     */
    public static final int TYPE_READ = 2;

    /**
     * 转发消息
     */
    public static final int TYPE_TRANSPOND = 3;

    public static final int TYPE_PHOTO = 5;

    /**
     * 观看图片
     */
    public static final int TYPE_PHOTO_SHOW = 6;

    /**
     * Source-only check: lint flags a constructor argument outside these four constants, but at
     * runtime any int is accepted.
     */
    @IntDef({TYPE_READ, TYPE_TRANSPOND, TYPE_PHOTO, TYPE_PHOTO_SHOW})
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    private @interface FeedType {}

    /**
     * 消息反馈类型
     */
    @Argument(parameter = "fbType")
    private Integer feedType;

    /**
     * 消息到达时间
     */
    @Argument(parameter = "fbTime")
    private String feedTime;

    /**
     * 聊天室ID或者会客厅ID或者客户ID
     */
    @Argument(parameter = "oaId")
    private Integer id;

    /**
     * 对应的消息URL
     */
    @Argument(parameter = "messageUrl")
    private String messageUrl;

    /**
     * Set only by the five-argument constructor.
     */
    @Argument(parameter = "msgId")
    private String messageId;

    /**
     * blockId is stored in id and sent as oaId.
     */
    public FeedBackRequest(@FeedType int feedType, String feedTime,
            Integer blockId,
            String messageUrl) {
        this.feedType = feedType;
        this.feedTime = feedTime;
        this.id = blockId;
        this.messageUrl = messageUrl;
    }

    public FeedBackRequest(@FeedType int feedType, String feedTime,
            Integer blockId,
            String messageUrl, String messageId) {
        this.feedType = feedType;
        this.feedTime = feedTime;
        this.id = blockId;
        this.messageUrl = messageUrl;
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        // Leaves out messageId, so two requests that differ only in message id print the same.
        return "FeedBackRequest{" +
                "feedType='" + feedType + '\'' +
                ", feedTime='" + feedTime + '\'' +
                ", id='" + id + '\'' +
                ", messageUrl='" + messageUrl + '\'' +
                '}';
    }
}
