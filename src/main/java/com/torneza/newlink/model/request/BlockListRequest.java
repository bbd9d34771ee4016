/*
 * Page request whose limit defaults to 20 rows, starting from offset.
 */
package com.torneza.newlink.model.request;

/**
 * 底部会客厅首页列表请求参数
 */
public class BlockListRequest {

    public int buyOrRent;
    public int limit = 20;
    public int offset;
}
