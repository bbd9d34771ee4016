/*
 * Stores chat messages as greenDAO Msgs rows, reads them back and updates them, through one shared
 * helper and its DAO. Message beans become rows through the two buildMessage overloads, with
 * timestamps kept as decimal strings. Most single-message updates look the row up with getMsgs and
 * do nothing when it returns null. Queries by peer id first resolve that peer's conversations
 * through RoomsDaoHelper. Other reads filter by conversation id or time range and order by the
 * Time column.
 */
package com.torneza.im.sdk.db;

import android.text.TextUtils;
import android.util.Log;

import com.torneza.im.sdk.bean.AVIMMessageAdpter;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.chat.C;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.MsgsDao;
import com.torneza.im.sdk.dbWrapper.Rooms;
import com.torneza.im.sdk.provider.DBContract;
import com.torneza.im.sdk.provider.MyProviderHelp;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MsgsDaoHelper {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly built helper.
	 */
	private static volatile MsgsDaoHelper instance = null;

	private MsgsDao msgsDao = null;

	/**
	 * If loading the DAO session throws, the error is only printed and msgsDao stays null. Of the
	 * methods below, only updateMsgState checks for that.
	 */
	private MsgsDaoHelper() {
		try {
			msgsDao = DBLoader.getDaoSession().getMsgsDao();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static MsgsDaoHelper getInstance() {

		if (instance == null) {
			synchronized (MsgsDaoHelper.class) {
				if (instance == null) {
					instance = new MsgsDaoHelper();
				}
			}
		}

		return instance;
	}

	/**
	 * Only clears the reference, so the next getInstance builds a new helper that asks DBLoader
	 * for the DAO again.
	 */
	public static void close() {
		instance = null;
	}

	/**
	 * Builds a fresh row from the bean, with timestamps written as strings (timestamp 1500 becomes
	 * "1500"). It keeps the mark-read time already stored under the same message id, so
	 * re-inserting a message does not reset its read time.
	 */
	private Msgs buildMessage(AVIMMessageBean avimMessage) {
		Msgs msgs = new Msgs();
		msgs.setMsg_id(avimMessage.getMessageId());
		msgs.setConv_id(avimMessage.getConversationId());
		msgs.setTime(String.valueOf(avimMessage.getTimestamp()));
		msgs.setMsg_from(avimMessage.getMsgFrom());
		msgs.setIo_type(avimMessage.getMsgIOType());
		msgs.setMsg_type(avimMessage.getMsgType());
		msgs.setReceipt_timestamp(String.valueOf(avimMessage.getReceiptTimestamp()));
		msgs.setStatus(avimMessage.getStatus());
		msgs.setNeed_mark_read(avimMessage.getNeedMarkRead());
		Msgs curMsg = getMsgs(avimMessage.getMessageId());
		if (curMsg != null) {
			msgs.setMark_read_time(curMsg.getMark_read_time());
		}else {
			msgs.setMark_read_time(String.valueOf(avimMessage.getMarkReadTime()));			
		}
		msgs.setContent(avimMessage.getContent());
		msgs.setFile_url(avimMessage.getFileUrl());
		msgs.setFile_path(avimMessage.getFilePath());

		return msgs;
	}
	
	/**
	 * Copies every bean field onto an existing row. Unlike the other overload, this one takes the
	 * mark-read time from the bean.
	 */
	private Msgs buildMessage(Msgs msgs, AVIMMessageBean avimMessage) {
		msgs.setMsg_id(avimMessage.getMessageId());
		msgs.setConv_id(avimMessage.getConversationId());
		msgs.setTime(String.valueOf(avimMessage.getTimestamp()));
		msgs.setMsg_from(avimMessage.getMsgFrom());
		msgs.setIo_type(avimMessage.getMsgIOType());
		msgs.setMsg_type(avimMessage.getMsgType());
		msgs.setReceipt_timestamp(String.valueOf(avimMessage.getReceiptTimestamp()));
		msgs.setStatus(avimMessage.getStatus());
		msgs.setNeed_mark_read(avimMessage.getNeedMarkRead());
		msgs.setMark_read_time(String.valueOf(avimMessage.getMarkReadTime()));
		msgs.setContent(avimMessage.getContent());
		msgs.setFile_url(avimMessage.getFileUrl());
		msgs.setFile_path(avimMessage.getFilePath());

		return msgs;
	}
	
	/**
	 * Returns null both when no row matches and when more than one row shares the id.
	 */
	public Msgs getMsgs(String msgId) {
		WhereCondition statusCondition = MsgsDao.Properties.Msg_id.eq(msgId);
		List<Msgs> msgsList = msgsDao.queryBuilder().where(statusCondition).list();

		return msgsList.size() != 1 ? null : msgsList.get(0);
	}

	/**
	 * Does one getMsgs lookup per bean, then writes all rows in a single insert-or-replace
	 * transaction. An empty list touches no table, and the result is true on every return.
	 */
	public boolean insertMessage(List<AVIMMessageBean> avimMessageList) {
		boolean ret = true;

		List<Msgs> msgsList = new ArrayList<Msgs>();

		for (AVIMMessageBean msg : avimMessageList) {
			Msgs msgs = buildMessage(msg);
			msgsList.add(msgs);
		}
		if (msgsList.size() > 0) {
			msgsDao.insertOrReplaceInTx(msgsList);
		}
		
		return ret;
	}
	
	/**
	 * Turns every row still in the sending state into failed. Both states are matched and written
	 * as enum ordinals.
	 */
	public void updateMsgState() {
		if (msgsDao != null) {			
			WhereCondition statusCondition = MsgsDao.Properties.Status.eq(AVIMMessageAdpter.AVIMMessageStatus.AVIMMessageStatusSending.ordinal());
			QueryBuilder<Msgs> queryBuilder  = msgsDao.queryBuilder();
			if (queryBuilder != null) {
				List<Msgs> msgsList = queryBuilder.where(statusCondition).list();
				for (Msgs msgs : msgsList) {
					msgs.setStatus(AVIMMessageAdpter.AVIMMessageStatus.AVIMMessageStatusFailed.ordinal());
				}
				if (msgsList.size() > 0) {
					msgsDao.updateInTx(msgsList);
				}
			}
		}
	}
	
	/**
	 * The row is found by msgId, but its msg_id is then overwritten with the bean's id.
	 */
	public void updateMsg(AVIMMessageBean avimMessage, String msgId) {
		Msgs curMsg = getMsgs(msgId);
		if (curMsg != null) {
			Msgs msgs = buildMessage(curMsg, avimMessage);
			msgsDao.update(msgs);
		}
	}
	
	public void updateMsgStatus(int status, String msgId) {
		Msgs msgs = getMsgs(msgId);
		if (msgs != null) {
			msgs.setStatus(status);
			msgsDao.update(msgs);
		}
	}
	
	public void updateMsgNeedMarkRead(int needMarkRead, String msgId) {
		Msgs msgs = getMsgs(msgId);
		if (msgs != null) {
			msgs.setNeed_mark_read(needMarkRead);
			msgsDao.update(msgs);
		}
	}
	
	/**
	 * The mark-read time only moves forward: with "100" stored, 90 keeps "100" and 120 writes
	 * "120". Status is set to read and need_mark_read is cleared even when the time is kept.
	 */
	public void updateMsgMarkReadTime(long markReadTime, String msgId) {
		Msgs msgs = getMsgs(msgId);
		if (msgs != null) {
			if (TextUtils.isEmpty(msgs.getMark_read_time()) || Long.parseLong(msgs.getMark_read_time()) < markReadTime) {
				msgs.setMark_read_time(String.valueOf(markReadTime));				
			}
			msgs.setStatus(DBContract.MessageStatus.MSG_READ.ordinal());
			msgs.setNeed_mark_read(0);
			msgsDao.update(msgs);
		}
	}

	/**
	 * Maps the peer id to one room, then takes that room's conversation row with the greatest
	 * Time. Returns null when there is no room or no message.
	 */
	public Msgs getLatestMessage(String ucid) {

		Msgs msgs = null;
		if (RoomsDaoHelper.getInstance() != null) {

			Rooms room = RoomsDaoHelper.getInstance().getRoomsByOpposeId(ucid);

			if (room != null) {
				WhereCondition findCondition = MsgsDao.Properties.Conv_id.eq((room.getConv_id()));

				List<Msgs> msgsList = msgsDao.queryBuilder().where(findCondition).orderDesc(MsgsDao.Properties.Time).limit(1).list();

				if (msgsList.size() == 1) {
					msgs = msgsList.get(0);
				}
			}

		}

		return msgs;
	}

	/**
	 * Queries the conversation directly. The non-null instance check is the only use of
	 * RoomsDaoHelper here.
	 */
	public Msgs getLatestMessageByConvid(String conv_id) {

		Msgs msgs = null;
		if (RoomsDaoHelper.getInstance() != null) {

			WhereCondition findCondition = MsgsDao.Properties.Conv_id.eq(conv_id);

			List<Msgs> msgsList = msgsDao.queryBuilder().where(findCondition).orderDesc(MsgsDao.Properties.Time).limit(1).list();

			if (msgsList.size() == 1) {
				msgs = msgsList.get(0);
			}

		}

		return msgs;
	}
	
	/**
	 * Rows with a null msg_id are not counted, and an empty or null convId gives 0.
	 */
	public long getConvMessageCount(String convId) {
		long count = 0;
		if (TextUtils.isEmpty(convId)) {
			return count;
		}
		
		WhereCondition convIdCondition = MsgsDao.Properties.Conv_id.eq(convId); 
		WhereCondition msg_id_not_isnull = MsgsDao.Properties.Msg_id.isNotNull();
		
		count = msgsDao.queryBuilder().where(convIdCondition, msg_id_not_isnull).count();
		
		return count;
	}
	
	/**
	 * Earliest row by Time, skipping rows that have no msg_id.
	 */
	public Msgs getConvFirstMessage(String convId) {
		
		Msgs msgs = null;
		if (TextUtils.isEmpty(convId)) {
			return msgs;
		}
		
		WhereCondition convIdCondition = MsgsDao.Properties.Conv_id.eq(convId); 
		WhereCondition msg_id_not_isnull = MsgsDao.Properties.Msg_id.isNotNull();
		List<Msgs> msgsList = msgsDao.queryBuilder().where(convIdCondition, msg_id_not_isnull).orderAsc(MsgsDao.Properties.Time).limit(1).list();

		if (msgsList.size() == 1) {
			msgs = msgsList.get(0);
		}
		
		return msgs;
	}
	
	/**
	 * Runs two queries over rows that have both a msg_id and a mark-read time. One takes the top
	 * row by mark-read time, the other the top row by receipt timestamp, and the method returns
	 * whichever has the larger parsed value.
	 */
	public Msgs getConvLastUpdateMessage(String convId) {
		
		Msgs msgs = null;
		if (TextUtils.isEmpty(convId)) {
			return msgs;
		}
		
		WhereCondition convIdCondition = MsgsDao.Properties.Conv_id.eq(convId); 
		WhereCondition msg_id_not_isnull = MsgsDao.Properties.Msg_id.isNotNull();
		WhereCondition markReadTime = MsgsDao.Properties.Mark_read_time.isNotNull();
		WhereCondition receiptTime = MsgsDao.Properties.Receipt_timestamp.isNotNull();
		List<Msgs> msgsList = msgsDao.queryBuilder().where(convIdCondition, msg_id_not_isnull, markReadTime).orderDesc(MsgsDao.Properties.Mark_read_time).limit(1).list();

		if (msgsList.size() == 1) {
			msgs = msgsList.get(0);
		}
		
		Msgs msgs1 = null;
		msgsList = msgsDao.queryBuilder().where(convIdCondition, msg_id_not_isnull, markReadTime).orderDesc(MsgsDao.Properties.Receipt_timestamp).limit(1).list();
		
		if (msgsList.size() == 1) {
			msgs1 = msgsList.get(0);
		}
		
		// A missing row counts as 0, so with no matching rows both stay 0 and the receipt query's
		// null result is returned.
		long markReadTime1 = 0;
		long receiptTime2 = 0;
		
		if (msgs != null) {
			markReadTime1 = Long.parseLong(msgs.getMark_read_time());
		}
		if (msgs1 != null ) {
			receiptTime2 = Long.parseLong(msgs1.getReceipt_timestamp());
		}
		
		if (msgs != null) {
			Log.d("msgsDaoHelper", "msgId:" + msgs.getMsg_id() + " readTime:" + msgs.getMark_read_time());
		}
		if (msgs1 != null) {
			Log.d("msgsDaoHelper", "msgId:" + msgs1.getMsg_id() + " readTime:" + msgs1.getReceipt_timestamp());
		}
		
		// With read time 200 and receipt time 150 the read row wins. At 150 against 150 the tie
		// goes to the receipt row.
		if (markReadTime1 > receiptTime2) {
			return msgs;
		}else {
			return msgs1;
		}
	}
	
	public Msgs getConvLastMessage(String convId) {
		
		Msgs msgs = null;
		if (TextUtils.isEmpty(convId)) {
			return msgs;
		}
		
		WhereCondition convIdCondition = MsgsDao.Properties.Conv_id.eq(convId); 
		WhereCondition msg_id_not_isnull = MsgsDao.Properties.Msg_id.isNotNull();
		List<Msgs> msgsList = msgsDao.queryBuilder().where(convIdCondition, msg_id_not_isnull).orderDesc(MsgsDao.Properties.Time).limit(1).list();

		if (msgsList.size() == 1) {
			msgs = msgsList.get(0);
		}
		
		return msgs;
	}
	
	/**
	 * Merges the messages of every conversation with the peer and clears unread counts for each
	 * one. The limit applies per conversation, so three rooms with limit 20 can return up to 60
	 * rows.
	 */
	public List<Msgs> getConvMessageList(String ucid, String convId, int limit, long minTime) {
		List<Msgs> msgsList = null;
		
		if (TextUtils.isEmpty(ucid)) {
			return msgsList;
		}
		
		List<Msgs> baseMsgs = getConvMessageList(convId, limit, minTime);
		List<Rooms> roomsList = RoomsDaoHelper.getInstance().getRoomsListByOpposeId(ucid);
		
		// With no room list or exactly one room, only convId's messages are returned and only its
		// unread count is cleared.
		if (roomsList == null || roomsList.size() == 1) {
			MyProviderHelp.clearUnread(convId);
			return baseMsgs;
		}
		
		boolean isHasBaseMsgs = false;
		msgsList = new ArrayList<Msgs>();
		for (Rooms rooms : roomsList) {
			MyProviderHelp.clearUnread(rooms.getConv_id());
			List<Msgs> roomsMsgList = null;
			
			if (rooms.getConv_id().equals(convId)) {
				isHasBaseMsgs = true;
				roomsMsgList = baseMsgs;
			} else {
				roomsMsgList = getConvMessageList(rooms.getConv_id(), limit, minTime);
			}
			if (roomsMsgList != null && !roomsMsgList.isEmpty()) {
				msgsList.addAll(roomsMsgList);
			}
		}
		// convId's messages are still included when it is not among the peer's rooms.
		if (!isHasBaseMsgs && baseMsgs != null && !baseMsgs.isEmpty()) {
			msgsList.addAll(baseMsgs);
		}
		
		// Orders the merged lists by comparing their Time strings with String.compareTo.
		Collections.sort(msgsList, new Comparator<Msgs>() {
			@Override
			public int compare(Msgs lhs, Msgs rhs) {
				return lhs.getTime().compareTo(rhs.getTime());
			}
		});
		
		return msgsList;
	}
	
	/**
	 * Returns messages in ascending Time order. A minTime above 0 adds a strict lower bound, and a
	 * limit above 0 caps the row count. Zero or negative values apply neither, and chained where
	 * calls are combined with AND.
	 */
	public List<Msgs> getConvMessageList(String conv_id, int limit, long minTime) {
		
		List<Msgs> msgsList = null;
		
		if (TextUtils.isEmpty(conv_id)) {
			return msgsList;
		}
		
		WhereCondition findCondition = MsgsDao.Properties.Conv_id.eq(conv_id);
		QueryBuilder<Msgs> queryBuilder = msgsDao.queryBuilder().where(findCondition).orderAsc(MsgsDao.Properties.Time);
		if (minTime > 0) {
			WhereCondition timeCondition = MsgsDao.Properties.Time.gt(minTime);
			queryBuilder.where(timeCondition);
		}
		if (limit > 0) {
			queryBuilder = queryBuilder.limit(limit);
		}
		msgsList = queryBuilder.list();
		
		return msgsList;
	}
	
	/**
	 * Counts rows whose Time lies within startTime and endTime, both ends included. Rows from the
	 * ids in C.PUBLIC_UCID and rows in the send-fail status are left out.
	 */
	public long getMessageCount(long startTime, long endTime) {
		List<String> publicUcid = new ArrayList<String>();
		for (String ucid : C.PUBLIC_UCID) {
			publicUcid.add(ucid);
		}
		WhereCondition notInCondition = MsgsDao.Properties.Msg_from.notIn(publicUcid);
		WhereCondition startCondition = MsgsDao.Properties.Time.ge(startTime);
		WhereCondition endCondition = MsgsDao.Properties.Time.le(endTime);
		WhereCondition statusCondition = MsgsDao.Properties.Status.notEq(DBContract.MessageStatus.MSG_SEND_FAIL.ordinal());
		
		long count = msgsDao.queryBuilder().where(notInCondition, startCondition, endCondition, statusCondition).count();
		
		return count;
	}
	
	/**
	 * When isSelf is true, only messages from myUcid are returned. Otherwise myUcid joins the
	 * public ids as excluded senders. Both branches share the same time window and send-fail
	 * exclusion.
	 */
	public List<Msgs> getMessageList(long startTime, long endTime, boolean isSelf, String myUcid) {
		List<String> publicUcid = new ArrayList<String>();
		for (String ucid : C.PUBLIC_UCID) {
			publicUcid.add(ucid);
		}
		WhereCondition userCondition;
		if (isSelf) {
			userCondition = MsgsDao.Properties.Msg_from.eq(myUcid);
		}else {
			publicUcid.add(myUcid);
			userCondition = MsgsDao.Properties.Msg_from.notIn(publicUcid);
		}
		WhereCondition startCondition = MsgsDao.Properties.Time.ge(startTime);
		WhereCondition endCondition = MsgsDao.Properties.Time.le(endTime);
		WhereCondition statusCondition = MsgsDao.Properties.Status.notEq(DBContract.MessageStatus.MSG_SEND_FAIL.ordinal());
		
		List<Msgs> msgsList = msgsDao.queryBuilder().where(userCondition, startCondition, endCondition, statusCondition).list();
		
		return msgsList;
	}
	
	/**
	 * Returns the rows whose msg_id appears in the list, in the order the query yields them rather
	 * than the list's order.
	 */
	public List<Msgs> filterMessageList(List<String> msgIdList) {
		WhereCondition in_msgId = MsgsDao.Properties.Msg_id.in(msgIdList);
		return msgsDao.queryBuilder().where(in_msgId).list();
	}
}
