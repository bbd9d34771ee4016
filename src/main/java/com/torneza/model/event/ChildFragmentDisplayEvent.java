/*
 * Event carrying a single type string, set by the constructor and publicly mutable.
 */
package com.torneza.model.event;

/**
 * Desc:新房铺助Actiivty中的Fragment展现发生改变 需要动态改变Oldeye跟随的Fragment开关
 */
public class ChildFragmentDisplayEvent {

    public String type;

    public ChildFragmentDisplayEvent(String type) {
        this.type = type;
    }
}
