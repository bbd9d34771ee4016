/*
 * Serializable comment entry holding the commenter and the comment text.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class CommentInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 点评人
     */
    public String title;

    /**
     * 点评内容
     */
    public String content;
}
