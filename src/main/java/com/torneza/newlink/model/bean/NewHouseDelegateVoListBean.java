/*
 * Wraps a list of delegation nodes in the single field voList.
 */
package com.torneza.newlink.model.bean;

import java.util.ArrayList;

/**
 *
 * 楼盘委托列表
 */

public class NewHouseDelegateVoListBean {
    private static final String TAG = "NewHouseDelegateVoListBean";

    public ArrayList<NewHouseDelegateVo> voList;
}
