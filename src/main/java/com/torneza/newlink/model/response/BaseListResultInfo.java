/*
 * Envelope for list results: an errno code plus a ListBean holding the total, the item list and a
 * more flag.
 */
package com.torneza.newlink.model.response;

import java.util.List;

/**
 * @desc 返回list数据
 */
public class BaseListResultInfo<T> {

    public int errno;
    public ListBean<T> data;

    /**
     * Success needs all three: errno 0, data present and data.list non-null, so callers may read
     * data.list once this returns true.
     */
    public boolean isSuccess() {
        return errno == 0 && data != null && data.list != null;
    }

    /**
     * isSuccess runs first and short-circuits, so data.list is never dereferenced while null.
     */
    public boolean isNotEmpty() {
        return isSuccess() && !data.list.isEmpty();
    }

    public static class ListBean<T> {
        public int total;
        public List<T> list;
        boolean more;

    }
}
