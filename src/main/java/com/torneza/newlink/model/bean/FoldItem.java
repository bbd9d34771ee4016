package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分组对象
 */
public class FoldItem implements Serializable {
    //昵称
    public String name;
    //分组名称KEY
    public String key;
    //头像
    public String avatar;
    //项列表
    public List<FolderListItem> list;
}
