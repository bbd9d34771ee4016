/*
 * Holds an honor-list reply: the period's start and end dates as text, the ranked rows and the
 * viewer's own row.
 */
package com.torneza.newlink.operation.model.response;

import com.torneza.newlink.operation.model.bean.HonorListBean;

import java.util.List;

/**
 * 荣誉榜：统计周期、榜单，以及自己所在的一行
 */
public class HonorListResult {
    public String startDate;
    public String endDate;
    public List<HonorListBean> list;
    public HonorListBean self;
}
