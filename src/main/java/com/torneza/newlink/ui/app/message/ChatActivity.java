/*
 * Runs a one-to-one or subscription chat screen. The launch intent, or a custom-scheme URI,
 * becomes a bundle for ChatPresenter, which calls back through ChatActivityViewItf to set the
 * person, load messages and fetch user info. Messages are read from the local provider off the
 * main thread and handed to initChatData, which fills ChatAdapter, manages paging and scroll
 * position, and rebuilds the image list used by the gallery. Event-bus handlers reload the open
 * conversation when messages arrive, are read or are sent, and network events drive an offline
 * banner through a ten-second timer. Text drafts are saved in onStop and restored in onStart.
 */
package com.torneza.newlink.ui.app.message;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torneza.im.sdk.bean.DraftsBean;
import com.torneza.im.sdk.bean.MessageItemType;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.im.sdk.chat.MsgReadedEvent;
import com.torneza.im.sdk.chat.MsgSendEvent;
import com.torneza.im.sdk.chat.MsgSentEvent;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.Users;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.EventBusController;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.domain.FeedbackUseCase;
import com.torneza.newlink.Service.domain.UseCase;
import com.torneza.newlink.Service.domain.VocationUseCase;
import com.torneza.newlink.Service.rxcompat.SchedulersCompat;
import com.torneza.newlink.Service.rxcompat.SimpleObserver;
import com.torneza.newlink.Service.rxcompat.SimpleSubscriber;
import com.torneza.newlink.libcore.config.UIConfig;
import com.torneza.newlink.model.bean.ArrangeCardBean;
import com.torneza.newlink.model.bean.ChatImageViewBean;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.CityCodeBean;
import com.torneza.newlink.model.bean.MarkedVocationInfoEntity;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.UpdateDraftEvent;
import com.torneza.newlink.model.bean.UsefulExpressionRequestInfo;
import com.torneza.newlink.model.event.BlockedNofityEvent;
import com.torneza.newlink.model.event.RemarkEvent;
import com.torneza.newlink.model.event.VocationNotifyEvent;
import com.torneza.newlink.model.request.FeedBackRequest;
import com.torneza.newlink.model.request.VocationRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.HouseCardBean;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.model.response.RetDataStatueVo;
import com.torneza.newlink.ui.adapter.ChatAdapter;
import com.telreza.fxb.login.activity.UserLoginActivity;
import com.torneza.newlink.ui.app.VocationListActivity;
import com.torneza.newlink.ui.app.message.presenter.ChatBundleType;
import com.torneza.newlink.ui.app.message.presenter.ChatPresenter;
import com.torneza.newlink.ui.app.webview.H5URLConstants;
import com.torneza.newlink.ui.app.webview.ui.CommonWebviewActivity;
import com.torneza.newlink.ui.app.webview.ui.NewHouseShareWebviewActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.ContactUtils;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.DownloadImageLoader;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.FileCacheUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UriUtil;
import com.torneza.newlink.utils.UrlSchemeUtils;
import com.torneza.newlink.view.MyEditText;
import com.torneza.newlink.view.MyTextView;
import com.torneza.newlink.view.XListView;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 聊天界面Activity
 */
