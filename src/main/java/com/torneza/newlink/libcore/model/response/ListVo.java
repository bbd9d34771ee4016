package com.torneza.newlink.libcore.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list answer: the page's items and the total count on the server.
 */
public class ListVo<T> implements Serializable {
    public int total;
    public List<T> voList;
}
