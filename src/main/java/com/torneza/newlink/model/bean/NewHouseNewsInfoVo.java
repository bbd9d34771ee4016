/*
 * One news item with title, content, image, link and time; the id is a boxed Long and may be null.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 建楼资讯信息对象
 *
 */
public class NewHouseNewsInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;

    public String title;

    public String content;

    public String imageUrl;

    public String url;

    public long time;
}
