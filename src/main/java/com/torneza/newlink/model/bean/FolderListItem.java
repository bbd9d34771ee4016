package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 项对象
 */
public class FolderListItem implements Serializable {
    //uc账号
    public String ucId ;
}