@SuppressLint("ClickableViewAccessibility")
public class ChatActivity extends BaseActivity implements ChatActivityViewItf, ChatAdapter.OnChatContentClickListener, XListView.IXListViewListener,
        IM.ConnectionListener, ChatAdapter.ViewLoadListener {
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder mUnbinder;
    public static final String   VOCATION_ENTITY = "vocationEntity";
    private static final String  TAG             = ChatActivity.class.getSimpleName();

    @Nullable
    @BindView(R.id.rightContainer)
    protected LinearLayout remarkContainer;
    @Nullable
    @BindView(R.id.bottomLayout)
    protected LinearLayout bottomLl;
    /**
     * btnSend and the TextView btn_send further down refer to the same id: one is bound by
     * ButterKnife, the other is found again in init.
     */
    @BindView(R.id.btn_send)
    protected View         btnSend;
    @BindView(R.id.btn_face)
    protected View         btn_face;
    @BindView(R.id.btn_keyboard)
    protected View         btn_keyboard;

    @Nullable
    @BindView(R.id.chat_act_vocation_ll)
    LinearLayout             vocationLl;
    @Nullable
    @BindView(R.id.chat_act_blocked_ll)
    LinearLayout             blockedLL;
    @Nullable
    @BindView(R.id.chat_act_layout_notify_tv)
    TextView                 notifyTv;
    @Nullable
    @BindView(R.id.chat_act_layout_blocked_tv)
    TextView                 blockedTv;

    /**
     * Required view; init hides it when the EXPRESSION_SHOW switch is off.
     */
    @BindView(R.id.fl_left)
    FrameLayout              leftLayout;

    /**
     * Used in initChatData: if a load returns fewer than the previous count plus this many
     * messages, no older page remains and the pull header is hidden.
     */
    private final int PAGE_SIZE       = 20;

    private TextView          tv_name;

    private View              ll_back;
    private ImageView         btn_add;
    private ImageView         btn_profile;

    /**
     * The more panel and the face panel inside chat_bottom_container; showLytBottom sets their
     * visibility.
     */
    private View              lyt_chat_bottom_more;
    private View              lyt_chat_bottom_face;
    private TextView          btn_send;
    
    private TextView       btn_pic;
    private TextView          btn_photograph;

    private TextView          btn_useful_expression;
    private TextView          tv_online_status;
    private TextView          tv_state;
    private View              ll_state;

    private MyEditText        et_message;
    private XListView         lv_chat;
    private ChatAdapter       mChatContentAdapter;
    /**
     * Set through onPersonaInfoUpdate and filled in further by initUserData; it stays null until
     * the presenter supplies it, which is why most readers check it first.
     */
    private ChatPersonBean    mChatPersonBean = null;
    /**
     * Size of the last message list shown; initChatData uses it to detect the end of history and
     * to find the scroll anchor after loading more.
     */
    private int               mMsgCount       = 0;

    private FrameLayout       chat_bottom_container;

    /**
     * The bundle handed to the presenter; goToGalleryActivityNew also reads its "info" type.
     */
    private Bundle            mToHandBundle;

    /**
     * One fade-out and one fade-in animator are shared by both button swaps; each swap retargets
     * them and replaces the end listener.
     */
    private Animator          showAnim;
    private Animator          hideAnim;

    /**
     * Flattened list of every image in the current messages, passed whole to the gallery; rebuilt
     * on each load.
     */
    private ArrayList<ChatImageViewBean>  mImgListOfMsgs  = new ArrayList<>();
    /**
     * Maps a message id to the index of its first image in mImgListOfMsgs, so tapping an album
     * opens the gallery on that image.
     */
    private ArrayMap<String, Integer>     mAlbumsIDCache;

    private boolean           isFetchFinished;
    /**
     * Once true, onConnectionChanged stops asking the presenter for the person's info when the
     * network returns.
     */
    private boolean           isGetUserInfoFinished;
    private MyTextView      btn_newhousewap;
    /**
     * Target file for the camera. onActivityResult checks that it exists before sending it.
     */
    private File mPhotograph;

    /**
     * True while older messages are being loaded, so initChatData keeps the reading position
     * instead of jumping to the end; cleared after each initChatData call.
     */
    private boolean           isLoadMore;
    /**
     * Set by onResendSuccess so the next load skips the jump to the last message; initChatData
     * consumes it once.
     */
    private boolean           isResendSuccess;
    private ChatPresenter     mChatPresenter;
    private MarkedVocationInfoEntity mMarkedVocationInfoEntity;

    private RetDataStatueVo.Vocation vocation;

    /**
     * Both use cases are unsubscribed in onDestroy.
     */
    private UseCase<FeedBackRequest, BaseResultDataInfo> feedBackUseCase = FeedbackUseCase.createdUseCase();
    private UseCase<VocationRequest, MarkedVocationInfoEntity> vocationUseCase = VocationUseCase.createdUseCase();

    /**
     * Pauses image requests tagged with this activity while the list is dragged or flung and
     * resumes them when it is idle; requests carrying another tag are not affected.
     */
    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Picasso picasso = CydetecImageLoader.getInstance(ChatActivity.this);
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    picasso.resumeTag(ChatActivity.this);
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    picasso.pauseTag(ChatActivity.this);
                    break;
                case SCROLL_STATE_FLING:
                    picasso.pauseTag(ChatActivity.this);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * True only during the first onConnectionChanged call in onCreate, so an offline start shows
     * the banner at once instead of after the timer.
     */
    private boolean isOnCreate;

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // A matching deep link takes priority; otherwise the caller's bundle is used
        // (savedInstanceState here, or the unwrapped extras from onNewIntent), which may be null.
        mToHandBundle = resolveUriToBundle();
        if (mToHandBundle == null) {
            mToHandBundle = savedInstanceState;
        }

        // The presenter exists only once a login result is stored, and the same instance is reused
        // on later calls so it receives each new bundle.
        if (MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo() != null) {
            if (mChatPresenter == null) {
                mChatPresenter = new ChatPresenter(this);
            }
            mChatPresenter.handeBundle(mToHandBundle);
        }
    }

    /**
     * Builds the same bundle shape as the start methods ("info" for the chat type, "person" for a
     * ChatPersonBean) from a URI whose scheme and host match the constants checked below. Any
     * other data, or a missing name or id, gives null.
     */
    private Bundle resolveUriToBundle() {
        Uri ruri = getIntent().getData();
        if (ruri == null || !TextUtils.equals(ruri.getScheme(), "lianjialink") || !TextUtils.equals(ruri.getHost(), "im")) {
            return null;
        }
        Bundle tbundle;
        // Path /subscription opens a subscription chat from name and id as they are; any other
        // path reads agent_name and agent_id and URL-decodes both. Example:
        // /subscription?name=A&id=7 gives info PUBLIC_EYE and a person with messageType
        // PUBLIC_EYE_TYPE.
        if (TextUtils.equals(ruri.getPath(), "/subscription")) {
            String name = ruri.getQueryParameter("name");
            String id = ruri.getQueryParameter("id");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                return null;
            }
            tbundle = new Bundle();
            tbundle.putInt("info", ChatBundleType.PUBLIC_EYE);
            ChatPersonBean chatPersonBean = new ChatPersonBean(name, null, id, null, 1, 1, null);
            chatPersonBean.messageType = ConstantUtil.PUBLIC_EYE_TYPE;
            tbundle.putSerializable("person", chatPersonBean);
        } else {
            String name = ruri.getQueryParameter("agent_name");
            String id = ruri.getQueryParameter("agent_id");
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                return null;
            }
            name = UrlSchemeUtils.decodeUrl(name);
            id = UrlSchemeUtils.decodeUrl(id);
            ChatPersonBean chatPersonBean = new ChatPersonBean(name, null, id, null, 1, 1, null);
            tbundle = new Bundle();
            tbundle.putInt("info", ChatBundleType.person);
            if (chatPersonBean != null) {
                // Stores whatever isChatYourSelf returns for this person, as the start methods do.
                tbundle.putSerializable("person", ContactUtils.isChatYourSelf(this, chatPersonBean));
            }
        }
        return tbundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat);
        mUnbinder = ButterKnife.bind(this);
        // Registers with two buses: the greenrobot bus for the @Subscribe handlers and
        // EventBusUtils for the @Subscriber netEvent handler. Both are unregistered in onDestroy.
        EventBus.getDefault().register(this);
        EventBusUtils.register(this);

        // Without a login the activity goes to the login screen, passing its class name and the
        // pending bundle under "data". init is never run on this path, so the views it looks up
        // stay unset.
        if (mSharedPreferencesFactory.getLoginResultInfo() == null) {
            Bundle b = new Bundle();
            b.putString("activityName", this.getClass().getName());
            b.putBundle("data", mToHandBundle);
            goToOthersF(UserLoginActivity.class, b);
        } else {
            init();
            initBaseData();
            // The first connectivity check runs with isOnCreate set, so being offline at start
            // shows the banner immediately rather than after ten seconds.
            isOnCreate = true;
            onConnectionChanged(Tools.isConnectNet(MyApplication.getInstance()));
            isOnCreate = false;
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(EventBusController.REPLY_IM_NOTIFY_ID);
            requestIfVocation();
        }
    }

    /**
     * Asks for vocation and block status only for user types 1 and 2, then shows or hides the two
     * banners. It runs at creation and again on each VocationNotifyEvent or BlockedNofityEvent.
     */
    private void requestIfVocation() {
        if (mChatPersonBean != null
                && (mChatPersonBean.usertype == 1 || mChatPersonBean.usertype == 2)) {
            vocationUseCase.subscribe(new VocationRequest(mChatPersonBean.ucid), new SimpleSubscriber<MarkedVocationInfoEntity>() {
                @Override
                public void onNext(MarkedVocationInfoEntity entity) {
                    // With status true, the vocation row is brought to the front and shows the
                    // mark count: a count of 3 is formatted into vocation_notify_notify, while 0
                    // shows the already-notified text. The entity is kept for onVocationClick.
                    if (entity.isStatus()) {
                        mMarkedVocationInfoEntity = entity;
                        vocationLl.bringToFront();
                        vocationLl.setVisibility(View.VISIBLE);
                        if (entity.getMarkCount() != 0) {
                            notifyTv.setText(String.format(getString(R.string.vocation_notify_notify), entity.getMarkCount()));
                        } else {
                            notifyTv.setText(getString(R.string.vocation_notified));
                        }
                    } else {
                        vocationLl.setVisibility(View.GONE);
                    }

                    // The block banner is set independently of vocation status. While it is
                    // visible, onSendFailedButtonClick ignores resend taps.
                    if (entity.isBlocked()) {
                        blockedLL.bringToFront();
                        blockedLL.setVisibility(View.VISIBLE);
                    } else {
                        blockedLL.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Reloads the whole conversation from the database only when the incoming message belongs to
     * the open conversation; events for other conversations are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageReceived(MsgEvent event) {
        if (mChatPresenter != null && mChatPresenter.isConvExists()) {
            if (event.getMsg().getConversationId().equals(mChatPresenter.getConvId())) {
                LoadDBData(mChatPresenter.getConvId(), 0);
            }
        }
    }

    /**
     * Handler for the "netEvent" tag on the second bus. The string payload is ignored and
     * connectivity is checked again directly.
     */
    @Subscriber(mode = org.simple.eventbus.ThreadMode.MAIN, tag = "netEvent")
    public void onConnectionChanged(String event) {
        onConnectionChanged(Tools.isConnectNet(MyApplication.getInstance()));
    }

    /**
     * Same pattern for read receipts; the event's conversation id is trimmed before the
     * comparison.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageReaded(MsgReadedEvent event) {
        if (mChatPresenter != null && mChatPresenter.isConvExists()) {
            if (Tools.trim(event.convID).equals(mChatPresenter.getConvId())) {
                LoadDBData(mChatPresenter.getConvId(), 0);
            }
        }
    }

    /**
     * Same pattern for sent confirmations, so the message status shown refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageSent(MsgSentEvent event) {
        if (mChatPresenter != null && mChatPresenter.isConvExists()) {
            if (Tools.trim(event.convID).equals(mChatPresenter.getConvId())) {
                LoadDBData(mChatPresenter.getConvId(), 0);
            }
        }
    }

    /**
     * Unlike the other handlers, this one does not require isConvExists. A resend sets
     * isResendSuccess before the reload, so initChatData keeps the scroll position instead of
     * jumping to the end.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageSend(MsgSendEvent event) {
        if (mChatPresenter != null) {
            if (Tools.trim(event.msg.getConversationId()).equals(mChatPresenter.getConvId())) {
                if(event.isResend()){
                    onResendSuccess();
                }
                LoadDBData(mChatPresenter.getConvId(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateVocation(VocationNotifyEvent event) {
        requestIfVocation();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void updateBlockState(BlockedNofityEvent event) {
        requestIfVocation();
    }

    /**
     * 启动聊天的Activity
     * 
     * @param fragment
     *            Activity
     * @param person
     *            ChatPersonBean
     */
    public static void startChatActivity(Activity fragment, ChatPersonBean person) {
        startChatActivity(fragment, person, null, ChatBundleType.person);
    }

    public static void startPublicEyeChatActivity(final BaseActivity mContext, final ChatPersonBean person) {
        startChatActivity(mContext, person, null, ChatBundleType.PUBLIC_EYE);
    }

    /**
     * Delegates with isSingle false.
     */
    public static void startChatActivity(Activity fragment, ChatPersonBean person, HouseCardBean houseCard, int info) {
        startChatActivity(fragment, person, houseCard, info, false);
    }

    /**
     * The Intent variants wrap the bundle under "intentData", the key onNewIntent unwraps.
     * isSingle adds FLAG_ACTIVITY_CLEAR_TOP, which clears activities above an existing chat
     * instance.
     */
    public static void startChatActivity(Activity fragment, ChatPersonBean person, HouseCardBean houseCard, int info, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        if (person != null) {
            bundle.putSerializable("person", ContactUtils.isChatYourSelf(fragment, person));
        }
        if (houseCard != null) {
            bundle.putSerializable("housecard", houseCard);
        }
        Intent intent = new Intent(fragment, ChatActivity.class);
        if (isSingle) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("intentData", bundle);
        fragment.startActivity(intent);
    }

    /**
     * The BaseActivity variants pass the bundle to upToHome when isSingle is set and to goToOthers
     * otherwise. The card travels under its own key (newhousecard here, arrangecard and
     * publicEyeCard below).
     */
    public static void startChatActivity(BaseActivity fragment, ChatPersonBean person, NewHouseCardBean houseCard, int info, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        if (person != null) {
            bundle.putSerializable("person", ContactUtils.isChatYourSelf(fragment, person));
        }
        if (houseCard != null) {
            bundle.putSerializable("newhousecard", houseCard);
        }
        if (isSingle) {
            fragment.upToHome(ChatActivity.class, bundle);
        } else {
            fragment.goToOthers(ChatActivity.class, bundle);
        }
    }

    public static void startChatActivity(BaseActivity fragment, ChatPersonBean person, ArrangeCardBean arrangeCard, int info, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        if (person != null) {
            bundle.putSerializable("person", ContactUtils.isChatYourSelf(fragment, person));
        }
        if (arrangeCard != null) {
            bundle.putSerializable("arrangecard", arrangeCard);
        }
        if (isSingle) {
            fragment.upToHome(ChatActivity.class, bundle);
        } else {
            fragment.goToOthers(ChatActivity.class, bundle);
        }
    }

    public static void startChatActivity(BaseActivity fragment, ChatPersonBean person, PublicEyeEntity publicEyeCard, int info, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        if (person != null) {
            bundle.putSerializable("person", ContactUtils.isChatYourSelf(fragment, person));
        }
        if (publicEyeCard != null) {
            bundle.putSerializable("publicEyeCard", publicEyeCard);
        }
        if (isSingle) {
            fragment.upToHome(ChatActivity.class, bundle);
        } else {
            fragment.goToOthers(ChatActivity.class, bundle);
        }
    }

    /**
     * 启动聊天的Activity(同时发送一条文本)
     *
     */
    public static void startChatActivity(BaseActivity fragment, String text, ChatPersonBean person, int info) {
        startChatActivity(fragment, text, person, info, false);
    }

    /**
     * Same as the card variants, but a text is stored under "text"; a null text is stored too.
     */
    public static void startChatActivity(BaseActivity fragment, String text, ChatPersonBean person, int info, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putInt("info", info);
        if (person != null) {
            bundle.putSerializable("person", ContactUtils.isChatYourSelf(fragment, person));
        }
        bundle.putSerializable("text", text);
        if (isSingle) {
            fragment.upToHome(ChatActivity.class, bundle);
        } else
            fragment.goToOthers(ChatActivity.class, bundle);
    }

    /**
     * Unlike the other starters, the person is stored as given, without passing through
     * isChatYourSelf.
     */
    public static void startActivityAndSendPublicCard(Activity fragment, ChatPersonBean person, PublicEyeEntity toWebCard){
        Bundle bundle = new Bundle();
        bundle.putInt("info", ChatBundleType.WEB_CARD);
        bundle.putSerializable("person", person);
        bundle.putSerializable("toWebCard", toWebCard);
        Intent intent = new Intent(fragment, ChatActivity.class);
        intent.putExtra("intentData", bundle);
        fragment.startActivity(intent);
    }

    /**
     * Also stores the person unchanged, with the image path under "imagepath" and info IMAGE.
     */
    public static void startActivityAndSendImage(Context context, ChatPersonBean chatPersonBean, String imagePath){
        Bundle bundle = new Bundle();
        bundle.putInt("info", ChatBundleType.IMAGE);
        bundle.putSerializable("person", chatPersonBean);
        bundle.putString("imagepath", imagePath);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("intentData", bundle);
        context.startActivity(intent);
    }

    /**
     * 获取用户详细信息
     * 
     * @param UserID
     *            String
     */
    @Override
    public void getUserInfo(final String UserID) {
        // The flag is set before the read, so a connectivity change while the read runs does not
        // trigger a network lookup as well.
        isGetUserInfoFinished = true;
        // Reads the cached user on an IO thread and applies it on the main thread. A null user
        // reaches initUserData, which ignores it, and errors are swallowed.
        Subscription subscription = Single.create(new Single.OnSubscribe<Users>() {
            @Override
            public void call(SingleSubscriber singleSubscriber) {
                Users users = MyProviderHelp.getUsers(UserID);
                singleSubscriber.onSuccess(users);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Users>() {
            @Override
            public void call(Users users) {
                initUserData(users);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        mCompositeSubscription.add(subscription);// 加入即出观察者模式，取消订阅
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are either wrapped under "intentData" (the Intent start methods) or are the
        // bundle itself. Missing extras become an empty bundle, which initIntentData uses when no
        // deep link matches.
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.getBundle("intentData") != null) {
            bundle = bundle.getBundle("intentData");
        }
        initIntentData(bundle == null ? new Bundle() : bundle);
    }

    /**
     * 初始化界面
     */
    private void init() {
        // The bottom container is emptied and refilled: the more panel is inflated from a layout,
        // and the face panel is a FrameLayout created in code.
        chat_bottom_container = (FrameLayout) findViewByIdExt(R.id.chat_bottom_container);
        chat_bottom_container.removeAllViews();

        getLayoutInflater().inflate(R.layout.view_newhouse_chat_bottom_more, chat_bottom_container, true);

        lyt_chat_bottom_face = new FrameLayout(this);
        lyt_chat_bottom_face.setVisibility(View.GONE);
        // The face panel takes the id vocation_layout_content_ll so that the fragment transaction
        // below can target it by id.
        int contentId =  R.id.vocation_layout_content_ll;
        lyt_chat_bottom_face.setId(contentId);
        lyt_chat_bottom_face.setBackgroundColor(getResources().getColor(R.color.bg_chat_face));
        chat_bottom_container.addView(lyt_chat_bottom_face, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The face fragment is added only when the switch is Boolean true; null or false hides
        // leftLayout instead. showFaceBtn checks the same switch.
        Boolean showFaceSwitch = UIConfig.getInstance().getSwitchView().get("EXPRESSION_SHOW");
        if(showFaceSwitch != null && showFaceSwitch){
            getSupportFragmentManager().beginTransaction().add(contentId, Fragment.instantiate(this, ChatFaceFragment.class.getName(), getIntent().getExtras())).commit();
        }else{
            leftLayout.setVisibility(View.GONE);
        }

        // The new-house button is looked up and wired only when its switch is open; otherwise the
        // field stays null and the button stays as the layout declares it.
        if (mSharedPreferencesFactory.isNewHouseCardSwitchOpen()) {
            btn_newhousewap = (MyTextView) chat_bottom_container.findViewById(R.id.btn_newhousewap);
            btn_newhousewap.setOnClickListener(this);
            btn_newhousewap.setVisibility(View.VISIBLE);
        }

        tv_name = (TextView) findViewByIdExt(R.id.tv_name);
        tv_online_status = (TextView) findViewByIdExt(R.id.tv_online_status);

        lv_chat = (XListView) findViewByIdExt(R.id.lv_chat);

        ll_back = findViewByIdExt(R.id.btn_back);
        btn_add = (ImageView) findViewByIdExt(R.id.btn_add);
        btn_profile = (ImageView) findViewByIdExt(R.id.btn_go_profile);

        lyt_chat_bottom_more = findViewByIdExt(R.id.view_chat_bottom_more);
        btn_pic = (TextView) findViewByIdExt(R.id.btn_pic);
        btn_photograph = (TextView) findViewByIdExt(R.id.btn_photograph);

        et_message = (MyEditText) findViewByIdExt(R.id.et_message);

        btn_send = (TextView) findViewByIdExt(R.id.btn_send);
        tv_state = (TextView) findViewByIdExt(R.id.tv_state);
        ll_state = findViewByIdExt(R.id.ll_state);

        btn_useful_expression = (TextView) findViewByIdExt(R.id.btn_useful_expression);

        // Each of these clicks is routed to onClick below.
        ll_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_face.setOnClickListener(this);
        btn_keyboard.setOnClickListener(this);
        btn_profile.setOnClickListener(this);
        btn_pic.setOnClickListener(this);
        btn_photograph.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_useful_expression.setOnClickListener(this);

        hideAnim = AnimatorInflater.loadAnimator(this, R.animator.fade_out);
        showAnim = AnimatorInflater.loadAnimator(this, R.animator.fade_in);
        // The list, the input listeners and the hidden keyboard are set up only after every view
        // above has been found, because their listeners use them.
        initListView();
        setEditTextListener();
        hideInputWindow();

    }

    /**
     * Fills the title bar from mChatPersonBean, preferring remark over name, and passes the
     * avatar, sex (default "M"), user type and ucid to the adapter. It is called again by
     * initUserData when fresher user data arrives.
     */
    private void initBaseData() {
        if (mChatPersonBean != null) {
            if (!Tools.isEmpty(mChatPersonBean.remark)) {
                tv_name.setText(mChatPersonBean.remark);
            } else {
                tv_name.setText(Tools.trim(mChatPersonBean.name));
            }

            // chatStatus 1 shows online; any other value shows offline.
            if (mChatPersonBean.chatStatus == 1) {
                tv_online_status.setText(R.string.chat_online);
            } else {
                tv_online_status.setText(R.string.chat_offline);
            }

            // Subscription chats always show the plain name and hide the status text and input bar
            // through dismissKeyboard.
            if (ConstantUtil.PUBLIC_EYE_TYPE.equals(mChatPersonBean.messageType) || ConstantUtil.PUBLIC_EYE_OLD_TYPE.equals(mChatPersonBean.messageType)) {
                tv_name.setText(Tools.trim(mChatPersonBean.name));
                dismissKeyboard();
            }

            if (mChatContentAdapter != null) {
                mChatContentAdapter
                        .setmAvastarPath(mChatPersonBean != null && !Tools.isEmpty(mChatPersonBean.avastarPath) ? mChatPersonBean.avastarPath : null);
                mChatContentAdapter.setSexAndType(mChatPersonBean.sex == null ? "M" : mChatPersonBean.sex, mChatPersonBean.usertype);
                mChatContentAdapter.setUc_Id(mChatPersonBean.ucid);
            }
        }

    }

    /**
     * With isShortExist the banner hides itself after 3000 ms; otherwise it stays until
     * onConnectionChanged reports online.
     */
    private void showState(String state, boolean isShortExist) {
        LogUtil.i(TAG, "showState=" + state);
        ll_state.setVisibility(View.VISIBLE);
        tv_state.setText(state);
        if (isShortExist) {
            ll_state.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_state.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

    @SuppressLint("NewApi")
    private void initListView() {
        lv_chat.setOverScrollMode(View.OVER_SCROLL_NEVER);

        lv_chat.setXListViewListener(this);
        lv_chat.setOnScrollListener(onScrollListener);

        mChatContentAdapter = new ChatAdapter(this);
        lv_chat.setAdapter(mChatContentAdapter);

        // Touching the list closes both panels and the keyboard and restores the face button. It
        // returns false so the list still scrolls.
        lv_chat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showLytBottom(0);
                showFaceBtn(true);
                return false;
            }
        });
    }

    public void setEditTextListener() {

        // Touching the input closes both panels, restores the face button and scrolls to the end.
        // It returns false so focus and caret handling still run.
        et_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lyt_chat_bottom_more.setVisibility(View.GONE);
                lyt_chat_bottom_face.setVisibility(View.GONE);
                showFaceBtn(true);
                moveToLastMessage();
                return false;
            }
        });

        et_message.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action sends the message. Returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                }
                return false;
            }
        });

        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so typing spaces keeps the add button.
                if (s.length() > 0 && !Tools.isEmpty(s.toString().trim())) {
                    showSendBtn(true);
                } else {
                    showSendBtn(false);
                }
            }
        });
    }

    /**
     * Cross-fades between the add and send buttons. An alpha of 0 marks the button being shown as
     * fully hidden, so the swap runs only from the opposite state. Example: typing "a" when send
     * has alpha 0 fades add out and send in, while typing "b" next finds send visible and does
     * nothing.
     */
    private void showSendBtn(boolean show) {
        if (show) {
            if (btn_send.getAlpha() == 0f) {
                hideAnim.setTarget(btn_add);
                showAnim.setTarget(btn_send);
                btn_send.setVisibility(View.VISIBLE);

                // Old end listeners are dropped so an earlier swap's listener cannot hide the
                // button that is now being shown.
                hideAnim.removeAllListeners();
                hideAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        btn_add.setVisibility(View.GONE);
                    }
                });
                hideAnim.start();
                showAnim.start();
            }

        } else {
            if (btn_add.getAlpha() == 0f) {
                hideAnim.setTarget(btn_send);
                showAnim.setTarget(btn_add);
                btn_add.setVisibility(View.VISIBLE);

                hideAnim.removeAllListeners();
                hideAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        btn_send.setVisibility(View.GONE);
                    }
                });
                hideAnim.start();
                showAnim.start();
            }
        }
    }

    /**
     * Same cross-fade between the face and keyboard buttons, applied only when the EXPRESSION_SHOW
     * switch is true.
     */
    private void showFaceBtn(boolean show) {
        Boolean showFaceSwitch = UIConfig.getInstance().getSwitchView().get("EXPRESSION_SHOW");
        if(showFaceSwitch != null && showFaceSwitch){
            if (show) {
                if (btn_face.getAlpha() == 0f) {
                    hideAnim.setTarget(btn_keyboard);
                    showAnim.setTarget(btn_face);
                    btn_face.setVisibility(View.VISIBLE);

                    hideAnim.removeAllListeners();
                    hideAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            btn_keyboard.setVisibility(View.GONE);
                        }
                    });
                    hideAnim.start();
                    showAnim.start();
                }

            } else {
                if (btn_keyboard.getAlpha() == 0f) {
                    hideAnim.setTarget(btn_face);
                    showAnim.setTarget(btn_keyboard);
                    btn_keyboard.setVisibility(View.VISIBLE);

                    hideAnim.removeAllListeners();
                    hideAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            btn_face.setVisibility(View.GONE);
                        }
                    });
                    hideAnim.start();
                    showAnim.start();
                }
            }
        }
    }

    /**
     * Type 0 closes both panels and the keyboard, 1 opens the face panel, 2 opens the more panel,
     * and 3 closes the panels and opens the keyboard on the input. Any other value does nothing.
     */
    private void showLytBottom(final int type) {

        switch (type) {
            case 0:
                lyt_chat_bottom_more.setVisibility(View.GONE);
                lyt_chat_bottom_face.setVisibility(View.GONE);
                hideInputWindow();
                 break;
            case 1:
                hideInputWindow();
                lyt_chat_bottom_more.setVisibility(View.GONE);
                lyt_chat_bottom_face.setVisibility(View.VISIBLE);
                break;
            case 2:
                hideInputWindow();
                lyt_chat_bottom_more.setVisibility(View.VISIBLE);
                lyt_chat_bottom_face.setVisibility(View.GONE);
                break;
            case 3:
                lyt_chat_bottom_more.setVisibility(View.GONE);
                lyt_chat_bottom_face.setVisibility(View.GONE);
                et_message.requestFocus();
                showInputWindow(et_message);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                super.initBackButton();
                break;
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.btn_go_profile:
                // A ucid containing "self" marks a chat with oneself, which opens the profile of
                // the logged-in user.
                if (mChatPersonBean.ucid.contains("self")) {
                    // 点击自己Profile
                    UserProfileDetailActivity.goToUserProfileDetailActivity(this, mSharedPreferencesFactory.getLoginResultInfo().id);
                } else {
                    UserProfileDetailActivity.goToUserProfileDetailActivity(this, mChatPersonBean.ucid);
                }
                break;
            case R.id.btn_add:
                // The add button toggles: an open more panel gives way to the keyboard, otherwise
                // the panel opens.
                if (lyt_chat_bottom_more.getVisibility() == View.VISIBLE) {
                    showLytBottom(3);
                } else {
                    showLytBottom(2);
                }
                break;
            case R.id.btn_face:
                // Opening the face panel swaps in the keyboard button; the keyboard button does
                // the reverse below.
                showLytBottom(1);
                showFaceBtn(false);
                break;
            case R.id.btn_keyboard:
                showLytBottom(3);
                showFaceBtn(true);
                break;

            case R.id.btn_pic:
                // The result is handled in onActivityResult case 2. The picker reads its "type"
                // extra, so it gets a bundle (type 0: several pictures to send).
                goToOthersForResult(PicSelectActivity.class, new Bundle(), ConstantUtil.SELECT_PICS);
                break;
            case R.id.btn_photograph:
                // A new file name is made for each shot; onActivityResult reads the same field.
                mPhotograph = getPhotoFile();
                goToPhoto(mPhotograph);
                break;
            case R.id.btn_useful_expression:
                // The chosen phrase comes back through onActivityResult and is placed in the
                // input, not sent.
                goToOthersForResult(UsefulExpressionActivity.class, null, ConstantUtil.USEFUL_EXPRESSION);
                break;
            case R.id.btn_newhousewap:
                // 发送当前城市落地页
                String mCityAbbr;
                // The stored city code must be numeric for Integer.parseInt. With abbreviation X
                // the page opened is the base URI plus X plus "/loupan", with need_send set. No
                // city, or an empty abbreviation, does nothing.
                CityCodeBean cityCode = MyApplication.getInstance().mSharedPreferencesFactory.getCityCode();
                if (cityCode != null) {
                    String code = cityCode.code;
                    mCityAbbr = Tools.getCityAbbr(Integer.parseInt(code));
                } else {
                    mCityAbbr = null;
                }
                if (!TextUtils.isEmpty(mCityAbbr)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", H5URLConstants.getMBaseUri() + mCityAbbr + "/loupan");
                    mBundle.putBoolean("need_send", true);
                    goToOthers(HouseWapActivity.class, mBundle);
                }
                break;
            // Ids not handled here go to BaseActivity's click handling.
            default:
                super.onClick(v);
                break;
        }
    }

    @OnClick(R.id.chat_act_vocation_ll)
    void onVocationClick() {
        // Uses the entity that requestIfVocation stored when it showed this row.
        VocationListActivity.startActivity(this, mMarkedVocationInfoEntity.getUcId());
    }

    /**
     * 获取拍照照片文件对象
     */
    private File getPhotoFile() {
        // Falls back to the chat picture cache when no camera directory is available. The name is
        // the current time in milliseconds plus ".jpg".
        String path = PathUtils.getPhoneExternalCamaraPhotosPath();
        if (TextUtils.isEmpty(path)) {
            path = FileCacheUtil.getChatPicDir();
        }
        return new File(path, System.currentTimeMillis() + ".jpg");
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // The input is cleared even when the text is empty or only whitespace, but only when a
        // presenter exists.
        if (mChatPresenter != null) {
            String text = et_message.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                sendMessageTextSplitByHouseUrl(text);
            }

            et_message.setText("");
        }
    }

    /**
     * 发送消息 --> 文本，可能含有housecardURL
     * RXjava 解析housecardURL并请求接口再发送housecard
     */
    private void sendMessageTextSplitByHouseUrl(String text) {
        List<Pair<Boolean, String>> textAndUrlList = new ArrayList<>();
        List<String> urlList = new ArrayList<>();
        Pattern pattern = UriUtil.getUrlPatternHousecard();
        if(!Tools.isEmpty(text)){
            Matcher matcher = pattern.matcher(text);
            int otherStart = 0;
            while (matcher.find()) {
                int otherEnd = matcher.start();  //当前housecard开始index
                String other = text.substring(otherStart, otherEnd); //上一个housecard结束到当前housecard开始之间的文字
                otherStart = matcher.end(); //当前housecard结束index
                String housecardUrl = matcher.group();   //当前housecard的URL
                // Empty text between two adjacent URLs, or before a URL at the start, adds no
                // piece.
                if(!TextUtils.isEmpty(other)){
                    textAndUrlList.add(new Pair(false, other));
                }
                textAndUrlList.add(new Pair(true, housecardUrl));   //boolean true表示当前String为URL
                urlList.add(housecardUrl);
            }
            // Adds the text after the last match, if any remains.
            if(otherStart < text.length()){   //最后一个housecard之后的文字
                String endString = text.substring(otherStart, text.length());
                textAndUrlList.add(new Pair(false, endString));
            }
            if(urlList.size()== 0){   //没有url
                mChatPresenter.sendMessageText(text);
            }else{

                // Pieces are emitted from the main thread and handled on the IO scheduler: a text
                // piece is sent directly, and a URL piece becomes a card request through the
                // presenter.
                Observable.from(textAndUrlList).observeOn(Schedulers.io()).flatMap(new Func1<Pair<Boolean, String>, Observable<BaseResultDataInfo<NewHouseCardBean>>>() {
                    @Override
                    public Observable<BaseResultDataInfo<NewHouseCardBean>> call(Pair<Boolean, String> booleanStringPair) {
                        Observable<BaseResultDataInfo<NewHouseCardBean>> observable = null;
                        if(booleanStringPair.first){   //当前String是URL,发送housecard
                            observable = mChatPresenter.sendMessageTextSplitByHouseUrl(booleanStringPair.second);
                        }else{   //当前String不是URL，发送text
                            mChatPresenter.sendMessageText(booleanStringPair.second);
                        }
                        return observable;
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<BaseResultDataInfo<NewHouseCardBean>>() {
                    @Override
                    public void call(BaseResultDataInfo<NewHouseCardBean> entity) {
                        // Only a response with data and errno 0 is sent as a house card; other
                        // responses are dropped silently.
                        if(entity != null){
                            if(entity.data != null && entity.errno == 0){
                                NewHouseCardBean houseCardBean = entity.data;
                                mChatPresenter.sendHouseCard(houseCardBean);
                            }
                        }

                    }
                });

            }
        }
    }

    @Override
    public void onLoadMore() {
        // The flag is set first so that the initChatData call triggered by this load keeps the
        // reading position.
        isLoadMore = true;
        if (mChatPresenter != null) {

            Subscription subscription = Single.create(new Single.OnSubscribe<Boolean>() {
                @Override
                public void call(SingleSubscriber singleSubscriber) {
                    // The presenter fetches older messages off the main thread. True means new
                    // rows were stored, so the local list is reloaded; false means nothing older
                    // exists and the pull header is hidden.
                    Boolean data = mChatPresenter.prepareMoreOnlineChatMsgs();
                    singleSubscriber.onSuccess(data);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        LoadDBData(mChatPersonBean.convid, 0);

                    } else {
                        lv_chat.setHeadVisible(false);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });

            mCompositeSubscription.add(subscription);// 加入即出观察者模式，取消订阅
        }
    }

    @Override
    public void onImageItemClick(String filePath, String imgUrl) {
        goToGalleryActivity(filePath, imgUrl);
    }

    @Override
    public void onAlbumsViewClick(Msgs msg) {
        goToGalleryActivityNew(msg);
    }

    @Override
    public void onPublicEyeCardClick(PublicEyeEntity eyeEntity) {
        // Reports a feedback event (type 2, current time, biz type and card URL) without waiting
        // for the reply, then opens the card the same way a share card is opened.
        FeedBackRequest feedBackRequest = new FeedBackRequest(2, String.valueOf(System.currentTimeMillis()), eyeEntity.getFromUserId().bizType, eyeEntity.getFromUserId().getExtendMap().url);
        feedBackUseCase.subscribe(feedBackRequest, new SimpleObserver());
        onPublicEyeShareCardClick(eyeEntity);
    }

    @Override
    public void onPublicEyeCardLongClick(final PublicEyeEntity eyeEntity) {
        onPublicEyeShareCardLongClick(eyeEntity);
    }

    @Override
    public void onPublicEyeShareCardClick(PublicEyeEntity eyeEntity) {
        CommonWebviewActivity.startActivityWithEye(this, eyeEntity);
    }

    @Override
    public void onPublicEyeShareCardLongClick(final PublicEyeEntity eyeEntity) {
        // Any item in the card menu forwards the card.
        new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setItems(R.array.menu_chat_card, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transpondPublicEyeCard(eyeEntity);
            }
        }).show();
    }

    @Override
    public void onAvastarClick(String uc_id) {
        UserProfileDetailActivity.goToUserProfileDetailActivity(this, uc_id);
    }

    @Override
    public void onNewHouseCardClick(NewHouseCardBean cardBean, boolean isMyold) {
        if (cardBean != null && !TextUtils.isEmpty(cardBean.mUrl)) {
            Bundle iBundle = new Bundle();
            iBundle.putString("url", cardBean.mUrl);
            iBundle.putInt("fromType", cardBean.fromType);

            // fromType 1 opens with the preview title. Any other fromType gets a fixed title and
            // also passes the card itself under "data".
            if (cardBean.fromType == 1) {
                iBundle.putString("name", getString(R.string.newhouse_DM_preview));
            } else {
                iBundle.putString("name", "示例新房");
                iBundle.putSerializable("data", cardBean);
            }

            // project_id and agent_id are taken from the card URL's query; if it cannot be parsed,
            // only url, fromType and name are passed.
            Map<String, String> urls = UrlSchemeUtils.URLRequest(cardBean.mUrl);
            if (urls != null) {
                iBundle.putString("projectId", urls.get("project_id"));
                iBundle.putString("agId", urls.get("agent_id"));
                iBundle.putString("projectName", cardBean.projectName);
            }

            goToOthers(NewHouseShareWebviewActivity.class, iBundle);
        } else {
            ToastUtil.toast(getString(R.string.no_data));
        }
    }

    @Override
    public void onSendFailedButtonClick(Object object, int type, String msgID) {
        // Resends are ignored when the block banner is missing or visible.
        if (blockedLL == null || blockedLL.getVisibility() == View.VISIBLE) {
            return;
        }
        // The object is cast according to the message type: a String for images and text, and the
        // matching bean for each card kind. Other types do nothing.
        switch (type) {
            case MessageItemType.MESSAGE_IMG:
                if (mChatPresenter != null) {
                    mChatPresenter.resendMessageImg((String) object, msgID);
                }
                break;

            case MessageItemType.MESSAGE_TEXT:
                if (mChatPresenter != null) {
                    mChatPresenter.resendMessageText((String) object, msgID);
                }
                break;
            case MessageItemType.MESSAGE_HOUSE:
                if (mChatPresenter != null) {
                    mChatPresenter.resendHouseCard((HouseCardBean) object, msgID);
                }
                break;
            case MessageItemType.MESSAGE_NEWHOUSE:
                if (mChatPresenter != null) {
                    mChatPresenter.resendHouseCard((NewHouseCardBean) object, msgID);
                }
                break;
            case MessageItemType.MESSAGE_ARRANGE:
                if (mChatPresenter != null) {
                    mChatPresenter.resendArrangeCard((ArrangeCardBean) object, msgID);
                }
                break;
            case MessageItemType.MESSAGE_PUBLIC_CARD://专门处理公众号重新发送
                if (mChatPresenter != null) {
                    mChatPresenter.resendPublicCard((PublicEyeEntity) object, msgID);
                }
                break;
            case MessageItemType.MESSAGE_EMOJI://专门处理转发表情
                if (mChatPresenter != null) {
                    mChatPresenter.resendSticker((ChatStickerBean) object, msgID);
                }
        }
    }

    @Override
    public void menuText(final String text) {
        new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setItems(R.array.menu_chat_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The indexes must match the order of R.array.menu_chat_text: 0 copies, 1 forwards
                // and 2 saves the text as a useful expression.
                switch (which) {
                    case 0:
                        copyText(text);
                        break;

                    case 1:
                        transpondText(text);
                        break;
                    case 2:
                        addUsefulExpressions(text);
                        break;

                    default:
                        break;
                }
            }
        }).show();
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void copyText(String text) {
        // HONEYCOMB and later use the content clipboard service; older versions use the text one,
        // and both get the plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clip.setText(text);
        } else {
            android.text.ClipboardManager clip = (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clip.setText(text);
        }

        ToastUtil.toast(R.string.copy_success);

    }

    private void transpondText(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("content", text);
        goToOthers(ChooseChatUserActivity.class, bundle);
    }

    private void addUsefulExpressions(String text) {
        // Opens the editor pre-filled with the text for the logged-in user.
        UsefulExpressionEditActivity.goToEditUsefulExpression(this, new UsefulExpressionRequestInfo(
                mSharedPreferencesFactory.getLoginResultInfo().id, text));
    }

    @Override
    public void menuHouseCard(final HouseCardBean card) {
        new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setItems(R.array.menu_chat_card, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transpondHouseCard(card);
            }
        }).show();
    }

    @Override
    public void menuNewHouseCard(final NewHouseCardBean card) {
        new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt).setItems(R.array.menu_chat_card, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                transpondHouseCard(card);
            }
        }).show();
    }

    @Override
    public void onArrangeCardClick(ArrangeCardBean arrangeCard) {
        CommonWebviewActivity.startActivity(this, arrangeCard.getUrl(), "日程详情");
    }

    /**
     * Sends the card as JSON to the contact picker. Only a NewHouseCardBean adds keynewhouse,
     * which tells it which card type the JSON holds.
     */
    private void transpondHouseCard(Object card) {
        Bundle bundle = new Bundle();
        if (card != null) {
            if (card instanceof NewHouseCardBean) {
                bundle.putBoolean("keynewhouse", true);
            }
        }
        bundle.putString("content", JSON.toJSONString(card));
        bundle.putBoolean("isTranspond", true);
        goToOthers(ChooseChatUserActivity.class, bundle);
    }

    private void transpondPublicEyeCard(PublicEyeEntity eyeEntity) {
        Bundle bundle = new Bundle();
        // The subscription card is passed as its toString() form.
        bundle.putString("publicEye", eyeEntity.toString());
        bundle.putBoolean("isTranspond", true);
        goToOthers(ChooseChatUserActivity.class, bundle);
    }

    private void initChatData(List<Msgs> msgs) {
        // A null list changes nothing. An empty list only hides the pull header.
        if (msgs != null && msgs.size() == 0) {
            lv_chat.setHeadVisible(false);
        }

        if (msgs != null && msgs.size() > 0) {

            // Paging is judged by growth. Example: a previous count of 40 and a new list of 55
            // (below 60) means no older page, so the header is hidden, while 60 keeps it.
            if (msgs.size() < mMsgCount + PAGE_SIZE) {
                lv_chat.setHeadVisible(false);
            }
            mChatPresenter.markReadStatus(msgs);

            mChatContentAdapter.setDatas(msgs);

            // A normal load jumps to the last message unless a resend just finished; that flag is
            // consumed here.
            if (!isLoadMore) {
                if (isResendSuccess) {
                    isResendSuccess = false;
                } else {
                    moveToLastMessage();
                }
            } else {
                // For load-more, the row that was first before the load sits at newCursorPosition
                // in the new list. Example: 40 rows growing to 60 gives 20, so row 20 plus the
                // header count is placed offsetY pixels from the top.
                int headerCount = lv_chat.getHeaderViewsCount();
                int firstVisiblePos = lv_chat.getFirstVisiblePosition();
                int newCursorPosition = msgs.size() - mMsgCount;
                int offsetY = getOffsetY(msgs, firstVisiblePos, newCursorPosition);
                lv_chat.setSelectionFromTop(headerCount + newCursorPosition, offsetY);
            }
            // The image index and the count are updated only after the scroll anchor has been
            // computed from the old count.
            mImgListOfMsgs = getAllImgsInCurMsgs(msgs);
            mMsgCount = msgs.size();
        }

        if (isLoadMore) {
            isLoadMore = false;
        }
    }

    /**
     * Copies name, remark, user type, chat status and avatar from the cached user into
     * mChatPersonBean, then redraws the title; a null user changes nothing.
     */
    private void initUserData(Users user) {
        if (user != null) {
            isGetUserInfoFinished = true; //防止未返回时会自动从网络请求

            mChatPersonBean.name = Tools.trim(user.getNick_name());
            mChatPersonBean.remark = Tools.trim(user.getRemark());
            mChatPersonBean.usertype = user.getUser_type();
            mChatPersonBean.chatStatus = user.getChat_status();
            mChatPersonBean.avastarPath = user.getAvatar_url();
            initBaseData();
            LogUtil.i(TAG, "mChatPersonBean.chatStatus=" + mChatPersonBean.chatStatus + "mChatPresenter.isConvExists()" + mChatPresenter.isConvExists());
        }
    }

    /**
     * Flattens every viewable image, in message order, into one list in which mInAllIndex is each
     * image's position. Example: an image message, a subscription message with 3 images, then
     * another image give indexes 0; 1 to 3 (album 0, album indexes 0 to 2); 4.
     */
    private ArrayList<ChatImageViewBean> getAllImgsInCurMsgs(List<Msgs> msgs) {
        ArrayList<ChatImageViewBean> list = new ArrayList<>();
        mAlbumsIDCache = new ArrayMap<>();
        DataUtil dataUtil = new DataUtil();

        if (msgs != null) {
            int allIndex = 0;
            int albumNum = -1;

            for (Msgs msg : msgs) {
                int itemType = msg.getMsg_type();
                if (itemType == MessageItemType.MESSAGE_IMG) {
                    String contentUrl = msg.getFile_url();
                    String contentPath = msg.getFile_path();

                    ChatImageViewBean bean = new ChatImageViewBean();

                    bean.mImageUrl = contentUrl;
                    bean.mInAllIndex = allIndex++;
                    mAlbumsIDCache.put(msg.getMsg_id(), bean.mInAllIndex);
                    if (contentPath != null) {
                        File file = new File(contentPath);
                        if (file.exists()) {
                            bean.mFilePath = "file:///" + contentPath;
                            list.add(bean);
                            continue;
                        }
                    }

                    list.add(bean);

                } else if (itemType == MessageItemType.MESSAGE_PUBLIC_EYE) {
                    PublicEyeEntity eyeEntity = dataUtil.getData(msg.getContent(), PublicEyeEntity.class);
                    final int msgType = eyeEntity.getFromUserId().originId;
                    if (msgType == MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET || msgType == MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE) {
                        PublicEyeEntity.FromUserId fromUserId = eyeEntity.getFromUserId();
                        PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.getExtendMap();
                        // The cache entry is written before the images are checked, so a message
                        // with no images points at the index the next image will take.
                        mAlbumsIDCache.put(msg.getMsg_id(), allIndex);
                        int albumIndex = 0;
                        if (extendMap != null && extendMap.images != null) {
                            // Several images form an album numbered from 0 in order of appearance;
                            // a single image gets album -1 and no album index or count.
                            if (extendMap.images.length > 1) {
                                albumNum++;
                                for (String url : extendMap.images) {
                                    ChatImageViewBean bean = new ChatImageViewBean();
                                    bean.mImageUrl = url;
                                    bean.mInAllIndex = allIndex++;
                                    bean.mAlbumNum = albumNum;
                                    bean.mAlbumIndex = albumIndex++;
                                    bean.mCurrentAlbumCount = extendMap.images.length;
                                    bean.mIsSet = msgType == MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET;
                                    list.add(bean);
                                }
                            } else if (extendMap.images.length == 1) {
                                ChatImageViewBean bean = new ChatImageViewBean();
                                bean.mImageUrl = extendMap.images[0];
                                bean.mInAllIndex = allIndex++;
                                bean.mAlbumNum = -1;
                                bean.mIsSet = msgType == MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET;
                                list.add(bean);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Picks the first message row on screen: child 1 when position 0 is first (child 0 being the
     * header), otherwise child 0. If its time label is visible, the offset is the row's top when
     * the anchor message and its predecessor have a time gap or either time is null; otherwise the
     * label's height and vertical margins are added. Without a row or a visible label the offset
     * is 0.
     */
    private int getOffsetY(List<Msgs> msgs, int firstVisibleItemPos, int newCursorPosition) {
        LinearLayout layout;
        if (firstVisibleItemPos == 0) {
            layout = (LinearLayout) lv_chat.getChildAt(1);
            lv_chat.getChildAt(0);
        } else {
            layout = (LinearLayout) lv_chat.getChildAt(0);
        }

        int offsetY = 0;
        if (layout != null) {
            layout.getChildAt(1);
            View time = layout.getChildAt(0);
            if (time != null && time.getVisibility() == View.VISIBLE) {

                Msgs currentMsg = mChatContentAdapter.getItem(newCursorPosition);
                if (currentMsg != null) {
                    String curTime = currentMsg.getTime();
                    String preTime = null;
                    if (newCursorPosition != 0) {
                        Msgs preMessage = mChatContentAdapter.getItem(newCursorPosition - 1);
                        preTime = preMessage.getTime();
                    }
                    if (curTime == null || preTime == null || DateUtil.haveTimeGap(preTime, curTime)) {
                        offsetY = layout.getTop();
                    } else {
                        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) time.getLayoutParams();
                        offsetY = layout.getTop() + time.getHeight() + param.topMargin + param.bottomMargin;

                    }
                }
            }
        }
        return offsetY;
    }

    public void moveToLastMessage() {
        // Posted so that it runs after the list has laid out the new data.
        lv_chat.post(new Runnable() {
            @Override
            public void run() {
                lv_chat.setSelection(lv_chat.getBottom());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Bundle data) {
        switch (requestCode) {
            case ConstantUtil.TAKE_PHOTOS:
                // The file exists only if the camera actually saved it. It is then added to the
                // media scanner and sent as a one-item list.
                if (mPhotograph != null) {
                    if (mPhotograph.exists()) {
                        LogUtil.i(TAG, mPhotograph.getAbsolutePath());
                        PathUtils.scanPhotos(mPhotograph.getAbsolutePath(), this);
                        if (mChatPresenter != null) {
                            List<ImageItem> list = new ArrayList<>();
                            ImageItem imageItem = new ImageItem();
                            imageItem.setImagePath(mPhotograph.getAbsolutePath());
                            list.add(imageItem);
                            mChatPresenter.compressAndSendImages(list);
                        }
                    }
                }
                break;

            case ConstantUtil.SELECT_PICS:
                // The picker returns its selection as a serializable list under "data".
                if (data != null) {
                    @SuppressWarnings("unchecked")
                    List<ImageItem> mUrls = (ArrayList<ImageItem>) data.getSerializable("data");
                    if (mUrls != null && mChatPresenter != null) {
                        mChatPresenter.compressAndSendImages(mUrls);
                    }
                }

                break;

            case ConstantUtil.USEFUL_EXPRESSION:
                // The chosen phrase replaces the input text with the cursor at its end; it is not
                // sent automatically.
                if (data != null) {
                    String mExpressions = data.getString("data");
                    et_message.setText(Tools.trim(mExpressions));
                    et_message.requestFocus();
                    et_message.setSelection(Tools.trim(mExpressions).length());
                }
                break;
        }
    }

    private void goToGalleryActivity(String filePath, String imgUrl) {
        Bundle bundle = new Bundle();
        int pageIndex = 0;
        if (filePath != null && new File(filePath).exists()) {
            pageIndex = getPageIndex(mImgListOfMsgs, "file:///" + filePath);
        } else {
            if (imgUrl != null)
                pageIndex = getPageIndex(mImgListOfMsgs, imgUrl);
            if (pageIndex == -1)
                return;
        }
        bundle.putInt("pageIndex", pageIndex);
        bundle.putParcelableArrayList("data", mImgListOfMsgs);
        goToOthers(GalleryIMActivity.class, bundle);
    }

    /**
     * Linear scan that returns the first bean whose URL or file path equals the given string, or
     * -1.
     */
    private int getPageIndex(ArrayList<ChatImageViewBean> data, String url) {
        for (int i = 0; i < data.size(); i++) {
            if (url.equals(data.get(i).mImageUrl) || url.equals(data.get(i).mFilePath)) {
                return i;
            }
        }
        return -1;
    }

    private void goToGalleryActivityNew(Msgs msg) {
        Bundle bundle = new Bundle();
        int pageIndex = 0;
        String msgID = msg.getMsg_id();

        // Starts at the album's first image from the cache; an unknown message id opens page 0.
        if (mAlbumsIDCache.containsKey(msgID)) {
            pageIndex = mAlbumsIDCache.get(msgID);
        }

        // In subscription chats the biz id is also passed to the gallery, and a non-null id is
        // reported as a type 6 feedback event.
        if (mToHandBundle.getInt("info") == ChatBundleType.PUBLIC_EYE) {
            DataUtil dataUtil = new DataUtil();
            PublicEyeEntity entity = dataUtil.getData(msg.getContent(), PublicEyeEntity.class);
            if (entity != null && entity.getFromUserId() != null) {
                String bizId = entity.getFromUserId().bizId == null ? null : entity.getFromUserId().bizId.toString();
                bundle.putString("id", bizId);
                if (bizId != null) {
                    FeedBackRequest feedBackRequest = new FeedBackRequest(6, null, null, null, bizId);
                    feedBackUseCase.subscribe(feedBackRequest, new SimpleObserver());
                }
            }
        }

        bundle.putInt("pageIndex", pageIndex);
        bundle.putParcelableArrayList("data", mImgListOfMsgs);
        goToOthers(GalleryIMActivity.class, bundle);
    }

    @Override
    public void onConnectionChanged(boolean isOnline) {
        if (mChatPresenter != null) {
            // Each connectivity report refetches the conversation.
            mChatPresenter.fetchConv();

            // Online: any pending timer is cancelled, the banner is hidden and person info is
            // requested until getUserInfo has run. Offline: the banner appears at once during
            // onCreate, otherwise after a ten-second timer that is started only if none is
            // pending. Example: dropping at 0 s and returning at 4 s removes the timer, so no
            // banner appears.
            if (isOnline) {

                endUnconnectTimer();
                ll_state.setVisibility(View.GONE);
                if (!isGetUserInfoFinished) {
                    mChatPresenter.getChatPersonInfoByUserId();
                }
            } else {
                if (isOnCreate) {
                    showAbnormalState();
                } else {
                    if (!isUnConnectTimerStart) {
                        startUnconnectTimer(10 * 1000);
                    }
                }
            }
        }
    }

    private void showAbnormalState(){
        showState(getString(R.string.newhouse_no_net), false);
    }

    private void startUnconnectTimer(int timeLimit) {
        isUnConnectTimerStart = true;
        unConnectTimeHandler.postDelayed(unConnectTimeRunnable, timeLimit);
    }

    private void endUnconnectTimer() {
        isUnConnectTimerStart = false;
        unConnectTimeHandler.removeCallbacks(unConnectTimeRunnable);
    }

    /**
     * Created while the activity is constructed, so the timer runnable runs on that thread's
     * looper.
     */
    private Handler unConnectTimeHandler = new Handler();
    private Runnable unConnectTimeRunnable = new Runnable() {

        @Override
        public void run() {
            // The flag is reset so that the next offline report can start a new timer.
            isUnConnectTimerStart = false;
            showAbnormalState();
        }
    };
    private boolean isUnConnectTimerStart;

    @Override
    public void onSendSuccess() {
    }

    @Override
    public void onSendError() {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRemarkSetSuccess(RemarkEvent event){
        // An empty remark falls back to the name in the title.
        mChatPersonBean.remark = event.remarkContent;
        tv_name.setText(Tools.isEmpty(mChatPersonBean.remark) ? mChatPersonBean.name : mChatPersonBean.remark);
    }

    @Override
    public void LoadDBData(final String convid, final int type) {
        // Reads the conversation on a worker scheduler, keyed by the person's ucid and the given
        // conversation id. The filter drops the result if the composite subscription was
        // unsubscribed during the read, so initChatData is not called after teardown.
        mCompositeSubscription.add(Observable.create(new Observable.OnSubscribe<List<Msgs>>() {
            @Override
            public void call(rx.Subscriber<? super List<Msgs>> subscriber) {
                if(!subscriber.isUnsubscribed()){
                    List<Msgs> msgs = MyProviderHelp.getConvMessageList(mChatPersonBean.ucid, convid, 0, 0);
                    subscriber.onNext(msgs);
                }

            }
        }).filter(new Func1<List<Msgs>, Boolean>() {
            @Override
            public Boolean call(List<Msgs> msgses) {
                return !mCompositeSubscription.isUnsubscribed();
            }
        }).compose(SchedulersCompat.<List<Msgs>>applyIoSchedulers()).subscribe(new SimpleSubscriber<List<Msgs>>() {
            @Override
            public void onNext(List<Msgs> result) {
                initChatData(result);
            }
        }));
    }

    @Override
    public void onPersonaInfoUpdate(ChatPersonBean personBean) {
        LogUtil.i(TAG, "onPersonaInfoUpdate");
        // The new person replaces the old one. A stored draft for this ucid is copied into the
        // bean and restored into the input.
        mChatPersonBean = personBean;
        if(mChatPersonBean != null && !TextUtils.isEmpty(mChatPersonBean.ucid)){
            DraftsBean draftsBean = MyProviderHelp.getDraftsByOpposeId(mChatPersonBean.ucid);
            if(draftsBean != null){
                mChatPersonBean.draftTime = draftsBean.getTime();
                mChatPersonBean.draftType = draftsBean.getDraftType();
                mChatPersonBean.draftContent = draftsBean.getContent();
                restoreDraftContent();
            }
        }
    }

    @Override
    public void onFetchConvSuccess() {
        // Both fetch outcomes set the same flag; success is logged as well.
        isFetchFinished = true;
        LogUtil.i(TAG, "onFetchConvSuccess");
    }

    @Override
    public void onFetchConvFailed() {
        isFetchFinished = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restores the draft each time the screen becomes visible.
        restoreDraftContent();
    }

    private void restoreDraftContent(){
        // Only text drafts with content are restored. The work is posted through runOnUiThread so
        // callers on any thread can use it, and it opens the keyboard.
        if(et_message != null && mChatPersonBean != null && mChatPersonBean.draftType == MessageItemType.MESSAGE_TEXT && !TextUtils.isEmpty(mChatPersonBean.draftContent)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    et_message.setText(mChatPersonBean.draftContent);
                    et_message.setSelection(mChatPersonBean.draftContent.length());
                    et_message.requestFocus();
                    showInputWindow(et_message);//显示软键盘
                }
            });

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drafts are saved by conversation id, and only when one is known.
        if(mChatPersonBean != null && !TextUtils.isEmpty(mChatPersonBean.convid)){
            int updateType = 0;
            DraftsBean draftsBean = null;
            String draftText = et_message.getText().toString();
            // New, non-empty text that differs from the saved draft replaces it: the delete before
            // the insert keeps one draft per conversation, and update type 2 is posted with the
            // new draft. Example: draft "hi" with input "hi" changes nothing.
            if(!TextUtils.isEmpty(draftText) && !draftText.equals(mChatPersonBean.draftContent)){//输入的新文本
                draftsBean = new DraftsBean();
                draftsBean.setConvId(mChatPersonBean.convid);
                draftsBean.setDraftType(MessageItemType.MESSAGE_TEXT);
                draftsBean.setContent(draftText);
                draftsBean.setTime(System.currentTimeMillis());
                draftsBean.setId(null);

                mChatPersonBean.draftType = MessageItemType.MESSAGE_TEXT;
                mChatPersonBean.draftContent = draftText;
                mChatPersonBean.draftTime = draftsBean.getTime();
                MyProviderHelp.deleteDraftByConvId(mChatPersonBean.convid);
                MyProviderHelp.insertDraft(draftsBean);

                updateType = 2;
            }else if(TextUtils.isEmpty(draftText) && !TextUtils.isEmpty(mChatPersonBean.draftContent)){//已有草稿
                draftsBean = new DraftsBean();
                draftsBean.setConvId(mChatPersonBean.convid);
                mChatPersonBean.draftContent = null;
                mChatPersonBean.draftType = 0;
                mChatPersonBean.draftTime = 0L;

                MyProviderHelp.deleteDraftByConvId(mChatPersonBean.convid);

                updateType = 1;
            }

            if(updateType != 0){
                EventBus.getDefault().post(new UpdateDraftEvent(updateType, draftsBean));
            }

        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.i(this.getClass().getSimpleName(), "onDestroy");
        // Views are unbound and both buses unregistered before super; the two use cases are
        // unsubscribed so late replies do not reach the views.
        mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        EventBusUtils.unregister(this);
        feedBackUseCase.unsubscribe();
        vocationUseCase.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        LogUtil.i(this.getClass().getSimpleName(), "onResume");
        super.onResume();
    }

    @Override
    public void onResendSuccess() {
        // Read once by the next initChatData.
        isResendSuccess = true;
    }

    @Override
    public void getHouseCardIfEmpty(String house_code, String msgId) {
    }

    @Override
    public void onPersonChanged(ChatPersonBean chatPersonNew) {
        // Restarts this screen for the new person with type notify.
        startChatActivity(this, chatPersonNew, null, ChatBundleType.notify);
    }

    @Override
    public void showProgress(boolean show) {
        // No dialog is shown or cancelled once the activity is finishing.
        if (!isFinishing()) {
            if (show) {
                mProgressBar.show();
            } else {
                mProgressBar.cancel();
            }

        }
    }

    @Override
    public void showSendMessageDialog(final String message) {
        // Asks for confirmation with the person's name; on send, the text goes through the same
        // URL splitting as typed text.
        new MyAlertDialog(this).setIcon(R.drawable.icon_alert_prompt)
                .setMessage(
                        Tools.getReleaseString(getString(R.string.forward_dialogmessage_des), new String[] {mChatPersonBean.name}))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendMessageTextSplitByHouseUrl(message);
            }
        }).show();

    }

    @Override
    public void showSendNewHouseDialog(final NewHouseCardBean item) {
        View view = View.inflate(ChatActivity.this, R.layout.view_dialog_sendhouse, null);
        TextView tvHousetitle = (TextView) view.findViewById(R.id.tv_house_title);
        ImageView ivHouseimg = (ImageView) view.findViewById(R.id.iv_house_img);
        TextView tvHouseinfo = (TextView) view.findViewById(R.id.tv_house_info);
        TextView tvHouseprice = (TextView) view.findViewById(R.id.tv_house_price);

        // Fills a preview of the card; send passes the same bean to the presenter.
        CydetecImageLoader.loadCenterCrop(ChatActivity.this, item.imageUrl, R.drawable.img_defult, R.drawable.img_defult, ivHouseimg);

        tvHousetitle.setText(item.location + " " + item.name);
        tvHouseprice.setText(item.avgPrice);
        tvHouseinfo.setText(item.roomType + " " + item.area);

        new MyAlertDialog(this).setView(view).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mChatPresenter.sendHouseCard(item);
            }
        }).show();
    }

    private String getRealPicUrl(final String url) {
        return DownloadImageLoader.getInstance().getRealImgUrl(Tools.trim(url), DownloadImageLoader.ImageType.BOX);
    }

    @Override
    public void showSendPublicEyeDialog(final PublicEyeEntity entity) {
        View rootView = View.inflate(this, R.layout.view_dialog_sendpublic, null);
        TextView title = (TextView) rootView.findViewById(R.id.view_dialog_public_title_tv);
        ImageView thumbIv = (ImageView) rootView.findViewById(R.id.view_dialog_public_thumb_iv);
        TextView descriptionTv = (TextView) rootView.findViewById(R.id.view_dialog_public_des_tv);

        title.setText(Tools.trim(entity.alert));

        PublicEyeEntity.FromUserId.ExtendMap extendMap = entity.getFromUserId().getExtendMap();

        // The thumbnail comes from the card's image list after checkAndHandleUrl; the title and
        // description are trimmed.
        CydetecImageLoader.getInstance(this).load(CydetecImageLoader.checkAndHandleUrl(extendMap.images))
                .placeholder(R.drawable.img_defult).error(R.drawable.img_defult).noFade().fit().into(thumbIv);

        descriptionTv.setText(Tools.trim(extendMap.content));

        new MyAlertDialog(this).setView(rootView).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton(R.string.send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mChatPresenter.sendPublicCard(entity);
            }
        }).show();
    }

    /**
     * Hides the online status and the whole input bar, not only the soft keyboard; initBaseData
     * uses it for subscription chats.
     */
    public void dismissKeyboard() {
        tv_online_status.setVisibility(View.GONE);
        bottomLl.setVisibility(View.GONE);
    }

    /**
     * Hands a chosen sticker to the presenter for sending.
     */
    public void sendSticker(ChatStickerBean bean) {
        mChatPresenter.sendSticker(bean);
    }
}
