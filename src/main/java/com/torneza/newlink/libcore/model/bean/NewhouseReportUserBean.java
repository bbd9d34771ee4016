package com.torneza.newlink.libcore.model.bean;

/**
 * libcore's name for com.torneza.newlink.model.bean.NewhouseReportUserBean.
 */
public class NewhouseReportUserBean extends com.torneza.newlink.model.bean.NewhouseReportUserBean {
}
