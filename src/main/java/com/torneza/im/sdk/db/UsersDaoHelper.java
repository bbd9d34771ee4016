/*
 * Reads and writes the users table of the logged-in user's database through a singleton bound to
 * one DAO session, which close drops. Server lists come in through insertUsersList; status and
 * remark maps update single columns of known rows. getLatestChatUserList goes through
 * RoomsDaoHelper, so its order follows the shown rooms, newest first. Rows are converted back to
 * WorkmateListInfo with null numbers read as 0. The two search methods differ: searchChatUserList
 * uses SQL LIKE on all users, while RoomsDaoHelper searches only the shown rooms.
 */
package com.torneza.im.sdk.db;

import android.text.TextUtils;

import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.dbWrapper.Users;
import com.torneza.im.sdk.dbWrapper.UsersDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Singleton wrapper over the greenDAO UsersDao: the people the agent chats with, as the server
 * described them, with the remark and status kept here.
 */
public class UsersDaoHelper {

    private static volatile UsersDaoHelper instance = null;

    private UsersDao usersDao = null;

    private UsersDaoHelper() {
        try {
            usersDao = DBLoader.getDaoSession().getUsersDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null while no database is open (no user logged in to IM).
     */
    public static UsersDaoHelper getInstance() {
        // A failed DAO lookup returns null without caching it, so a later call can succeed once
        // DBLoader has a session.
        if (instance == null) {
            synchronized (UsersDaoHelper.class) {
                if (instance == null) {
                    UsersDaoHelper helper = new UsersDaoHelper();
                    if (helper.usersDao == null) {
                        return null;
                    }
                    instance = helper;
                }
            }
        }
        return instance;
    }

    public static void close() {
        instance = null;
    }

    public Users getUsers(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // An empty id matches no row. When several rows share the id, the first row returned is
        // used.
        List<Users> list = usersDao.queryBuilder().where(UsersDao.Properties.Ucid.eq(userId)).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores each workmate, replacing the row of a known one.
     */
    public boolean insertUsersList(List<WorkmateListInfo> userInfo) {
        if (userInfo == null) {
            return false;
        }
        List<Users> rows = new ArrayList<Users>();
        for (WorkmateListInfo info : userInfo) {
            // Entries without an id are skipped; they could not be looked up again.
            if (TextUtils.isEmpty(info.getUc_id())) {
                continue;
            }
            // Reusing the stored row keeps its key, so insertOrReplace overwrites it. It also
            // keeps user_status, which WorkmateListInfo does not carry.
            Users user = getUsers(info.getUc_id());
            if (user == null) {
                user = new Users();
            }
            user.setUcid(info.getUc_id());
            user.setNick_name(info.getName());
            user.setAvatar_url(info.getAvatar());
            user.setOrg_name(info.getOrg_name());
            user.setPhone(info.getMobile());
            user.setChat_status(info.getChatStatus());
            user.setUser_type(info.getType());
            user.setRemark(info.getRemark());
            user.setSex(info.getSex());
            rows.add(user);
        }
        // Every row is written in one transaction. A null list returns false before anything is
        // written.
        usersDao.insertOrReplaceInTx(rows);
        return true;
    }

    public boolean updateUserStatus(Map<String, Integer> userStatusMap) {
        if (userStatusMap == null) {
            return false;
        }
        for (Map.Entry<String, Integer> e : userStatusMap.entrySet()) {
            // Ids without a stored user are skipped. Each found row is updated on its own, not in
            // one transaction.
            Users user = getUsers(e.getKey());
            if (user != null) {
                user.setUser_status(e.getValue());
                usersDao.update(user);
            }
        }
        return true;
    }

    public boolean updateUserRemark(Map<String, String> userRemarkMap) {
        if (userRemarkMap == null) {
            return false;
        }
        for (Map.Entry<String, String> e : userRemarkMap.entrySet()) {
            // Same rule as the status update: unknown ids are ignored, and a null value in the map
            // is stored as the remark.
            Users user = getUsers(e.getKey());
            if (user != null) {
                user.setRemark(e.getValue());
                usersDao.update(user);
            }
        }
        return true;
    }

    /**
     * The known people of the shown rooms, newest conversation first.
     */
    public List<Users> getLatestChatUserList() {
        List<Users> result = new ArrayList<Users>();
        RoomsDaoHelper rooms = RoomsDaoHelper.getInstance();
        // With no room helper open, the result is an empty list rather than null.
        if (rooms == null) {
            return result;
        }
        for (RoomBean room : rooms.getLatestChatRoomList()) {
            // Rooms with an unknown party are skipped. A user with several rooms is listed once,
            // at the place of their newest room.
            if (room.user != null && !result.contains(room.user)) {
                result.add(room.user);
            }
        }
        return result;
    }

    public List<WorkmateListInfo> getLastestChatWorkmateListInfo() {
        List<WorkmateListInfo> result = new ArrayList<WorkmateListInfo>();
        for (Users user : getLatestChatUserList()) {
            result.add(toWorkmateListInfo(user));
        }
        return result;
    }

    /**
     * Known people whose name or remark holds the keyword.
     */
    public List<Users> searchChatUserList(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return new ArrayList<Users>();
        }
        // The keyword is wrapped in % so it matches anywhere. Any % or _ inside the keyword also
        // act as LIKE wildcards.
        String like = "%" + keyword + "%";
        return usersDao.queryBuilder().whereOr(UsersDao.Properties.Nick_name.like(like),
                UsersDao.Properties.Remark.like(like)).list();
    }

    private static WorkmateListInfo toWorkmateListInfo(Users user) {
        WorkmateListInfo info = new WorkmateListInfo();
        info.setUc_id(user.getUcid());
        info.setName(user.getNick_name());
        info.setAvatar(user.getAvatar_url());
        info.setOrg_name(user.getOrg_name());
        info.setMobile(user.getPhone());
        // Null columns become 0 because the bean's fields are primitive ints.
        info.setChatStatus(user.getChat_status() == null ? 0 : user.getChat_status());
        info.setType(user.getUser_type() == null ? 0 : user.getUser_type());
        info.setRemark(user.getRemark());
        info.setSex(user.getSex());
        return info;
    }
}
