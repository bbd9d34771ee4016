/*
 * Stand-in for the QQ open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; Tencent records each share so that it can be checked.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
