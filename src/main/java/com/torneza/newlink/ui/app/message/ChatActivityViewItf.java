/*
 * Callback contract for a chat screen: other code calls it to load stored messages for a user and
 * topic type, fetch or refresh the peer's details, report send, resend and conversation-fetch
 * results, toggle a progress indicator, and confirm sending an image, project card or public-board
 * card.
 */
package com.torneza.newlink.ui.app.message;

import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.ChatPersonBean;

public interface ChatActivityViewItf {

    void LoadDBData(String uid, int topicType);

    void getUserInfo(String uid);

    void onSendSuccess();

    void onSendError();

    void onPersonaInfoUpdate(ChatPersonBean personBean);

    void onPersonChanged(ChatPersonBean personBean);

    void onFetchConvSuccess();

    void onFetchConvFailed();

    void showProgress(boolean bShow);

    void onResendSuccess();

    void showSendMessageDialog(String imgPath);

    void showSendNewHouseDialog(NewHouseCardBean newHouseCardBean);

    void showSendPublicEyeDialog(PublicEyeEntity publicEyeEntity);
}
