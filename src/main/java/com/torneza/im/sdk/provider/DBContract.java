/*
 * Holds the column-name constants for the local chat tables of users, rooms, messages and house
 * share records. It also holds the message status enum, whose ordinals are the values kept in the
 * messages status column.
 */
package com.torneza.im.sdk.provider;

public class DBContract {
	private static final String TAG = "DBContract";

	/**
	 * Ordinals follow declaration order, so MSG_DEFAULT is 0, MSG_SEND_FAIL is 4 and MSG_READ is
	 * 5; adding or moving a constant would change the meaning of rows already saved.
	 */
	public static enum MessageStatus{
		// 数据库中消息状态值，不能随意修改！！！
		MSG_DEFAULT,
		MSG_SENDING,
		MSG_SEND_SUCCESS,
		MSG_RECEIPT,
		MSG_SEND_FAIL,
		MSG_READ,
	};
	
	public interface UsersColumns {
		String ACCOUNT = "account";
		String ORG_ID = "org_id";
		String ORG_NAME = "org_name";
		String POSITION = "position";
		String COMP_PHONE = "comp_phone";
		String PHONE = "phone";
		String HOME_PHONE = "home_phone";
		String AVATAR_URL = "avatar_url";
		String CHAT_STATUS = "chat_status";
		String CITY_CODE = "city_code";
		String UCID = "ucid";
		String USER_CODE = "user_code";
		String NICK_NAME = "nick_name";
		String USER_TYPE = "user_type";
		String TITLE = "title";
		String USER_STATUS = "user_status";
		String REMARK = "remark";		
	}

	public interface RoomsColumns {
		String CONV_ID = "conv_id";
		String OPPOSE_ID = "oppose_id";
		String UNREAD_COUNT = "unread_count";
		String SHOULD_HIDE = "should_hide";
		String HAS_ONLINE_HISTORY = "has_online_history";
		String TOTAL_UNREAD_COUNT = "total_unread_count";
	}

	public interface MsgsColumns {
		String MSG_ID = "msg_id";	
		String CONV_ID = "conv_id";
		String MSG_FROM = "msg_from";		
		String CONTENT = "content";
		String TIME = "time";
		String RECEIPT_TIMESTAMP = "receipt_timestamp";
		/**
		 * The constant is named TYPE but the column it names is msg_type.
		 */
		String TYPE = "msg_type";
		String STATUS = "status";
		String IO_TYPE = "io_type";
		String NEED_MARK_READ = "need_mark_read";
		String MARK_READ_TIME = "mark_read_time";
		String FILE_URL = "file_url";
		String FILE_PATH = "file_path";
	}

	public interface HouseShareRecordColumns {
		String HOUSE_CODE = "house_code";
		String AGENT_ID = "agent_id";
		String SEND_TIME = "send_time";		
	}
	
}
