package com.torneza.newlink.view;

/**
 * @param <T> 原始数据类型
 *            <p>
 *            通过wheel中的数据创建原始数据，反之通过原始数据创建wheel下的当前数据
 */
public interface IWheelDataCreator<T> {
    /**
     * Builds the wheel's current data. setOriginData supplies the source it is built from.
     */
    void initViewData();

    void setOriginData(T originData);
}
