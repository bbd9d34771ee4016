/*
 * Shows the chat conversation list and rebuilds it from the local provider's latest rooms whenever
 * a message, user, feed or unread event arrives. Every refresh request goes through getDatas,
 * which merges calls on a main-thread handler with a 200 ms delay and then pushes a tick into a
 * serialized subject. That subject is debounced, the rooms are queried, and each room snapshot is
 * turned into list rows by a new MessageListWrapper. Pull-to-refresh first asks the presenter to
 * load the conversation list. A separate task fetches the latest dynamic feed entries, stores them
 * in shared preferences and triggers another refresh. Both event buses are registered in
 * onCreateView and unregistered in onDestroyView, where the wrapper is also closed and pending
 * work is cancelled.
 */
package com.torneza.newlink.ui.app.message.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.im.sdk.chat.MsgSendEvent;
import com.torneza.im.sdk.chat.MsgSentEvent;
import com.torneza.im.sdk.chat.MsgUnreadNumEvent;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.domain.FeedbackUseCase;
import com.torneza.newlink.Service.domain.UseCase;
import com.torneza.newlink.Service.rxcompat.SchedulersCompat;
import com.torneza.newlink.Service.rxcompat.SimpleObserver;
import com.torneza.newlink.Service.rxcompat.SimpleSubscriber;
import com.torneza.newlink.analytics.AnalyticsAgent;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.LastMsgFeedTask;
import com.torneza.newlink.model.bean.MsgPushFeedBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.bean.UnreadMsgItemVo;
import com.torneza.newlink.model.request.FeedBackRequest;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.model.response.LastMsgFeedReponse;
import com.torneza.newlink.ui.adapter.BaseListAdapter;
import com.torneza.newlink.ui.adapter.MessageListAdapter;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;
import com.torneza.newlink.ui.app.NewHouseLoupanFeedActivity;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.MessageListSearchActivity;
import com.torneza.newlink.ui.app.message.NewHouseCustomerFeedActivity;
import com.torneza.newlink.ui.app.message.presenter.MessageListPresenter;
import com.torneza.newlink.ui.app.message.presenter.MessageListWrapper;
import com.torneza.newlink.ui.base.BaseListFragment;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class MessageListFragment extends BaseListFragment<ChatPersonBean, Cursor> implements IM.ConnectionListener {
	private static final String TAG = MessageListFragment.class.getSimpleName();
	/**
	 * Sends a feedback request on each public-eye item click, and is unsubscribed in
	 * onDestroyView.
	 */
	private UseCase<FeedBackRequest, BaseResultDataInfo> feedBackUseCase = FeedbackUseCase.createdUseCase();
	/**
	 * Carries refresh ticks with no payload. Wrapping the PublishSubject serializes calls to
	 * onNext, and only ticks emitted after subscribeToData has subscribed are seen.
	 */
	private SerializedSubject<Void, Void> serializedSubject = new SerializedSubject<>(PublishSubject.<Void>create());

	private MessageListPresenter mPresenter;
	private LinearLayout mConnectStatus;
	private LastMsgFeedTask mLastMsgFeedTask;
	private MessageListWrapper mWrapper;
	/**
	 * Bound to the main looper, so the delayed refresh runnable always runs on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Holds the one pending refresh. getDatas removes it before reposting, so only the latest
	 * request survives.
	 */
	private Runnable mGetDdatasRunnable = new Runnable() {
		@Override
		public void run() {
			serializedSubject.onNext(null);
		}
	};


	/**
	 * Acts only on errno 0 with non-null data. Only the customer and building sections are written
	 * back to preferences, and then a list refresh is requested.
	 */
	private OnPostResultListener<LastMsgFeedReponse> mLastMsgFeedListener = new OnPostResultListener<LastMsgFeedReponse>() {
		@Override
		public void onPostResult(LastMsgFeedReponse result) {
			if (result != null && 0 == result.errno && result.data != null) {
				UnreadMsgItemVo houseInfo = result.data.houseInfo;// 房源
				UnreadMsgItemVo customerInfo = result.data.customerInfo;// 客源
				UnreadMsgItemVo newhouseHouseInfo = result.data.buildingInfo; //新房楼盘
				UnreadMsgItemVo assistantInfo = result.data.assistantInfo; // 新房销助
				BaseSharedPreferences sharedPref = MyApplication.getInstance().mSharedPreferencesFactory;

				// Read-modify-write on the stored bean replaces only msgFeedBean and leaves its
				// other fields as stored.
				if (customerInfo != null && customerInfo.lastInfo != null) {
					MsgPushFeedBean customerPushFeedBean = sharedPref.getNewHouseCustomerPushFeedData();
					customerPushFeedBean.msgFeedBean = customerInfo.lastInfo;
					sharedPref.setNewHouseCustomerPushFeedData(customerPushFeedBean);
				}

				if (newhouseHouseInfo != null && newhouseHouseInfo.lastInfo != null) {
					MsgPushFeedBean newhouseHousePushFeedBean = sharedPref.getNewhouseHousePushFeedData();
					newhouseHousePushFeedBean.msgFeedBean = newhouseHouseInfo.lastInfo;
					sharedPref.setNewhouseHousePushFeedData(newhouseHousePushFeedBean);
				}

				getDatas();
			}

		}
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onCreateView calls getDatas, because a PublishSubject drops ticks that
		// arrive before anyone subscribes.
		subscribeToData();
		mPresenter = new MessageListPresenter();
	}

	/**
	 * Subscribed in onCreate, and again after an error, not per view. debounce(long, TimeUnit) emits on
	 * RxJava's computation scheduler, so the provider query inside switchMap runs off the main
	 * thread.
	 */
	private void subscribeToData() {
		// Debounce passes on only the last tick in each ConstantUtil.DEBOUNCE window. switchMap
		// then turns it into one room snapshot; a newer tick drops an older inner stream, which
		// completes at once here because it is Observable.just.
		mCompositeSubscription.add(serializedSubject.asObservable()
				.debounce(ConstantUtil.DEBOUNCE, TimeUnit.MILLISECONDS)
				.switchMap(new Func1<Void, Observable<List<RoomBean>>>() {
					@Override
					public Observable<List<RoomBean>> call(Void aVoid) {
						List<RoomBean> latestChatUserList = MyProviderHelp.getLatestChatRoomList();
						return Observable.just(latestChatUserList);
					}
				})
				.compose(SchedulersCompat.<List<RoomBean>>applyIoSchedulers())
				.doOnNext(new Action1<List<RoomBean>>() {
					@Override
					public void call(List<RoomBean> userses) {

					}
				})
				.subscribe(new SimpleSubscriber<List<RoomBean>>() {
					@Override
					public void onNext(final List<RoomBean> users) {
						// A fresh wrapper is built from every room snapshot. The previous one is
						// closed here, and the latest one is closed in onDestroyView.
						if (mWrapper != null) {
							// Closing the old wrapper before replacing it leaves at most one
							// wrapper open at a time.
							mWrapper.close();
						}
						mWrapper = new MessageListWrapper(users,
								UIConfig.getInstance().hasHouseDynamic(),
								UIConfig.getInstance().hasCustomerDynamic());
						mWrapper.getMessageData(new OnPostResultListener<List<ChatPersonBean>>() {
							@Override
							public void onPostResult(List<ChatPersonBean> result) {
								// Clearing first makes the list show only this snapshot's rows.
								if (getItems() != null) {
									getItems().clear();
								}
								setDatas(result);
							}
						});
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						// On failure the list is rebuilt from an empty room list instead of
						// keeping the old rows.
						List<RoomBean> noResult = new ArrayList<>();
						if (mWrapper != null) {
							mWrapper.close();
						}
						mWrapper = new MessageListWrapper(noResult,
								UIConfig.getInstance().hasHouseDynamic(),
								UIConfig.getInstance().hasCustomerDynamic());
						mWrapper.getMessageData(new OnPostResultListener<List<ChatPersonBean>>() {
							@Override
							public void onPostResult(List<ChatPersonBean> result) {
								if (getItems() != null) {
									getItems().clear();
								}
								setDatas(result);
							}
						});
						// An Rx chain ends after onError, so without a new subscription later
						// ticks would reach no subscriber and the list would stop refreshing.
						subscribeToData();
					}
				}));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message_list, container, false);
		initStatusBar(view);
		findViewById(view, R.id.rl_search).setOnClickListener(this);
		mConnectStatus = (LinearLayout) findViewById(view, R.id.ll_state);
		initViews(view);
		// Must follow the mConnectStatus lookup, because the banner is updated from the current
		// network state.
		onConnectionChanged(Tools.isConnectNet(MyApplication.getInstance()));
		// Registers on both buses, matching the two unregister calls in onDestroyView.
		EventBus.getDefault().register(this);
		EventBusUtils.register(this);
		getConvList();
		getDynamicData();
		return view;
	}


	private void initStatusBar(View view) {
		// Sizes the status bar placeholder to the tint manager's status bar height, only on KitKat
		// or later and only inside MainActivity.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT&&getActivity() instanceof MainActivity){
			ImageView iv_status_bar = (ImageView)view. findViewById(R.id.iv_status_bar);
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,getBaseActivity().mTintManager.getConfig().getStatusBarHeight());
			iv_status_bar.setLayoutParams(params);
		}
	}

	private void getConvList() {
		// Whatever the outcome, the refresh spinner is stopped; the list is refreshed only when
		// loading succeeded.
		mPresenter.getConvList(MyApplication.getInstance(), new OnPostResultListener<Boolean>() {
			@Override
			public void onPostResult(Boolean loadingSuccess) {
				if (!loadingSuccess) {
					mRefreshView.setRefreshing(false);
				} else {
					getDatas();
					mRefreshView.setRefreshing(false);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		if(mWrapper != null) {
			mWrapper.close();
		}
		if(mLastMsgFeedTask != null) {
			mLastMsgFeedTask.cancel(true);
		}
		EventBus.getDefault().unregister(this);
		EventBusUtils.unregister(this);
		feedBackUseCase.unsubscribe();
		// Drops a queued refresh so it can't fire into the subject after the view is gone.
		mHandler.removeCallbacks(mGetDdatasRunnable);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.rl_search:
				goToSearch();
				break;
			default:
		}
	}

	private void goToSearch() {
		goToOthersForResult(MessageListSearchActivity.class, null, Activity.RESULT_FIRST_USER);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Routing goes by the trimmed msgFrom compared with the localized feed titles first, then
		// by public-eye message type; every other row opens a normal chat.
		ChatPersonBean item = getItems().get(position);
		String msgFrom = Tools.trim(item.msgFrom);

		if (UIUtils.getString(R.string.customer_feed).equals(msgFrom)) {
			goToOthers(NewHouseCustomerFeedActivity.class);
			AnalyticsAgent.onEvent("customerdynamic_click");
		} else if(UIUtils.getString(R.string.newhouse_house_msgtitle).equals(msgFrom)) {
			AnalyticsAgent.onEvent("housedynamic_click");
			Bundle iBundle = new Bundle();
			iBundle.putString("name", getString(R.string.newhouse_house_msgtitle));
			iBundle.putString("url", item.tarUrl);
			goToOthers(NewHouseLoupanFeedActivity.class,iBundle);
		} else if(UIUtils.getString(R.string.newhouse_customer_helper).equals(msgFrom)) {
			AnalyticsAgent.onEvent("expand_customr_click");
			goToOthers(NewHouseCustomerHelperListActivity.class);
		} else if (ConstantUtil.PUBLIC_EYE_TYPE.equals(item.messageType) || ConstantUtil.PUBLIC_EYE_OLD_TYPE.equals(item.messageType)) {
			// The row content is parsed as a PublicEyeEntity so that its sender's bizType can go
			// into the feedback request, which is stamped with the current millisecond time.
			PublicEyeEntity eyeEntity = new DataUtil().getData(item.content,PublicEyeEntity.class);
			FeedBackRequest feedBackRequest = new FeedBackRequest(
					2,
					String.valueOf(System.currentTimeMillis()),
					eyeEntity.getFromUserId().bizType,
					null
			);
			// The request is not waited on, so the chat opens immediately whatever the feedback
			// result.
			feedBackUseCase.subscribe(feedBackRequest, new SimpleObserver());
			ChatActivity.startPublicEyeChatActivity(getBaseActivity(), item);
		} else {
			ChatActivity.startChatActivity(getBaseActivity(), item);
		}
	}


	/**
	 * Returns true only for ordinary conversations: rows that are not any feed title and not
	 * either public-eye message type. Only these may be deleted.
	 */
	private boolean isCommonChat(ChatPersonBean item) {
		return !UIUtils.getString(R.string.house_feed).equals(item.msgFrom)
				&& !UIUtils.getString(R.string.customer_feed).equals(item.msgFrom)
				&& !UIUtils.getString(R.string.newhouse_house_msgtitle).equals(item.msgFrom)
				&& !UIUtils.getString(R.string.newhouse_customer_helper).equals(item.msgFrom)
				&& !ConstantUtil.PUBLIC_EYE_TYPE.equals(item.messageType)
				&& !ConstantUtil.PUBLIC_EYE_OLD_TYPE.equals(item.messageType);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		List<ChatPersonBean> data = getItems();
		// Positions outside the list are ignored, but the long click is still consumed.
		if (position > -1 && position < data.size()) {
			final ChatPersonBean item = data.get(position);
			if (isCommonChat(item)) {
				new MyAlertDialog(baseActivity).setIcon(R.drawable.icon_alert_prompt)
						.setMessage(R.string.delete_chat_prompt).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								MyProviderHelp.deleteRoom(item.convid);
								// Deletes the room from the provider, then refreshes so the row
								// disappears.
								getDatas();
							}
						}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).show();
			}
		}
		// Returning true marks the long press as handled, so no item click follows it.
		return true;
	}


	@Override
	protected BaseListAdapter<ChatPersonBean> getAdapter() {
		return new MessageListAdapter(baseActivity);
	}


	/**
	 * 用户得到了更新
	 *
	 * @param event
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "updateUserEvent")
	public void onUserUpdated(String event) {
		getDatas();
	}

	/**
	 * 房源或客源更新推送
	 *
	 * @param event
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "feedPushEvent")
	public void onFeedPushReceived(String event) {
		// A feed push refreshes both the conversation rows and the dynamic feed data.
		getDatas();
		getDynamicData();
	}


	@Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
	public void onMessageReceived(MsgEvent event) {
		getDatas();
	}

	@Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
	public void onMessageSend(MsgSendEvent event) {
		getDatas();
	}

	@Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
	public void onMessageSent(MsgSentEvent event) {
		getDatas();
	}

	@Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
	public void onMessageUnreadNumClear(MsgUnreadNumEvent event) {
		getDatas();
	}


	/**
	 * 网络发生改变时候调用
	 *
	 * @param event 改变事件
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "netEvent")
	public void onConnectionChanged(String event) {
		// The string payload is ignored, and connectivity is re-read from the system instead.
		onConnectionChanged(Tools.isConnectNet(MyApplication.getInstance()));
	}


	@Override
	protected void getDatas() {
		mHandler.removeCallbacks(mGetDdatasRunnable);
		// Example: calls at 0, 50 and 120 ms leave one runnable firing at 320 ms, and the
		// subject's debounce adds its own window after that.
		mHandler.postDelayed(mGetDdatasRunnable, 200);
	}


	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads through the presenter, which refreshes the list only on success.
		getConvList();
	}

	@Override
	protected void loadFinished(int action, Cursor cursor) {
		// Data comes through the Rx pipeline, so the loader callbacks throw if they are ever
		// invoked.
		throw new UnsupportedOperationException();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle bundle) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onConnectionChanged(boolean connect) {
		// Can run before onCreateView has looked up the view, hence the null check.
		if (mConnectStatus != null) {
			// The banner is visible only while offline.
			mConnectStatus.setVisibility(connect ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * 获取房源客源的动态信息
	 */
	private void getDynamicData() {
		// Runs only when dynamics are enabled. Any earlier task is cancelled before a new one
		// starts, so this field refers to at most one task.
		if (UIConfig.getInstance().hasDynamic()) {
			if (mLastMsgFeedTask != null) {
				mLastMsgFeedTask.cancel(true);
			}
			mLastMsgFeedTask = new LastMsgFeedTask(mLastMsgFeedListener);
			mLastMsgFeedTask.execute("");
		}
	}
}
