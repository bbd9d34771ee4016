/*
 * Static entry point for the SDK's local chat storage. Most methods fetch a DAO helper singleton
 * for messages, rooms, users, workmates or drafts and forward the call, returning a fallback
 * (null, false, 0 or -1, or doing nothing) when that singleton is not available. Beyond
 * forwarding, it builds midnight-aligned time windows for message statistics and posts an
 * unread-count event after clearing a room. It also pages older history from the server into the
 * local store. Message inserts are bracketed by statistics callbacks that split the batch into
 * new, inserted and failed messages by checking which IDs the database holds before and after the
 * insert.
 */
package com.torneza.im.sdk.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.AVIMMsgWrapper;
import com.torneza.im.sdk.bean.DraftsBean;
import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.bean.StatisticMessageInfo;
import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.chat.ConvManager;
import com.torneza.im.sdk.chat.MsgStatisticsTask;
import com.torneza.im.sdk.chat.MsgUnreadNumEvent;
import com.torneza.im.sdk.db.DBLoader;
import com.torneza.im.sdk.db.DraftsDaoHelper;
import com.torneza.im.sdk.db.MsgsDaoHelper;
import com.torneza.im.sdk.db.RoomsDaoHelper;
import com.torneza.im.sdk.db.UsersDaoHelper;
import com.torneza.im.sdk.db.WorkmateDaoHelper;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.Rooms;
import com.torneza.im.sdk.dbWrapper.Users;
import com.torneza.im.sdk.sharePreference.UserConfigSP;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MyProviderHelp {
	
	private final static String TAG = "MyProviderHelp";

	public static void closeDB()
	{
	}

	/**
	 * Returns -1 when no user ID is saved or the message helper is missing.
	 * Calendar.getInstance(Locale) keeps the default time zone, so the day bounds are in
	 * device-local time.
	 */
	public static long getFolioIMChatMessageNum(Context context) {
		
		long count = -1;
		if (!TextUtils.isEmpty(UserConfigSP.getInstance(context).getUserID())) {
			Calendar calToday = Calendar.getInstance(Locale.CHINA);
			// Sets today's date with hour, minute and second at zero; set() with these fields
			// leaves the millisecond field as it was.
			calToday.set(calToday.get(Calendar.YEAR),
					calToday.get(Calendar.MONTH),
					calToday.get(Calendar.DATE), 0, 0, 0);
			long startTime = calToday.getTimeInMillis();
			
			calToday = Calendar.getInstance(Locale.CHINA);
			// Day minus one relies on the lenient Calendar to roll back across month and year
			// boundaries, e.g. 1 March becomes 28 or 29 February.
			calToday.set(calToday.get(Calendar.YEAR),
					calToday.get(Calendar.MONTH),
					calToday.get(Calendar.DATE) - 1, 0, 0, 0);
			
			long endTime = calToday.getTimeInMillis();
			if (MsgsDaoHelper.getInstance()!=null) {
				// The earlier bound (yesterday 00:00, held in endTime) is passed first and today
				// 00:00 second; e.g. called at 15:00 on the 10th it passes the 9th 00:00 and the
				// 10th 00:00.
				count = MsgsDaoHelper.getInstance().getMessageCount(endTime, startTime);
			}
		}
		
		return count;
	}

	/**
	 * Builds one StatisticMessageInfo per message the helper returns for the window, passing
	 * isSent and the current user ID through. The result is never null: it is empty when no user
	 * ID is saved or the helper is missing.
	 */
	public static List<StatisticMessageInfo> getStatisticMessage(Context context, boolean isSent) {
		
		List<StatisticMessageInfo> statisticMessageInfoList = new ArrayList<StatisticMessageInfo>();
		if (!TextUtils.isEmpty(UserConfigSP.getInstance(context).getUserID())) {
			Calendar calToday = Calendar.getInstance(Locale.CHINA);
			calToday.set(calToday.get(Calendar.YEAR),
					calToday.get(Calendar.MONTH),
					calToday.get(Calendar.DATE), 0, 0, 0);
			long endTime = calToday.getTimeInMillis();
			
			calToday = Calendar.getInstance(Locale.CHINA);
			// Seven days back at 00:00, e.g. on the 10th the window runs from the 3rd 00:00 up to
			// the 10th 00:00.
			calToday.set(calToday.get(Calendar.YEAR),
					calToday.get(Calendar.MONTH),
					calToday.get(Calendar.DATE) - 7, 0, 0, 0);
			
			long startTime = calToday.getTimeInMillis();
			List<Msgs> msgsList = null;
			if (MsgsDaoHelper.getInstance()!=null) {				
				msgsList = MsgsDaoHelper.getInstance().getMessageList(startTime, endTime, isSent, UserConfigSP.getInstance(context).getUserID());
			}
			
			if (msgsList!=null) {
				for (Msgs msgs : msgsList) {
					StatisticMessageInfo statisticMessageInfo = new StatisticMessageInfo();
					statisticMessageInfo.msgID = msgs.getMsg_id();					
					// Sent messages are timed by their time column and received ones by their
					// receipt timestamp. Long.parseLong throws on a null or non-numeric value, and
					// nothing here catches it.
					if (isSent) {						
						statisticMessageInfo.time = Long.parseLong(msgs.getTime());
					}
					else {						
						statisticMessageInfo.time = Long.parseLong(msgs.getReceipt_timestamp());		
					}
					statisticMessageInfoList.add(statisticMessageInfo);
				}
			}
		}
		
		return statisticMessageInfoList;
	}
	
	public static List<StatisticMessageInfo> getStatisticSendMessage(Context context) {
		return getStatisticMessage(context, true);
	}
	
	public static List<StatisticMessageInfo> getStatisticReceiveMessage(Context context) {
		return getStatisticMessage(context, false);
	}
	
	public static List<Rooms> getAllRooms() {
		 // Returns null, not an empty list, when the rooms helper is absent, as do the other list
		 // and object getters in this class, so callers must check.
		 if(RoomsDaoHelper.getInstance() == null)
			 return null;
		 return RoomsDaoHelper.getInstance().getAllUnhideRooms();
	}

	public static boolean insertRoomList(List<RoomBean> roomBeans) {
		Log.d(TAG, "insertRoomList");
		 if(RoomsDaoHelper.getInstance() == null)	 {
			 return false;
		 }
		 return RoomsDaoHelper.getInstance().insertRoomList(roomBeans);
	}

	public static boolean hasRoom(String convId) {
		Log.d(TAG, "hasRoom");
		 if(RoomsDaoHelper.getInstance() == null)
			 return false;
		 return RoomsDaoHelper.getInstance().hasRoom(convId);
	}

	public static void insertRoom(String convId, String opposeId, int unreadCount) {
		Log.d(TAG, "insertRoom");
		 if(RoomsDaoHelper.getInstance() == null)
			 return;
		 RoomsDaoHelper.getInstance().insertRoom(convId, opposeId, unreadCount);
		 return;
	}
	
	public static void deleteRoom(String convId) {
		Log.d(TAG, "deleteRoom");
		 if(RoomsDaoHelper.getInstance() == null)
			 return;
		 RoomsDaoHelper.getInstance().deleteRoom(convId);
		 return;
	}

	public static void showRoom(String convId) {
		Log.d(TAG, "showRoom");
		 if(RoomsDaoHelper.getInstance() == null)
			 return;
		 RoomsDaoHelper.getInstance().showRoom(convId);
		 return;
	}
	
	public static boolean hasConvOnlineHistory(String convId) {
		Log.d(TAG, "hasConvOnlineHistory");
		 if(RoomsDaoHelper.getInstance() == null)
			 return false;
		 return RoomsDaoHelper.getInstance().hasConvOnlineHistory(convId);
	}

	public static void increaseUnreadCount(String convId) {
		Log.d(TAG, "increaseUnreadCount");
		 if(RoomsDaoHelper.getInstance() == null)
			 return;
		 RoomsDaoHelper.getInstance().increaseUnreadCount(convId);
	}

	public static void clearUnread(String convId) {
		Log.d(TAG, "clearUnread");
		 if(RoomsDaoHelper.getInstance() == null)
			 return;
		 RoomsDaoHelper.getInstance().clearUnread(convId);
		 
		 // The event is posted only after the row is cleared, and not at all when the rooms helper
		 // is absent.
		 EventBus.getDefault().post(new MsgUnreadNumEvent(convId));
	}
	
	public static int getTotalUnreadCount() {
		 if(RoomsDaoHelper.getInstance() == null)
			 return 0;
	    return RoomsDaoHelper.getInstance().getTotalUnreadCount();
	}


	public static Rooms getRooms(String convId) {
		 if(RoomsDaoHelper.getInstance() == null)
			 return null;
		return RoomsDaoHelper.getInstance().getRooms(convId);
	}	

	public static Msgs getMessage(String msgId) {
		 if(MsgsDaoHelper.getInstance() == null)
			 return null;
		return MsgsDaoHelper.getInstance().getMsgs(msgId);
	}

	public static Msgs getLatestMessage(String ucId) {
		 if(MsgsDaoHelper.getInstance() == null)
			 return null;
		return MsgsDaoHelper.getInstance().getLatestMessage(ucId);
	}
	
	/**
	 * Returns only the helper's insert result; the statistics stages run alongside it. Example: of
	 * 5 beans with 2 already stored, 3 are reported as received; if 2 of those 3 are found after
	 * the insert, they are reported as inserted and the remaining 1 as failed.
	 */
	public static boolean insertMessage(List<AVIMMessageBean> messageBeans) {
		Log.d(TAG, "insertMessage");
		 if(MsgsDaoHelper.getInstance() == null)
			 return false;			 
		 //筛选出数据库中尚不存在的新消息，用于统计
		 List<AVIMMessageBean> filterMessageList = filterReceivedMessage(messageBeans,false);
		 final Context context = DBLoader.getContext();

		 // The received callback fires even when the new list is empty; the later two stages are
		 // guarded by size checks.
		 if (context!=null) {
			 //接收到新消息回调，更新统计信息
			 MsgStatisticsTask.getInstance(context).OnReceivedNewMessage(filterMessageList,StatisticMessageInfo.MESSAGE_RECEIVED);
		 }
		 // The new set must be computed before this insert, since afterwards every stored ID would
		 // count as existing and the received stage would be empty.
		 boolean isInsertResultBoolean = MsgsDaoHelper.getInstance().insertMessage(messageBeans);
		 // Only the new messages are re-checked, so messages already stored before the call never
		 // reach the inserted or failed stages.
		 List<AVIMMessageBean> successInsertMessageList = filterReceivedMessage(filterMessageList,true);
		 if (successInsertMessageList.size()>0 && context!=null) {
			 //消息存入数据库后，再次回调更新统计信息
			 MsgStatisticsTask.getInstance(context).OnReceivedNewMessage(successInsertMessageList,StatisticMessageInfo.MESSAGE_INSERTED);
		 }
		 
		 // Failures are looked up only when the counts differ, which avoids a further database
		 // query when every new message was stored.
		 if (filterMessageList.size()!= successInsertMessageList.size()  && context!=null) {
			 List<AVIMMessageBean> failInsertMessageList = filterReceivedMessage(filterMessageList,false);
			 if (failInsertMessageList.size()>0) {
				 //消息插入失败，再次回调更新统计信息
				 MsgStatisticsTask.getInstance(context).OnReceivedNewMessage(failInsertMessageList,StatisticMessageInfo.MESSAGE_INSERTED_FAILED);
			 }
		 }
		 return isInsertResultBoolean;
	}

	public static void updateMsgState() {
		Log.d(TAG, "updateMsgState");
		 if(MsgsDaoHelper.getInstance() == null)
			 return;
		 MsgsDaoHelper.getInstance().updateMsgState();
		 return;
	}

	public static void updateMsg(AVIMMessageBean msgBean, String msgId) {
		Log.d(TAG, "updateMsg");
		 if(MsgsDaoHelper.getInstance() == null)
			 return;
		 MsgsDaoHelper.getInstance().updateMsg(msgBean, msgId);
		 return;
	}
	
	/**
	 * 更新数据库中的消息状态，取值与DBContract.MessageStatus的序号一致，和数据库中的值绑定，不能随意修改。
	 */
	public static void updateMsgStatus(int status, String msgId) {
		Log.d(TAG, "updateMsgStatus");
		 if(MsgsDaoHelper.getInstance() == null)
			 return;
		 // Under that ordinal mapping, a status of 4 stands for MSG_SEND_FAIL and 5 for MSG_READ.
		 MsgsDaoHelper.getInstance().updateMsgStatus(status, msgId);
		 return;
	}
	
	public static void updateMsgNeedMarkRead(int need_mark_read, String msgId) {
		Log.d(TAG, "updateMsgNeedMarkRead");
		 if(MsgsDaoHelper.getInstance() == null)
			 return;
		 MsgsDaoHelper.getInstance().updateMsgNeedMarkRead(need_mark_read, msgId);
		 return;
	}
	
	public static void updateMsgMarkReadTime(long mark_read_time, String msgId) {
		
		// The Date is built only to make the log line readable; the raw millisecond value is what
		// goes to the helper.
		Date date = new Date(mark_read_time);
		Log.d(TAG, "updateMsgMarkReadTime msgID:" + msgId + " markReadTime:" + date.toLocaleString());
		 if(MsgsDaoHelper.getInstance() == null)
			 return;
		 MsgsDaoHelper.getInstance().updateMsgMarkReadTime(mark_read_time, msgId);
		 return;
	}
	
	public static long getConvMessageCount(String convId) {
		Log.d(TAG, "getConvMessageCount");
		 if(MsgsDaoHelper.getInstance() == null)
			 return 0;
		return MsgsDaoHelper.getInstance().getConvMessageCount(convId);
	}
	
	public static Msgs getConvFirstMessage(String convId) {
		Log.d(TAG, "getConvFirstMessage");
		 if(MsgsDaoHelper.getInstance() == null)
			 return null;
		return MsgsDaoHelper.getInstance().getConvFirstMessage(convId);
	}

	/**
	 * 以本地库中最早的一条消息为起点，向服务器查询更早的历史消息，查到则存入本地库并返回true
	 */
	public static boolean hasOlderMessage(Context mContext,
			AVIMConversation convInfo) {
		// Any exception, such as a non-numeric time column or a null convInfo, is printed and the
		// method falls through to return false.
		try {
			String convId = convInfo.getConversationId();
			Msgs convMsgFirst = getConvFirstMessage(convId);
			// With no local message there is no anchor, so the conversation is treated as having
			// nothing older.
			if (convMsgFirst != null) {
				String messageId = convMsgFirst.getMsg_id();
				long timestamp = Long.parseLong(convMsgFirst.getTime());
				// Anchors the server query at the oldest local message's ID and timestamp, with a
				// limit argument of 100.
				List<AVIMTypedMessage> oldAvimMessages = ConvManager.getInstance(
						mContext).queryHistoryMessage(messageId, timestamp,
						100, convInfo);

				if (oldAvimMessages != null && !oldAvimMessages.isEmpty()) {
					// 有更多消息
					ArrayList<AVIMMessageBean> messageList = new ArrayList<AVIMMessageBean>();
					for (int i = 0; i < oldAvimMessages.size(); i++) {
						messageList.add(new AVIMMsgWrapper(oldAvimMessages.get(i))
								.getAVIMMessageBean());
					}
					// Goes through insertMessage so fetched history is also filtered and reported
					// to statistics; true is returned whether or not the insert succeeded.
					insertMessage(messageList);
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 没有更多消息
		return false;
	}

	public static List<Msgs> getConvMessageList(String convId) {
		Log.d(TAG, "getConvMessageList");
		 if(MsgsDaoHelper.getInstance() == null)
			 return null;
		return MsgsDaoHelper.getInstance().getConvMessageList(convId, 0, 0L);

	}

	
	public static List<Msgs> getConvMessageList(String userId, String convId,
			int size, long latestMsgTime) {
		Log.d(TAG, "getConvMessageList");
		 if(MsgsDaoHelper.getInstance() == null)
			 return null;
		return MsgsDaoHelper.getInstance().getConvMessageList(userId, convId,
				size, latestMsgTime);

	}

	public static boolean insertWorkList(List<WorkmateListInfo> userInfo) {

		Log.d(TAG, "insertWorkList");
		 if(WorkmateDaoHelper.getInstance() == null)
			 return false;
		 return WorkmateDaoHelper.getInstance().insertWorkList(userInfo);

	}	
	
	public static Users getUsers(String userId) {
		 if(UsersDaoHelper.getInstance() == null)
			 return null;
		return UsersDaoHelper.getInstance().getUsers(userId);
	}

	public static List<WorkmateListInfo> getLastestChatWorkmateListInfo() {
		 if(UsersDaoHelper.getInstance() == null)
			 return null;
		return UsersDaoHelper.getInstance().getLastestChatWorkmateListInfo();
	}

	public static List<Users> getLatestChatUserList() {
		 if(UsersDaoHelper.getInstance() == null)
			 return null;
		return UsersDaoHelper.getInstance().getLatestChatUserList();
	}
	
	public static List<RoomBean> getLatestChatRoomList() {
		 if(RoomsDaoHelper.getInstance() == null)
			 return null;
		return RoomsDaoHelper.getInstance().getLatestChatRoomList();
	}

	
	public static List<Users> searchChatUserList(String keyword) {
		 if(UsersDaoHelper.getInstance() == null)
			 return null;
		return UsersDaoHelper.getInstance().searchChatUserList(keyword);
	}
	
	public static List<RoomBean> searchChatRoomList(String keyword) {
		 if(RoomsDaoHelper.getInstance() == null)
			 return null;
		return RoomsDaoHelper.getInstance().searchChatRoomList(keyword);
	}
	
	/**
	 * Writes workmate entries through UsersDaoHelper, whereas insertWorkList sends the same type
	 * to WorkmateDaoHelper.
	 */
	public static boolean insertUserList(List<WorkmateListInfo> userInfo) {

		Log.d(TAG, "insertUserList");
		 if(UsersDaoHelper.getInstance() == null)
			 return false;
		 return UsersDaoHelper.getInstance().insertUsersList(userInfo);

	}	
	
	public static boolean updateUserStatus(Map<String, Integer> userStatusMap) {

		Log.d(TAG, "updateUserStatus");
		 if(UsersDaoHelper.getInstance() == null)
			 return false;
		 return UsersDaoHelper.getInstance().updateUserStatus(userStatusMap);

	}	
	
	/**
	 * 批量更新备注
	 */
	public static boolean updateUserRemark(Map<String, String> userRemarkMap) {

		Log.d(TAG, "updateUserRemark");
		 if(UsersDaoHelper.getInstance() == null)
			 return false;
		 return UsersDaoHelper.getInstance().updateUserRemark(userRemarkMap);

	}	
	
	/**
	 * 过滤消息列表，返回本地数据库中已存在或不存在的消息
	 * @param msgBeanList	需要过滤的消息列表
	 * @param contains	true返回已存入数据库的消息，false返回数据库中不存在的消息
	 */
	public static List<AVIMMessageBean> filterReceivedMessage(List<AVIMMessageBean> msgBeanList ,boolean contains) {
		
		List<AVIMMessageBean> filterMsgBeanList = new ArrayList<AVIMMessageBean>();	
		Set<String> newMsgIdSet = new HashSet<String>();
		if (msgBeanList==null||msgBeanList.size()<0) {
			return filterMsgBeanList;
		} else {
			// Matching is by message ID only; if the input repeats an ID, every copy lands on the
			// same side.
			List<String> msgIdList = new ArrayList<String>();
			for (AVIMMessageBean msgBean : msgBeanList) {
				msgIdList.add(msgBean.getMessageId());
			}
			// A single helper query covers the whole batch, and it runs even for an empty input
			// list.
			List<Msgs> filterList = MsgsDaoHelper.getInstance().filterMessageList(msgIdList);
			for (Msgs msgs : filterList) {
				newMsgIdSet.add(msgs.getMsg_id());
			}
			//按是否已存在于数据库筛选消息
			for (AVIMMessageBean msgBean : msgBeanList) {
			    // Comparing membership with the flag lets one loop serve both uses: true keeps
			    // stored messages, false keeps the rest, and input order is preserved.
			    if (newMsgIdSet.contains(msgBean.getMessageId()) == contains) {				
					filterMsgBeanList.add(msgBean);
				}					
			} 
			return filterMsgBeanList;
		}
	}
	
	/** -------------------------------草稿相关操作---------------------------------- */
	
	public static DraftsBean getDraftsByConvId (String convId) {
		// The draft accessors fetch the helper once into a local and reuse it, rather than calling
		// getInstance twice as the methods above do.
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null)return null;
		return draftsDaoHelper.getDraftsByConvId(convId);
	}
	
	public static DraftsBean getDraftsByOpposeId (String opposeId) {
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null)return null;
		return draftsDaoHelper.getDraftsByOpposeId(opposeId);
	}
	
	public static List<DraftsBean> getDraftsList () {
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null) return null;
		return draftsDaoHelper.getDraftsList();
	}
	
	public static void insertDraft(DraftsBean mDraft){
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null)return;
		draftsDaoHelper.insertDraft(mDraft);
	}
	
	public static void deleteDraft(DraftsBean draft) {
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null)return;
		draftsDaoHelper.deleteDraft(draft);
	}
	
	public static void deleteDraftByConvId(String convId) {
		DraftsDaoHelper draftsDaoHelper = DraftsDaoHelper.getInstance();
		if (draftsDaoHelper == null)return;
		draftsDaoHelper.deleteDraftByConvId(convId);
	}
}
