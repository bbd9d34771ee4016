package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (not served by any registry): the listener that
 * LocationClient hands each fix to.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
