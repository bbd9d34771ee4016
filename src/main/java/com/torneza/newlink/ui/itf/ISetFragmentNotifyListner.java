/*
 * Lets an object receive the IFragmentNotifyResult callback that later gets notifyResult calls.
 */
package com.torneza.newlink.ui.itf;

public interface ISetFragmentNotifyListner {

    void setNotifyListner(IFragmentNotifyResult result);
}
