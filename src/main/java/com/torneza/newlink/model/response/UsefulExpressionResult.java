/*
 * Result envelope bound to a UsefulExpressionList payload, carrying its own fixed serialVersionUID
 * for Java serialization.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.UsefulExpressionList;

/*************************************************************
 * 锦囊操作返回参数
 ************************************************************/
public class UsefulExpressionResult extends BaseResultDataInfo<UsefulExpressionList> {
    private static final long serialVersionUID = 41871516260878616L;
}
