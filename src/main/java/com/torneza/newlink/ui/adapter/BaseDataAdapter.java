package com.torneza.newlink.ui.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/*************************************************************
 * 数据列表适配器，通过新的datas列表刷新
 ************************************************************/
public abstract class BaseDataAdapter<T> extends BaseAdapter {
    /**
     * 新的数据列表
     * @param datas
     */
    public abstract void setDatas(List<T> datas);
}
