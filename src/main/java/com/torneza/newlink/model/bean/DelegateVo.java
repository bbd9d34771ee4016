/*
 * Picker entry for one delegation text with its child DelegateInfoVo entries, showing its trimmed
 * name.
 */
package com.torneza.newlink.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.cydetec.common.utils.base.StringUtil;

import java.util.ArrayList;

/**
 * @description:文案信息(含子级文案)
 */
public class DelegateVo implements IPickerViewData {

    private static final String TAG = "DelegateVo";

    //文案ID
    public String id;
    //所属父类文案ID（没有即为顶级）
    public String parentId;
    //城市code标识
    public String cityCode;
    //文案名称
    public String name;
    public int idDel;
    //子级文案
    public ArrayList<DelegateInfoVo> childDelegateList;

    public DelegateVo() {
    }

    public DelegateVo(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        //这里用来显示PickerView上的内容
        return StringUtil.trim(name);
    }

    /**
     * True when this name contains the other's name, so the check is one-way: "AB" equals "B", but
     * "B" does not equal "AB". Both names must be non-null, and the children play no part. Other
     * types fall back to the Object check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DelegateVo) {
            DelegateVo reference = (DelegateVo) obj;
            return name.contains(reference.name);
        }
        return super.equals(obj);
    }

}
