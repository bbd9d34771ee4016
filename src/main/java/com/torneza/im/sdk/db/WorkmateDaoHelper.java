/*
 * Keeps one snapshot of the workmate list in the logged-in user's database, through a singleton
 * bound to one DAO session that close drops. insertWorkList clears the table and then writes the
 * new list, so the table holds only the last list given. getWorkList reads the rows back by
 * ascending id and converts them to WorkmateListInfo, reading null numbers as 0.
 */
package com.torneza.im.sdk.db;

import android.text.TextUtils;

import com.torneza.im.sdk.bean.WorkmateListInfo;
import com.torneza.im.sdk.dbWrapper.Workmate;
import com.torneza.im.sdk.dbWrapper.WorkmateDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton wrapper over the greenDAO WorkmateDao: the agent's workmate list, kept for use
 * without network.
 */
public class WorkmateDaoHelper {

    private static volatile WorkmateDaoHelper instance = null;

    private WorkmateDao workmateDao = null;

    private WorkmateDaoHelper() {
        try {
            workmateDao = DBLoader.getDaoSession().getWorkmateDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null while no database is open (no user logged in to IM).
     */
    public static WorkmateDaoHelper getInstance() {
        // A failed DAO lookup returns null without caching it, so a later call can succeed once
        // DBLoader has a session.
        if (instance == null) {
            synchronized (WorkmateDaoHelper.class) {
                if (instance == null) {
                    WorkmateDaoHelper helper = new WorkmateDaoHelper();
                    if (helper.workmateDao == null) {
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

    /**
     * Keeps the given list as the workmate list: it replaces the one kept before.
     */
    public boolean insertWorkList(List<WorkmateListInfo> list) {
        if (list == null) {
            return false;
        }
        List<Workmate> rows = new ArrayList<Workmate>();
        for (WorkmateListInfo info : list) {
            // Entries with an empty id are left out of the snapshot.
            if (!TextUtils.isEmpty(info.getUc_id())) {
                // A null id lets the database assign the key, so the rows are stored in list
                // order.
                rows.add(new Workmate(null, info.getUc_id(), info.getName(), info.getAvatar(), info.getMobile(),
                        info.getOrg_name(), info.getChatStatus(), info.getType(), info.getRemark(), info.getSex()));
            }
        }
        // Clearing first removes workmates missing from the new list. The delete runs outside the
        // transaction that writes the new rows.
        workmateDao.deleteAll();
        workmateDao.insertOrReplaceInTx(rows);
        return true;
    }

    public List<WorkmateListInfo> getWorkList() {
        List<WorkmateListInfo> result = new ArrayList<WorkmateListInfo>();
        // Ascending id gives back the rows in the order insertWorkList inserted them.
        for (Workmate row : workmateDao.queryBuilder().orderAsc(WorkmateDao.Properties.Id).list()) {
            WorkmateListInfo info = new WorkmateListInfo();
            info.setUc_id(row.getUc_id());
            info.setName(row.getName());
            info.setAvatar(row.getAvatar());
            info.setMobile(row.getMobile());
            info.setOrg_name(row.getOrg_name());
            // Null columns become 0 because the bean's fields are primitive ints.
            info.setChatStatus(row.getChat_status() == null ? 0 : row.getChat_status());
            info.setType(row.getType() == null ? 0 : row.getType());
            info.setRemark(row.getRemark());
            info.setSex(row.getSex());
            result.add(info);
        }
        return result;
    }
}
