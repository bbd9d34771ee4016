/*
 * Keeps the HTTP calls registered through addCall and, in doOnDestroy, cancels each one that is
 * not already cancelled. The list is never cleared, so the calls stay referenced.
 */
package com.torneza.newlink.calculator.base;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;

public class HttpLifeManager {

    List<HttpCall> mHttpCalls = new ArrayList<>();

    void addCall(HttpCall httpCall) {
        mHttpCalls.add(httpCall);
    }

    void doOnDestroy() {
        if (mHttpCalls != null) {
            for (HttpCall call : mHttpCalls) {
                if (!call.isCanceled()) {
                    call.cancel();
                }
            }
        }
    }
}
