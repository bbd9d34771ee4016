/*
 * Opens a separate SQLite file per user, named chat_ plus the user id plus .db3, and migrates
 * older schemas step by step. onUpgrade enters the switch at the stored old version and falls
 * through each later case, so every step from there onward runs in order. Several steps drop and
 * recreate whole tables, which discards their rows.
 */
package com.torneza.im.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.chat.ConvManager;
import com.torneza.im.sdk.dbWrapper.DaoMaster;
import com.torneza.im.sdk.dbWrapper.DraftsDao;
import com.torneza.im.sdk.dbWrapper.MsgsDao;
import com.torneza.im.sdk.dbWrapper.RoomsDao;
import com.torneza.im.sdk.dbWrapper.UsersDao;

public class IMDBHelper extends DaoMaster.OpenHelper {

    private Context mContext;

    public IMDBHelper(Context context, String alt_userId) {
        super(context, "chat_" + alt_userId + ".db3", null);
        mContext = context;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, oldVersion 3 runs updateDB_V_4, then V_5, then V_6 before the break. Any
        // version outside 1 to 5 only writes a log line and leaves the schema unchanged.
        switch (oldVersion) {  // case 不加break
            case 1:         // v1->v2
                updateDB_V_2(db);
            case 2:         // v2->v3
                updateDB_V_3(db);
            case 3:         // v3->v4
                updateDB_V_4(db);
            case 4:         // v4->v5
                updateDB_V_5(db);
            case 5:         // v5->v6
                updateDB_V_6(db);
                break;
            default:
                LogBuffer.getInstance().write("unrecognized db version, oldVersion: " + oldVersion + ", newVersion: " + newVersion);
                break;
        }
    }

    private void updateDB_V_2(SQLiteDatabase db) {
        String sql;
        // add 已读标记
        sql = "ALTER TABLE msgs ADD need_mark_read INTEGER NOT NULL DEFAULT 0";
        db.execSQL(sql);
        sql = "ALTER TABLE msgs ADD mark_read_time TEXT NOT NULL DEFAULT 0";
        db.execSQL(sql);
    }

    private void updateDB_V_3(SQLiteDatabase db) {
        RoomsDao.dropTable(db, true);
        RoomsDao.createTable(db, true);
    }

    private void updateDB_V_4(SQLiteDatabase db) {
        UsersDao.dropTable(db, true);
        UsersDao.createTable(db, true);
        MsgsDao.dropTable(db, true);
        MsgsDao.createTable(db, true);
        // ConvManager is cleared as well, right after the users and messages tables have been
        // emptied.
        ConvManager.getInstance(mContext).clear();
    }

    private void updateDB_V_5(SQLiteDatabase db) {
        DraftsDao.dropTable(db, true);
        DraftsDao.createTable(db, true);
    }

    private void updateDB_V_6(SQLiteDatabase db) {
        UsersDao.dropTable(db, true);
        UsersDao.createTable(db, true);
    }
}
