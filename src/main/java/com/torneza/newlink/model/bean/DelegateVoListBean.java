/*
 * Wrapper holding the list of DelegateVo entries together with their children.
 */
package com.torneza.newlink.model.bean;

import java.util.ArrayList;

public class DelegateVoListBean {

    private static final String TAG = "DelegateVoListBean";

    //delegate数据对象
    public ArrayList<DelegateVo> voList;
}
