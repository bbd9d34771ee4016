package com.cydetec.common.dig;

import java.util.List;

/**
 * Sends analytics events with the device and session parameters.
 */
public interface DigApiClient {

    void postMethod(List<DigPostItemData> data, DigCallBack callBack, DigParams params);
}
