/*
 * Base for list adapters whose subclasses only need to take a replacement list of items.
 */
package com.torneza.newlink.calculator.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * 对于只需要支持特别简单的适配器
 */

public abstract class BaseDataAdapter<T> extends BaseAdapter {
    public abstract void setDatas(List<T> infos);
}
