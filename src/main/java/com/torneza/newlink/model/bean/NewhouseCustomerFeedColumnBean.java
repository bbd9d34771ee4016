/*
 * One feed column with its title, type, and the content and time of its latest message.
 */
package com.torneza.newlink.model.bean;

public class NewhouseCustomerFeedColumnBean {
    public String title;
    public int type;
    public LatestMessageBean latestMessage;

    public static class LatestMessageBean {
        public String content;
        public long time;
    }
}
