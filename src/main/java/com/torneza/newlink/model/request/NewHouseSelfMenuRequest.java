package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * 一个人的菜单页
 */
public class NewHouseSelfMenuRequest implements Serializable {
}
