/*
 * Turns chat rooms and stored push-feed summaries into the ChatPersonBean rows of the message
 * list. getMessageData starts a BaseAsyncTask whose background step builds the list: unless called
 * from search, pinned feed entries come first, chosen by UIConfig and filled from
 * BaseSharedPreferences, then one row per room from getChatData. The listener given to
 * getMessageData is handed to the task, and close cancels the task last started. The feed helpers
 * share one shape: a title from a string resource, unread count and time from the feed, and
 * placeholder text when the feed holds no message.
 */
package com.torneza.newlink.ui.app.message.presenter;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.Users;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.net.BaseAsyncTask;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.MsgPushFeedBean;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListWrapper {

	/**
	 * Holds only the latest task; each getMessageData call replaces it, so close cancels just that
	 * one.
	 */
	private BaseAsyncTask<List<ChatPersonBean>> mDataTask;

	/**
	 * Rooms converted on every load; when null, the result holds only the pinned entries.
	 */
	private List<RoomBean> mWorkmates;
	private boolean isHasHouseDynamic;
	private boolean isHasCustomerDynamic;

	public MessageListWrapper(List<RoomBean> users, boolean isHasHouseDynamic, boolean isHasCustomerDynamic) {
		this.mWorkmates = users;
		this.isHasHouseDynamic = isHasHouseDynamic;
		this.isHasCustomerDynamic = isHasCustomerDynamic;
	}

	public void close() {
		if (mDataTask != null)
			mDataTask.cancel(true);
	}

	public void getMessageData(OnPostResultListener<List<ChatPersonBean>> onPostResultListener) {
		getMessageData(false, onPostResultListener);
	}

	/**
	 * With isFromSearch true the pinned feed entries are left out and only room rows are returned.
	 */
	public void getMessageData(boolean isFromSearch, OnPostResultListener<List<ChatPersonBean>> onPostResultListener) {
		LogBuffer.getInstance().log("MessageListWrapper", "getMessageData Enter");
		mDataTask = new BaseAsyncTask<List<ChatPersonBean>>(onPostResultListener) {
			
			// 解析聊天数据
			@Override
			protected List<ChatPersonBean> doInBackground(String... url) {
				LogBuffer.getInstance().log("MessageListWrapper", "解析Cursor");
				List<ChatPersonBean> data = new ArrayList<ChatPersonBean>();
				if (!isFromSearch) {
					//添加置顶Item
					BaseSharedPreferences sharedPref = MyApplication.getInstance().mSharedPreferencesFactory;
					//添加置顶新房动态Item
					String tarUrl = UIConfig.getInstance().hasNewhouseHouseDynamic();
					// A non-null url both turns on the new-house dynamic entry and is stored on it
					// as its target.
					if (tarUrl != null) {
						ChatPersonBean chatPersonBean = getNewHouseDynamicItem(sharedPref.getNewhouseHousePushFeedData());
						chatPersonBean.tarUrl = tarUrl;
						data.add(chatPersonBean);
					}
					//添加置顶新房客户Item
					if (UIConfig.getInstance().hasNewhouseCustomerDynamic()) {
						data.add(getCustomerDynamicItem(sharedPref.getNewHouseCustomerPushFeedData()));
					}
				}
				if (mWorkmates != null) {
					LogBuffer.getInstance().log("MessageListWrapper", "workmate不为空");
					data.addAll(getChatData(mWorkmates));

				}
				LogBuffer.getInstance().log("MessageListWrapper", "完成workmate解析");
				return data;
			}

		};
		mDataTask.execute();
		LogBuffer.getInstance().log("MessageListWrapper", "getMessageData Leave");
	}

	/**
	 * Builds one row per room in input order, copying ids and unread count, then profile fields
	 * from the cached user and preview fields from the last message; a null list gives an empty
	 * result.
	 */
	private List<ChatPersonBean> getChatData(List<RoomBean> rooms) {
		LogBuffer.getInstance().log("MessageListWrapper", "getChatData Enter");
		List<ChatPersonBean> data = new ArrayList<ChatPersonBean>();
		if (rooms != null) {
			LogBuffer.getInstance().log("MessageListWrapper", "rooms的数量为" + rooms.size());
			for (RoomBean room : rooms) {
				String ucid = room.getmOpposeID();
				ChatPersonBean bean = new ChatPersonBean();
				bean.ucid = ucid;
				bean.convid = room.getmConvID();
				bean.unreadCount = room.getmUnreadCount();

				Users user = room.user;
				if (user != null) {
					bean.name = user.getNick_name();
					bean.sex = user.getSex();
					bean.type = user.getUser_type();
					// Missing values fall back to defaults: user status 1, chat status and user
					// type 0.
					bean.userStatus = user.getUser_status() == null ? 1 : user.getUser_status();
					bean.orgName = user.getOrg_name();
					bean.avastarPath = user.getAvatar_url();
					bean.chatStatus = user.getChat_status() == null ? 0 : user.getChat_status();
					bean.usertype = user.getUser_type() == null ? 0 : user.getUser_type();
					bean.remark = user.getRemark();
				} else {
					// With no cached profile, a room whose other party's id begins with the
					// logged-in agent's id is labelled with that agent's name; other such rooms
					// get no name.
					AgentInfoVo agent = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
					if (agent != null && ucid.startsWith(agent.id)) {
						//我的消息不显示头像
						bean.name = agent.name;
					}
				}

				Msgs message = room.msg;
				if (message != null) {
					bean.msgFrom = message.getMsg_from();
					bean.content = message.getContent();
					bean.messageType = message.getMsg_type();
					// The message time is held as a string and parsed to a long here.
					bean.timestamp = Long.parseLong(message.getTime());
					bean.msgStatus = message.getStatus();
				}
				data.add(bean);
			}
			LogBuffer.getInstance().log("MessageListWrapper", "UI的显示的对话数量为" + data.size());
		}
		LogBuffer.getInstance().log("MessageListWrapper", "getChatData Leave");
		return data;
	}


	private ChatPersonBean getHouseDynamicItem(MsgPushFeedBean info) {
		ChatPersonBean data = new ChatPersonBean();
		data.name = UIUtils.getString(R.string.house_feed);
		data.msgFrom = UIUtils.getString(R.string.house_feed);
		if (info.msgFeedBean != null) {
			data.unreadCount = info.unReadNumBuy + info.unReadNumRent;
			data.timestamp = info.msgFeedBean.time;
			// A null key or the literal text "null" drops the prefix; otherwise the content reads
			// key, full-width colon, info, each trimmed.
			if (info.msgFeedBean.key == null || "null".equals(info.msgFeedBean.key)) {
				data.content = Tools.trim(info.msgFeedBean.info);
			} else {
				data.content = Tools.trim(info.msgFeedBean.key) + "：" + Tools.trim(info.msgFeedBean.info);
			}
		} else {
			data.content = UIUtils.getString(R.string.no_house_feed_tips);
		}
		return data;
	}

	private ChatPersonBean getCustomerDynamicItem(MsgPushFeedBean info) {
		ChatPersonBean data = new ChatPersonBean();
		data.name = UIUtils.getString(R.string.customer_feed);
		data.msgFrom = UIUtils.getString(R.string.customer_feed);
		if (info.msgFeedBean != null) {
			// Adds buy, rent and new-house unread counts, so 3, 2 and 1 give 6; the house feed
			// above adds only buy and rent.
			data.unreadCount = info.unReadNumBuy + info.unReadNumRent + info.unReadNumNewhouse;
			data.timestamp = info.msgFeedBean.time;
			if (info.msgFeedBean.key == null || "null".equals(info.msgFeedBean.key)) {
				data.content = Tools.trim(info.msgFeedBean.info);
			} else {
				data.content = Tools.trim(info.msgFeedBean.key) + "：" + Tools.trim(info.msgFeedBean.info);
			}
		} else {
			data.content = UIUtils.getString(R.string.no_customer_feed_tips);
		}
		return data;
	}

	private ChatPersonBean getNewHouseDynamicItem(MsgPushFeedBean info) {
		ChatPersonBean data = new ChatPersonBean();
		data.name = UIUtils.getString(R.string.newhouse_house_msgtitle);
		data.msgFrom = UIUtils.getString(R.string.newhouse_house_msgtitle);
		if (info.msgFeedBean != null) {
			data.unreadCount = info.unReadNumNewhouse;
			data.timestamp = info.msgFeedBean.time;
			// The new-house feed shows just the trimmed info text, with no key prefix.
			data.content = Tools.trim(info.msgFeedBean.info);
		} else {
			data.content = UIUtils.getString(R.string.newhouse_house_nomsg);
		}
		return data;
	}

	private ChatPersonBean getCustomerHelperDynamicItem(MsgPushFeedBean info) {
		ChatPersonBean data = new ChatPersonBean();
		data.name = UIUtils.getString(R.string.newhouse_customer_helper);
		data.msgFrom = UIUtils.getString(R.string.newhouse_customer_helper);
		if (info.msgFeedBean != null) {
			// Counts only new-house unread items, as getNewHouseDynamicItem does, but with its own
			// title and empty-feed text.
			data.unreadCount = info.unReadNumNewhouse;
			data.timestamp = info.msgFeedBean.time;
			data.content = Tools.trim(info.msgFeedBean.info);
		} else {
			data.content = UIUtils.getString(R.string.newhouse_customer_nomsg);
		}
		return data;
	}

}
