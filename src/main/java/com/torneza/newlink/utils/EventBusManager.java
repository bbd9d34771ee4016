/*
 * Posts a new CustomerRefreshEvent or SharePoolRefreshEvent on the default EventBus, which
 * delivers it to every subscriber registered for that event type.
 */
package com.torneza.newlink.utils;

import com.torneza.model.event.CustomerRefreshEvent;
import com.torneza.model.event.SharePoolRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusManager {

    /**
     * 处理客户列表数据刷新
     */
    public static void handleCustomerRefresh() {
        EventBus.getDefault().post(new CustomerRefreshEvent());
    }

    /**
     * 处理共享池刷新
     */
    public static void handleSharePoolRefresh() {
        EventBus.getDefault().post(new SharePoolRefreshEvent());
    }
}
