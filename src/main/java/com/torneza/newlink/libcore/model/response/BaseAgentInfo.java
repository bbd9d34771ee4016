package com.torneza.newlink.libcore.model.response;

/**
 * libcore's name for com.torneza.newlink.model.response.BaseAgentInfo.
 */
public class BaseAgentInfo extends com.torneza.newlink.model.response.BaseAgentInfo {
    public int main;// 是否主经纪人 1:是 0:否
}
