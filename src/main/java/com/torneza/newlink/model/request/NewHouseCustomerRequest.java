package com.torneza.newlink.model.request;

import java.io.Serializable;

public class NewHouseCustomerRequest implements Serializable {

    private static final long serialVersionUID = -4050818586716454638L;

    /**
     * 查询关键字
     */
    public String query;

    /**
     * Primitive int, so it is zero unless set; the string fields stay null.
     */
    public int checkRegister;
    public String from_manager;
    /**
     * 列表tab    ALL(全部)  MY(自己)  TEAM(团队)
     */
    public String property;
    public int offset;
    public int limit;

    /**
     * 排序方式，默认为1
     */
    public String sort = String.valueOf(1);
    /**
     * 筛选过滤
     */
    public String intention;// 意向
    /**
     * Price and area bounds are strings; an unset bound stays null rather than zero.
     */
    public String minTotalPrice;// 筛选 最小价格
    public String maxTotalPrice;// 筛选 最大价格
    public String bedroom;// 户型筛选
    public String minArea;// 筛选 最小面积
    public String maxArea;// 筛选 最大面积
    public String processState;// 跟进状态
    public String purpose;// 筛选 购房目的
    public String mtime;// 筛选 购房时间
}
