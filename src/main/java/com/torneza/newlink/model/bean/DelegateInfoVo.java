/*
 * Picker entry for one delegation text, showing its trimmed name.
 */
package com.torneza.newlink.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.cydetec.common.utils.base.StringUtil;

/**
 * @description:文案数据（ID代表服务端的文案ID，cityCode为城市标识，name为文案名称）
 */
public class DelegateInfoVo implements IPickerViewData {

    //文案ID
    public String id;
    //所属父类文案ID（没有即为顶级）
    public String parentId;
    //城市标识
    public String cityCode;
    //文案名称
    public String name;
    public int idDel;

    private static final String TAG = "DelegateInfoVo";


    public DelegateInfoVo() {
    }

    public DelegateInfoVo(String name) {
        this.name = name;
    }


    @Override
    public String getPickerViewText() {
        //这里用来显示PickerView上的内容
        return StringUtil.trim(name);
    }

    /**
     * True when this name contains the other's name, so the check is one-way: "AB" equals "B", but
     * "B" does not equal "AB". An empty other name matches anything, and both names must be
     * non-null. Other types fall back to the Object check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DelegateInfoVo) {
            DelegateInfoVo reference = (DelegateInfoVo) obj;
            return name.contains(reference.name);
        }
        return super.equals(obj);
    }

}
