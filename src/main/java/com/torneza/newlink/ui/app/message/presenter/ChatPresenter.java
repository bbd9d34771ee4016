/*
 * Drives one chat screen. handeBundle reads the "info" code from an incoming bundle, may replace
 * the current ChatPersonBean and rebuild the ChatManager for it, and then either sends a card at
 * once or asks the view to confirm first. The person bean and the ChatManager are shared state:
 * every send and resend method calls the ChatManager on an RxJava io worker, so a manager must
 * already be built when it runs. Card and sticker payloads are turned into JSON with Gson before
 * sending. fetchConv resolves the conversation id, then starts the person lookup and the load of
 * local messages.
 */
package com.torneza.newlink.ui.app.message.presenter;

import static com.torneza.newlink.ui.app.message.presenter.ChatBundleType.*;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.im.sdk.chat.ChatManager;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.io.net.UpdateAgentInfoTask;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.ArrangeCardBean;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.request.NewHouseCardRequest;
import com.torneza.newlink.model.response.AgentInfoResponse;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.HouseCardBean;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.app.message.ChatActivityViewItf;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.PhotoUtils;
import com.torneza.newlink.utils.RequestMapGenerateUtil;
import com.torneza.newlink.utils.Tools;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ChatPresenter {

    private static final String TAG = ChatPresenter.class.getSimpleName();

    /**
     * View that receives results. fetchConv calls it from an io worker thread, not the main
     * thread.
     */
    private ChatActivityViewItf mChatViewListener;
    /**
     * Starts as an empty bean, so isSamePerson and field reads work before any person arrives. It
     * is replaced by updatePersonInfo or by a notify bundle for the same person.
     */
    private ChatPersonBean mChatPersonBean = null;

    /**
     * Three states: null means the provider has not been asked yet; after that it caches whether
     * more online history can be fetched.
     */
    private Boolean mHasOnlineHistory = null;

    /**
     * Stays null until updateChatManager finds a logged-in user. Most methods below dereference it
     * without a check.
     */
    private ChatManager mChatManager;

    private PublicEyeEntity publicEyeEntity;

    private int mCurrentSendType;

    private String txtMessage;

    @SuppressWarnings("unused")
    private boolean isFetchSuccessed = true;

    private LinkCall<BaseResultDataInfo<NewHouseCardBean>> mNewHouseCardCall;

    /**
     * Reused for every house-link lookup; its fields are overwritten on each call.
     */
    private NewHouseCardRequest mNewHouseCardRequest = new NewHouseCardRequest();

    private final String TAG_HOUSEABR = "p_";
    private final String SLASH = "/";

    public ChatPresenter(ChatActivityViewItf chatView) {
        mChatViewListener = chatView;
        mChatPersonBean = new ChatPersonBean();
    }

    /**
     * On the first call, asks the provider whether the conversation has online history and caches
     * the answer. Once the flag is false it stays false and the ChatManager is no longer
     * consulted. While it is true, each call stores the ChatManager's result, so the first false
     * answer ends further fetches.
     */
    public boolean prepareMoreOnlineChatMsgs() {
        if (mHasOnlineHistory == null) {
            mHasOnlineHistory = MyProviderHelp.hasConvOnlineHistory(mChatPersonBean.convid);
        }
        return (!mHasOnlineHistory) ? mHasOnlineHistory :
                (mHasOnlineHistory = mChatManager.prepareMoreOnlineChatMsgs());
    }

    /**
     * A bundle without "info" reads as 0, which is the person case.
     */
    public void handeBundle(Bundle bundle) {
        mCurrentSendType = bundle.getInt("info");
        switch (mCurrentSendType) {
            case person:
                updatePersonInfo(bundle);
                break;

            // Does not change the person; the card goes through whatever ChatManager is current.
            case housecard: {
                HouseCardBean housebean = (HouseCardBean) bundle.getSerializable(HOUSECARD);
                if (housebean != null) {
                    sendHouseCard(housebean);
                }
                break;
            }

            // A different person is handed to the view through onPersonChanged without replacing
            // the bean. updateChatManager runs in both branches, so it rebuilds from whatever
            // mChatPersonBean holds at that point.
            case notify: {
                ChatPersonBean chatPersonNew = (ChatPersonBean) bundle.getSerializable(PERSON);

                if (chatPersonNew != null) {
                    if (!isSamePerson(mChatPersonBean, chatPersonNew)) {
                        mChatViewListener.onPersonChanged(chatPersonNew);
                    } else {
                        mChatPersonBean = chatPersonNew;
                        mChatViewListener.onPersonaInfoUpdate(mChatPersonBean);
                    }

                    updateChatManager();
                }
                break;
            }
            // Only the ucid is replaced; the existing convid is kept.
            case folio: {
                mChatPersonBean.ucid = bundle.getString("uc_id");
                mChatViewListener.onPersonaInfoUpdate(mChatPersonBean);
                updateChatManager();
                break;
            }

            // The text is not sent here; the view shows a dialog so the user can confirm it first.
            case text: {
                updatePersonInfo(bundle);
                txtMessage = bundle.getString(TEXT);
                mChatViewListener.showSendMessageDialog(txtMessage);
                break;
            }

            case PUBLIC_EYE: {
                updatePersonInfo(bundle);
                break;
            }

            case PUBLIC_EYE_SHARE: {
                updatePersonInfo(bundle);
                publicEyeEntity = (PublicEyeEntity) bundle.getSerializable(PUBLIC_EYE_CARD);
                mChatViewListener.showSendPublicEyeDialog(publicEyeEntity);
                break;
            }

            // No action for this code.
            case arrange_share:
                break;

            case newhousecard: {
                NewHouseCardBean newhousebean = (NewHouseCardBean) bundle.getSerializable(NEWHOUSECARD);
                if (newhousebean != null) {
                    sendHouseCard(newhousebean);
                }
                break;
            }

            // Like text and PUBLIC_EYE_SHARE, this case asks the view to confirm instead of
            // sending directly.
            case folio_newhouseshare:
                updatePersonInfo(bundle);
                NewHouseCardBean toShareNewHouseCard = (NewHouseCardBean) bundle.getSerializable(NEWHOUSECARD);
                mChatViewListener.showSendNewHouseDialog(toShareNewHouseCard);

                break;

            case STICKER:
                ChatStickerBean stickerBean = (ChatStickerBean) bundle.getSerializable(STICKERS);
                if (stickerBean != null) {
                    sendSticker(stickerBean);
                }
                break;

            case WEB_CARD:
                updatePersonInfo(bundle);

                PublicEyeEntity entity = (PublicEyeEntity) bundle.getSerializable(TO_WEB_CARD);

                if (entity != null) {
                    sendPublicCard(entity);
                }
                break;

            // Sends the path as given, with no compression, unlike compressAndSendImages.
            case IMAGE:
                updatePersonInfo(bundle);
                sendMessageImg(bundle.getString(IMAGE_PATH));
                break;
        }
    }

    /**
     * A bundle without a person leaves both the bean and the ChatManager unchanged.
     */
    private void updatePersonInfo(Bundle bundle) {
        ChatPersonBean personBean = (ChatPersonBean) bundle.getSerializable(PERSON);
        if (personBean != null) {
            mChatPersonBean = personBean;
            mChatViewListener.onPersonaInfoUpdate(mChatPersonBean);
            updateChatManager();
        }
    }

    /**
     * Builds a fresh ChatManager on each call, from the bean's convid and ucid and the logged-in
     * user's id and name. Without login info the previous manager, possibly null, is kept.
     */
    private void updateChatManager() {
        AgentInfoVo infoVo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();

        if (infoVo != null) {
            mChatManager = new ChatManager(MyApplication
                    .getInstance()
                    .getApplicationContext(), mChatPersonBean.convid,
                    mChatPersonBean.ucid, infoVo.id, infoVo.name);
        }
    }

    /**
     * The task gets the ucid when it is built and fills the shared bean through setChatPersonBean.
     * The callback reads the bean's ucid again when it fires and asks the view for user info only
     * if that ucid is non-empty.
     */
    public void getChatPersonInfoByUserId() {
        UpdateAgentInfoTask mUpdateAgentTask = new UpdateAgentInfoTask(new OnPostResultListener<AgentInfoResponse>() {
            @Override
            public void onPostResult(AgentInfoResponse result) {
                if (!TextUtils.isEmpty(mChatPersonBean.ucid)) {
                    mChatViewListener.getUserInfo(mChatPersonBean.ucid);
                }
            }
        }, mChatPersonBean.ucid);
        mUpdateAgentTask.setChatPersonBean(mChatPersonBean);
        mUpdateAgentTask.execute();
    }

    public String getConvId() {
        return mChatManager.getConvId();
    }

    /**
     * Runs on an io worker, so both view callbacks below happen off the main thread.
     */
    public void fetchConv() {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {

                String convId = mChatManager.fetchConv();

                // An empty id from the server leaves any earlier convid in place, and the person
                // lookup is skipped.
                if (!TextUtils.isEmpty(convId)) {
                    mChatPersonBean.convid = convId;
                    mChatViewListener.onPersonaInfoUpdate(mChatPersonBean);
                    getChatPersonInfoByUserId();
                }

                // 没有会话 id 时可能是新会话，不加载本地消息
                if (!Tools.isEmpty(mChatPersonBean.convid)) {
                    // Loads local messages for the conversation with a count of 20.
                    mChatViewListener.LoadDBData(mChatPersonBean.convid, 20);
                }
            }
        });
    }

    public void markReadStatus(final List<Msgs> messages) {
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                mChatManager.markReadStatus(messages);
            }
        });
    }

    public void sendMessageText(final String text) {

        final Scheduler.Worker worker = Schedulers.io().createWorker();
        worker.schedule(new Action0() {
            @Override
            public void call() {
                try {
                    mChatManager.sendMessageText(text);
                } finally {
                    // Releases the worker after the send, even if the send throws.
                    worker.unsubscribe();
                }
            }
        });
    }

    /**
     * 发送图片消息
     *
     * @param urlImg
     */
    public void sendMessageImg(final String urlImg) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                mChatManager.sendMessageImg(urlImg);
            }
        });
    }

    /**
     * 发送行程卡片
     *
     * @param arrangeCard
     */
    public void sendArrangeCard(final ArrangeCardBean arrangeCard) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                // Each call creates a new DataUtil just to reach its Gson instance.
                String arrangecardJson = new DataUtil().mGson.toJson(arrangeCard);
                mChatManager.sendArrangeCard(arrangecardJson);
            }
        });
    }

    /**
     * 发送公众号卡片
     *
     * @param entity
     */
    public void sendPublicCard(final PublicEyeEntity entity) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String publicShareJson = new DataUtil().mGson.toJson(entity);
                mChatManager.sendPublicCard(publicShareJson);
            }
        });

    }

    /**
     * 发送新房或二手房卡片
     *
     * @param housecard
     */
    public void sendHouseCard(final Object housecard) {

        // The parameter is typed Object. A NewHouseCardBean goes to the new-house send and
        // anything else to the house-card send; null is ignored inside the worker.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (housecard != null) {
                    String housecardJson = new DataUtil().mGson.toJson(housecard);
                    if (housecard instanceof NewHouseCardBean) {
                        mChatManager.sendNewHouseCard(housecardJson);
                    } else {
                        mChatManager.sendHouseCard(housecardJson);
                    }
                }
            }
        });
    }

    /**
     * 发送表情
     *
     * @param stickerBean
     */
    public void sendSticker(final Object stickerBean) {

        // A null sticker is ignored; otherwise its JSON is sent as an emoji message.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (stickerBean != null) {
                    String stickerJson = new DataUtil().mGson.toJson(stickerBean);
                    mChatManager.sendEmojiMsg(stickerJson);
                }
            }
        });
    }

    public void resendMessageText(final String text, final String msgId) {
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                mChatManager.resendMessageText(text, msgId);
            }
        });
    }

    /**
     * 重发图片
     *
     * @param urlImg
     * @param msgId
     */
    public void resendMessageImg(final String urlImg, final String msgId) {

        // Compresses the original image into a new file named by the current time in milliseconds.
        // It then passes the original path, the new path and the message id to the manager.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String newPath = PathUtils.getChatFilePath(String.valueOf(System.currentTimeMillis()));
                PhotoUtils.compressImage(urlImg, newPath);
                mChatManager.resendMessageImg(urlImg, newPath, msgId);
            }
        });
    }

    /**
     * 重发新房或二手房卡片
     *
     * @param housecard
     * @param msgId
     */
    public void resendHouseCard(final Object housecard, final String msgId) {

        // Same type dispatch as sendHouseCard, with the msgId of the message being resent added.
        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                if (housecard != null) {
                    String housecardJson = new DataUtil().mGson.toJson(housecard);
                    if (housecard instanceof NewHouseCardBean) {
                        mChatManager.resendNewHouseCard(housecardJson, msgId);
                    } else {
                        mChatManager.resendHouseCard(housecardJson, msgId);
                    }
                }
            }
        });
    }

    /**
     * 重发行程卡片
     *
     * @param arrangeCard
     */
    public void resendArrangeCard(final ArrangeCardBean arrangeCard, final String msgId) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String arrangeCardJson = new DataUtil().mGson.toJson(arrangeCard);
                mChatManager.resendArrangeCard(arrangeCardJson, msgId);
            }
        });
    }

    /**
     * 重发公众号卡片
     *
     * @param entity
     * @param msgId
     */
    public void resendPublicCard(final PublicEyeEntity entity, final String msgId) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String publicShareJson = new DataUtil().mGson.toJson(entity);
                mChatManager.resendPublicCard(publicShareJson, msgId);
            }
        });

    }

    /**
     * 重发表情包卡片
     *
     * @param stickerBean
     */
    public void resendSticker(final ChatStickerBean stickerBean, final String msgId) {

        Schedulers.io().createWorker().schedule(new Action0() {
            @Override
            public void call() {
                String stickerJson = new DataUtil().mGson.toJson(stickerBean);
                mChatManager.resendEmojiMsg(stickerJson, msgId);
            }
        });
    }

    public boolean isConvExists() {
        return mChatManager.isConvExists();
    }

    /**
     * Old null gives true. If the old bean has no convid, the ucids are compared, and a null old
     * ucid also gives true. Otherwise the convids decide. Example: old {convid null, ucid "a"} and
     * new {ucid "a"} gives true; old {convid "c1"} and new {convid "c2"} gives false.
     */
    public boolean isSamePerson(ChatPersonBean chatPersonOld, ChatPersonBean chatPersonNew) {
        if (chatPersonOld == null)
            return true;

        if (chatPersonOld.convid == null) {
            return chatPersonOld.ucid == null ? true : chatPersonOld.ucid.equals(chatPersonNew.ucid);
        } else {
            return chatPersonOld.convid.equals(chatPersonNew.convid);
        }
    }

    /**
     * Compresses the images one after another on a background thread and replaces each item's path
     * in place. Back on the main thread, it sends each compressed path through sendMessageImg.
     */
    public void compressAndSendImages(List<ImageItem> selectedImageList) {

        new AsyncTask<List<ImageItem>, Integer, List<ImageItem>>() {

            @SafeVarargs
            @Override
            protected final List<ImageItem> doInBackground(List<ImageItem>... params) {

                for (ImageItem item : params[0]) {
                    String newPath = PathUtils.getChatFilePath(String.valueOf(System.currentTimeMillis()));
                    item.setImagePath(PhotoUtils.compressImage(item.getImagePath(), newPath));
                }
                return params[0];
            }

            @Override
            protected void onPostExecute(List<ImageItem> result) {

                for (ImageItem item : result) {
                    sendMessageImg(item.getImagePath());
                }
            }
        }.execute(selectedImageList);
    }

    /**
     * Builds the request from the house id found in the text, with fromType "0", and returns the
     * Observable without subscribing. The network call happens only when the caller subscribes.
     */
    public Observable<BaseResultDataInfo<NewHouseCardBean>> sendMessageTextSplitByHouseUrl(
            String s) {

        mNewHouseCardRequest.projectName = getHouseIdFromHouserUriString(s);
        mNewHouseCardRequest.fromType = String.valueOf(0);

        Map<String, String> requestMaps = RequestMapGenerateUtil.getBodyParams(mNewHouseCardRequest);

        return ServiceGenerator.createService(NetApiService.class).getNewHouseCardInfoObs(requestMaps);
    }

    /**
     * Takes everything after the first "p_" and removes every slash, e.g. "abc/p_123/" gives
     * "123". If "p_" is absent, indexOf returns -1, so the substring starts at index 1 and only
     * the first character is dropped.
     */
    private String getHouseIdFromHouserUriString(String str) {

        if (str == null) {
            return null;
        }

        return str.substring(str.indexOf(TAG_HOUSEABR) + 2).replaceAll(SLASH, "");
    }

}
