/*
 * Holds one help entry: a title and its content split into paragraph strings.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

/**
 * 帮助信息JavaBean
 */
public class HelpInfo {

    public String title ;
    // 分段信息内容
    public List<String> list ;
}
