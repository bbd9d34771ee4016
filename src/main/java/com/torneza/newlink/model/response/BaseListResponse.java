/*
 * Generic page of items: the item list, a total count and a more-pages flag.
 */
package com.torneza.newlink.model.response;

import java.util.List;

public class BaseListResponse<T> {
	public boolean more;    // 还有更多不
    public int total;       //总数
    public List<T> voList;
}
