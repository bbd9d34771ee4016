/*
 * One page of blocked agents, with the total count and whether more remain.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class BlockedListBean {

    /**
     * 是否还有更多
     */
    public boolean more;

    /**
     * 总数量
     */
    public int total;

    public List<AgentBlockInfoVo> voList;

}
