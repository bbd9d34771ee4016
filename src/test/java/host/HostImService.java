/*
 * Stand-in for the IM plug-in's service (com.torneza.im.IPluginStartIm), which the host program
 * loads beside this plug-in and hands out under FunctionService.IM. It is not rebuilt: each call
 * opens this plug-in's own chat screens (ChatActivity, ChooseChatUserActivity) from the screen in
 * front, with the person's IM id; the chat screen fetches the rest of the person itself. As the IM
 * plug-in keeps the agent's IM open, it first opens the one those screens read, as the plug-in's
 * login service does.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.cydetec.svcmanager.ServiceManager;
import com.torneza.im.IPluginStartIm;
import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.NewHouseMsgBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.SharePublicEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.ChooseChatUserActivity;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.UrlSchemeUtils;

final class HostImService extends IPluginStartIm.Stub implements Application.ActivityLifecycleCallbacks {

    /** One service, as the plug-in resolves it once (IMHandler's static initializer). */
    private static HostImService service;
    private Activity front;

    /** Registers the service and has it follow the screens of this application. */
    static void register(Application application) {
        if (service == null) {
            service = new HostImService();
        }
        ServiceManager.addService(FunctionService.IM, service);
        application.registerActivityLifecycleCallbacks(service);
    }

    /** The screen in front, the logged-in agent's IM open. */
    private Activity screen() {
        IM im = IM.getInstance(front);
        if (!im.isConnect() && MyApplication.getInstance().isLogin()) {
            im.open(MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id);
        }
        return front;
    }

    private static ChatPersonBean person(String imUcId) {
        ChatPersonBean person = new ChatPersonBean();
        person.ucid = imUcId;
        return person;
    }

    /** Opens the chat with the given payload, as ChatActivity's own starters do. */
    private void chat(String imUcId, int info, Bundle payload) {
        payload.putInt("info", info);
        payload.putSerializable(ChatBundleType.PERSON, ContactUtils.isChatYourSelf(front, person(imUcId)));
        screen().startActivity(new Intent(front, ChatActivity.class).putExtra("intentData", payload));
    }

    /** The IM plug-in's new-house card as this plug-in's chat card. */
    private static NewHouseCardBean card(NewHouseMsgBean msg) {
        NewHouseCardBean card = new NewHouseCardBean();
        card.projectName = msg.projectName;
        card.location = msg.address;
        card.area = msg.area;
        card.avgPrice = msg.avgPrice;
        card.resblockId = msg.buildingId;
        card.imageUrl = msg.buildingImgUrl;
        card.name = msg.buildingName;
        card.cityCode = msg.cityCode;
        card.fromType = msg.fromType;
        card.roomType = msg.roomType;
        card.mUrl = msg.schemeUrl;
        return card;
    }

    @Override
    public void goToChat(String imUcId) {
        ChatActivity.startChatActivity(screen(), person(imUcId));
    }

    /**
     * A share's bundle (the chooser's, handed on by the customer picker) goes to that person as the
     * chooser sends it: a house card, else a public-eye card, else the text, else the picture.
     */
    @Override
    public void goToChatWithBundle(String imUcId, Bundle bundle) {
        Bundle share = bundle == null ? new Bundle() : bundle;
        String content = share.getString("content");
        NewHouseCardBean card = new DataUtil().getData(content, NewHouseCardBean.class);
        Bundle payload = new Bundle();
        if (card != null) {
            payload.putSerializable(ChatBundleType.NEWHOUSECARD, card);
            chat(imUcId, ChatBundleType.folio_newhouseshare, payload);
        } else if (share.getString("publicEye") != null) {
            payload.putSerializable(ChatBundleType.PUBLIC_EYE_CARD, new DataUtil().getData(share.getString("publicEye"), PublicEyeEntity.class));
            chat(imUcId, ChatBundleType.PUBLIC_EYE_SHARE, payload);
        } else if (content != null && !content.isEmpty()) {
            goToChatWithText(imUcId, content);
        } else if (share.getString(ChatBundleType.IMAGE_PATH) != null) {
            goToChatWithImage(imUcId, share.getString(ChatBundleType.IMAGE_PATH));
        } else {
            goToChat(imUcId);
        }
    }

    @Override
    public void goToChatWithText(String imUcId, String shareContent) {
        Bundle payload = new Bundle();
        payload.putString(ChatBundleType.TEXT, shareContent);
        chat(imUcId, ChatBundleType.text, payload);
    }

    @Override
    public void goToChatWithImage(String imUcId, String imagePath) {
        ChatActivity.startActivityAndSendImage(screen(), person(imUcId), imagePath);
    }

    /** Share type 6 is a new-house card, -2 a picture's path, 99 a link card; anything else is sent as it is. */
    @Override
    public void goToChooseChatUserActivity(int shareType, String content) {
        Bundle bundle = new Bundle();
        if (shareType == 6) {
            bundle.putString("content", JSON.toJSONString(card(JSON.parseObject(content, NewHouseMsgBean.class))));
            bundle.putBoolean("keynewhouse", true);
        } else if (shareType == -2) {
            bundle.putString(ChatBundleType.IMAGE_PATH, content);
        } else if (shareType == 99) {
            // a link card, which this plug-in's chats send as a web card
            IMHandler.UrlCardBean link = JSON.parseObject(content, IMHandler.UrlCardBean.class);
            bundle.putString("publicEye", UrlSchemeUtils.getPublicEyeEntity(
                    new SharePublicEntity(link.title, link.url, link.coverUrl, link.content)).toString());
        } else {
            bundle.putString("content", content);
        }
        bundle.putBoolean("isTranspond", true);
        screen().startActivity(new Intent(front, ChooseChatUserActivity.class).putExtras(bundle));
    }

    @Override
    public void goToChatWithNewHouseCard(String imUcId, NewHouseMsgBean houseMsgBean) {
        Bundle payload = new Bundle();
        payload.putSerializable(ChatBundleType.NEWHOUSECARD, card(houseMsgBean));
        chat(imUcId, ChatBundleType.folio_newhouseshare, payload);
    }

    /** Opens the chat with that person with the text to send, which the user confirms there. */
    @Override
    public void sendMsgDirectly(String imUcId, String shareModel, boolean showDialog) {
        goToChatWithText(imUcId, shareModel);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (front == activity) {
            front = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
