package com.torneza.newlink.model.bean;

public class MsgFeedBean {

    //时间
    public long time;
    //消息
    public String info;
    //房屋ID，不为空时可点击
    public String houseId;
    //业务ID
    public String bizId;
    //原生Key
    public String key;
    //是否可点击
    public boolean canClick;
    // 1-公司
    public int firstCategory;
    //产品线：1-链家，2-德佑，9-集客，10-微推客(维护人专用),11-快抢
    public int originId;
    //房间号
    public String room;

    // 图片
    public String img;
    //卖价，单位万元
    public float price;
    // 面积
    public float area;
    //楼盘名
    public String houseName;

    /**
     * Sets only key and info; every other field keeps its default, so canClick starts false.
     */
    public MsgFeedBean(String key, String info) {
        this.key = key;
        this.info = info;
    }
}
