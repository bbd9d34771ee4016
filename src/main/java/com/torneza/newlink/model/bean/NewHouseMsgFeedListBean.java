/*
 * One page of feedback entries, with the total count and whether more exist.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class NewHouseMsgFeedListBean {
    public List<NewHouseMsgFeedBean> voList;
    public int total;
    public boolean more;
}
