/*
 * Reads and writes the per-conversation room rows of the logged-in user's database. The singleton
 * is bound to one DAO session; close drops it so the next getInstance binds to the database opened
 * for the next user. Null counters and flags are read as 0 through value(). The list methods sort
 * rooms by their newest message's time, which MsgsDaoHelper looks up. toRoomBean joins each room
 * with its user, last message and draft from the other helpers.
 */
package com.torneza.im.sdk.db;

import android.text.TextUtils;

import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.dbWrapper.Rooms;
import com.torneza.im.sdk.dbWrapper.RoomsDao;
import com.torneza.im.sdk.dbWrapper.Users;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import de.greenrobot.dao.query.WhereCondition;

/**
 * Singleton wrapper over the greenDAO RoomsDao: one row per conversation, with the other party's
 * id, its unread count and whether it is hidden from the message list.
 */
public class RoomsDaoHelper {

    private static volatile RoomsDaoHelper instance = null;

    private RoomsDao roomsDao = null;

    private RoomsDaoHelper() {
        try {
            roomsDao = DBLoader.getDaoSession().getRoomsDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null while no database is open (no user logged in to IM).
     */
    public static RoomsDaoHelper getInstance() {
        // A failed DAO lookup returns null without caching it, so the next call tries again once
        // DBLoader has a session.
        if (instance == null) {
            synchronized (RoomsDaoHelper.class) {
                if (instance == null) {
                    RoomsDaoHelper helper = new RoomsDaoHelper();
                    if (helper.roomsDao == null) {
                        return null;
                    }
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public static void close() {
        // The instance is dropped rather than reset; the next getInstance builds a new helper on
        // whatever session is then open.
        instance = null;
    }

    private static int value(Integer i) {
        // Null counters and flags count as 0, so a fresh or partly filled row behaves like zero.
        return i == null ? 0 : i;
    }

    public Rooms getRooms(String convId) {
        if (TextUtils.isEmpty(convId)) {
            // An empty id matches no room. When several rows share a conversation id, the first
            // row returned is used.
            return null;
        }
        List<Rooms> list = roomsDao.queryBuilder().where(RoomsDao.Properties.Conv_id.eq(convId)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Rooms> getRoomsListByOpposeId(String opposeId) {
        return roomsDao.queryBuilder().where(RoomsDao.Properties.Oppose_id.eq(opposeId)).list();
    }

    /**
     * The room with this party whose last message is the newest (a room without messages last).
     */
    public Rooms getRoomsByOpposeId(String opposeId) {
        List<Rooms> list = getRoomsListByOpposeId(opposeId);
        // Rooms with no message, or with a time that does not parse, sort as time 0 and so come
        // last.
        sortByLastMessage(list);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<Rooms> getAllUnhideRooms() {
        // SQL notEq(1) alone would drop rows whose flag is NULL, because NULL <> 1 is not true.
        // The isNull branch keeps them visible.
        WhereCondition shown = roomsDao.queryBuilder().or(RoomsDao.Properties.Should_hide.isNull(),
                RoomsDao.Properties.Should_hide.notEq(1));
        return roomsDao.queryBuilder().where(shown).list();
    }

    public boolean hasRoom(String convId) {
        return getRooms(convId) != null;
    }

    /**
     * Adds a room, or for a known conversation sets its party; the unread count of a known room
     * stays as it is.
     */
    public void insertRoom(String convId, String opposeId, int unreadCount) {
        if (TextUtils.isEmpty(convId)) {
            return;
        }
        Rooms room = getRooms(convId);
        // The new room's party id may be null or empty; a later insertRoom with a non-empty party
        // id fills it in.
        if (room == null) {
            roomsDao.insert(new Rooms(null, convId, opposeId, 0, 0, unreadCount));
        } else if (!TextUtils.isEmpty(opposeId) && !opposeId.equals(room.getOppose_id())) {
            room.setOppose_id(opposeId);
            roomsDao.update(room);
        }
    }

    public boolean insertRoomList(List<RoomBean> roomBeans) {
        // Returns false only for a null list. Entries with an empty conversation id are skipped
        // inside insertRoom.
        if (roomBeans == null) {
            return false;
        }
        for (RoomBean bean : roomBeans) {
            insertRoom(bean.getmConvID(), bean.getmOpposeID(), bean.getmUnreadCount());
        }
        return true;
    }

    public void deleteRoom(String convId) {
        Rooms room = getRooms(convId);
        if (room != null) {
            roomsDao.delete(room);
        }
    }

    public void showRoom(String convId) {
        Rooms room = getRooms(convId);
        // Any non-zero flag counts as hidden. A visible room is not written again.
        if (room != null && value(room.getShould_hide()) != 0) {
            room.setShould_hide(0);
            roomsDao.update(room);
        }
    }

    public boolean hasConvOnlineHistory(String convId) {
        Rooms room = getRooms(convId);
        // Only the stored value 1 counts as having online history; null or any other value does
        // not.
        return room != null && value(room.getHas_online_history()) == 1;
    }

    public void increaseUnreadCount(String convId) {
        Rooms room = getRooms(convId);
        if (room != null) {
            // A null count becomes 1, for example.
            room.setUnread_count(value(room.getUnread_count()) + 1);
            roomsDao.update(room);
        }
    }

    public void clearUnread(String convId) {
        Rooms room = getRooms(convId);
        // Skips the write when the count is already 0 or null.
        if (room != null && value(room.getUnread_count()) != 0) {
            room.setUnread_count(0);
            roomsDao.update(room);
        }
    }

    /** Unread messages of the rooms the list shows. */
    public int getTotalUnreadCount() {
        int total = 0;
        // Hidden rooms are left out, so their unread messages are not counted in the total.
        for (Rooms room : getAllUnhideRooms()) {
            total += value(room.getUnread_count());
        }
        return total;
    }

    /**
     * The shown rooms with their party, last message and draft, newest activity first.
     */
    public List<RoomBean> getLatestChatRoomList() {
        List<Rooms> rooms = getAllUnhideRooms();
        sortByLastMessage(rooms);
        List<RoomBean> result = new ArrayList<RoomBean>();
        for (Rooms room : rooms) {
            // Every room costs separate lookups for the user, the last message and the draft.
            // Helpers that are not open leave those fields null.
            result.add(toRoomBean(room));
        }
        return result;
    }

    /**
     * The shown rooms whose party's name or remark holds the keyword.
     */
    public List<RoomBean> searchChatRoomList(String keyword) {
        List<RoomBean> result = new ArrayList<RoomBean>();
        // An empty keyword returns an empty list rather than every room.
        if (TextUtils.isEmpty(keyword)) {
            return result;
        }
        for (RoomBean bean : getLatestChatRoomList()) {
            Users user = bean.user;
            // Rooms whose party is not in the users table never match. String.contains is
            // case-sensitive.
            if (user != null && (contains(user.getNick_name(), keyword) || contains(user.getRemark(), keyword))) {
                result.add(bean);
            }
        }
        return result;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private RoomBean toRoomBean(Rooms room) {
        RoomBean bean = new RoomBean();
        bean.setmConvID(room.getConv_id());
        bean.setmOpposeID(room.getOppose_id());
        bean.setmUnreadCount(value(room.getUnread_count()));
        UsersDaoHelper users = UsersDaoHelper.getInstance();
        bean.user = users == null ? null : users.getUsers(room.getOppose_id());
        bean.msg = lastMessage(room);
        DraftsDaoHelper drafts = DraftsDaoHelper.getInstance();
        bean.draft = drafts == null ? null : drafts.getDraftsByConvId(room.getConv_id());
        return bean;
    }

    private static Msgs lastMessage(Rooms room) {
        MsgsDaoHelper msgs = MsgsDaoHelper.getInstance();
        return msgs == null ? null : msgs.getLatestMessageByConvid(room.getConv_id());
    }

    private static long lastTime(Rooms room) {
        Msgs msg = lastMessage(room);
        try {
            // Message times are stored as text; a null or unparsable time becomes 0 instead of
            // failing the sort.
            return msg == null || msg.getTime() == null ? 0 : Long.parseLong(msg.getTime());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void sortByLastMessage(List<Rooms> rooms) {
        // Each room's time is looked up once before sorting, so the comparator makes no database
        // calls and sees stable values.
        final java.util.Map<Rooms, Long> times = new java.util.HashMap<Rooms, Long>();
        for (Rooms room : rooms) {
            times.put(room, lastTime(room));
        }
        Collections.sort(rooms, new Comparator<Rooms>() {
            @Override
            public int compare(Rooms lhs, Rooms rhs) {
                // Comparing rhs to lhs sorts newest first: times 5, 0 and 9 give 9, 5, 0.
                // Collections.sort is stable, so rooms with equal times keep their query order.
                return Long.compare(times.get(rhs), times.get(lhs));
            }
        });
    }
}
