/*
 * One building dynamic entry with title, content, type, an image list, and start and end times
 * held as strings; ctime is a boxed Long.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseResblocDynamicBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public Long ctime;

    public String title;
    public String content;
    public String type;
    public List<String> imageUrl;
    public String startTime;
    public String endTime;

}
