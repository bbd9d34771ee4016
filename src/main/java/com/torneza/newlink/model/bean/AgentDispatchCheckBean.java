package com.torneza.newlink.model.bean;

/**
 * Per the field notes, status 0 allows assignment and any other value blocks it; msg carries the
 * reason text.
 */
public class AgentDispatchCheckBean {
    /**
     *  status
     * 200   0为可分配，其他不可分配
     * msg
     * 接口异常中文描述
     */
    public int status;
    public String msg;
}
