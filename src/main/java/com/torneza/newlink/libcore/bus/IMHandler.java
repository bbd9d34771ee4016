/*
 * Static facade over the IM plugin's binder interface. A static initializer fetches the binder
 * once from ServiceManager under the IM key and converts it to IPluginStartIm. Every public method
 * first checks that this service is present and prints the stack trace of any RemoteException, so
 * calls do nothing when the service is absent. Card-sharing methods turn a bean into JSON and open
 * the user chooser with a numeric type.
 */
package com.torneza.newlink.libcore.bus;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torneza.im.IPluginStartIm;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.NewHouseMsgBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.svcmanager.ServiceManager;

/**
 * new-link专用IM接口
 */

public class IMHandler{

    /**
     * Assigned only in the static initializer. If it is null then, it stays null, and every method
     * becomes a no-op.
     */
    private static IPluginStartIm mService;

    static {
        // Runs when the class is first used, so Entry.getContext must already return a context at
        // that point.
        IBinder binder = ServiceManager.getService(Entry.getContext(), FunctionService.IM);
        mService = IPluginStartIm.Stub.asInterface(binder);
    }
    public static void goToChat(@NonNull String imUcId, @Nullable Bundle bundle) {
        if (mService != null) {
            try {
                mService.goToChatWithBundle(imUcId, bundle);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    public static void goToChat(String imUcId){
        if(mService != null){
            try {
                mService.goToChat(imUcId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void goToChatWithText(String imUcId, String shareContent) {
        // A null user id skips the call, the same as an absent service.
        if (imUcId != null && mService != null) {
            try {
                mService.goToChatWithText(imUcId, shareContent);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    public static void goToChatWithImage(String imUcId, String imagePath) {
        if (imUcId != null && mService != null) {
            try {
                mService.goToChatWithImage(imUcId, imagePath);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void goToChooseChatUserActivity(int shareType, String content) {
        if (mService != null) {
            try {
                mService.goToChooseChatUserActivity(shareType, content);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void chooseToShare(SharePublicEntity shareBean) {
        if(mService != null){
            // shareBean is dereferenced without a check, so callers must pass a non-null entity.
            // Its fields are copied into a UrlCardBean, whose JSON goes to the chooser with type
            // 99.
            UrlCardBean urlCardBean = new UrlCardBean();
            urlCardBean.title = shareBean.getTitle();
            urlCardBean.url = shareBean.getWebUrl();
            urlCardBean.content = shareBean.getDiscription();
            urlCardBean.coverUrl = shareBean.getImageUrl();
            goToChooseChatUserActivity(99, JsonTools.toJson(urlCardBean));
        }
    }

    public static void sendNewHouseCard(@Nullable String imUcId, NewHouseMsgBean houseMsgBean) {
        if(mService != null){
            // With no target user, the chooser opens with type 6 and the house JSON. With a user
            // id, the card goes straight into that chat.
            if (imUcId == null) {
                goToChooseChatUserActivity(6, JsonTools.toJson(houseMsgBean));
            } else {
                try {
                    mService.goToChatWithNewHouseCard(imUcId, houseMsgBean);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static void goToChatWithUrlCard(@NonNull String imUcId, @Nullable PublicEyeEntity entity) {
        // The id only gates the call, and the card is routed through the chooser with type 99.
        // transformBean may return null.
        if (imUcId != null && mService != null) {
            goToChooseChatUserActivity(99, JsonTools.toJson(transformBean(entity)));
        }
    }

    /**
     * 直接发送消息
     * @param imUcId 对应用户的ucId
     * @param shareModel 需要分享的卡片类型信息model 以字符串形式传入
     */
    public static void sendMsgDirectly(String imUcId, String shareModel, boolean showDialog){
        if(mService != null){
            try {
                mService.sendMsgDirectly(imUcId, shareModel, showDialog);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    @Keep
    public static class UrlCardBean{
        public String title;
        public String content;
        public String coverUrl;
        public String url;
    }

    /**
     * 转换房勘需要的model进IM发送所用的model
     * @return null or UrlCardBean
     */
    private static UrlCardBean transformBean(PublicEyeEntity entity) {
        // Returns null when the entity, its fromUserId or its extendMap is missing. Only the first
        // image becomes the cover: images {"a","b"} give "a", and an empty array leaves coverUrl
        // null.
        if (entity != null) {
            PublicEyeEntity.FromUserId fromUserId = entity.getFromUserId();
            if (fromUserId != null) {
                PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.getExtendMap();
                if (extendMap != null) {
                    UrlCardBean bean = new UrlCardBean();
                    bean.title = extendMap.title;
                    bean.content = extendMap.content;
                    if (extendMap.images != null && extendMap.images.length > 0) {
                        bean.coverUrl = extendMap.images[0];
                    }
                    bean.url = extendMap.url;
                    return bean;
                }
            }
        }
        return null;
    }
}
