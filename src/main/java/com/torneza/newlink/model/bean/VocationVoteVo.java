/*
 * One vote entry: its description text and createTime as a long value.
 */
package com.torneza.newlink.model.bean;

public class VocationVoteVo {
    public String description;
    public long createTime;
}
