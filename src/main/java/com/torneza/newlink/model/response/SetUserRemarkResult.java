/*
 * Result envelope with an untyped Object payload; no specific data shape is bound.
 */
package com.torneza.newlink.model.response;

public class SetUserRemarkResult extends BaseResultDataInfo<Object> {
    private static final long serialVersionUID = 2083558381900353473L;

}
