/*
 * Generic wrapper for a response list, voList, whose items can be of any type T.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class InfoListVo<T> {
    public List<T> voList;
}
