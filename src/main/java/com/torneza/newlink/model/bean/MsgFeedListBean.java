/*
 * One page of feed messages, with a flag for more pages and a total count.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class MsgFeedListBean {

    public List<MsgFeedBean> voList;

    public boolean more;

    public int total;
}
