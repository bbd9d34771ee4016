/*
 * Holds one process-wide greenDAO session for the signed-in user's chat database, which is opened
 * lazily through IMDBHelper. The DAO helper singletons in this package take their DAOs from
 * getDaoSession. close drops the session and resets each helper, so the next use re-fetches its
 * DAO from a new session.
 */
package com.torneza.im.sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.torneza.im.sdk.dbWrapper.DaoMaster;
import com.torneza.im.sdk.dbWrapper.DaoSession;
import com.torneza.im.sdk.sharePreference.UserConfigSP;

import java.lang.ref.WeakReference;

public class DBLoader {
	private static Object lock = new Object();
    private static DaoSession daoSession;
    private static WeakReference<Context> sContext;

	/**
	 * 如果已经 init过，则直接返回
	 */
    public static void init(Context ctx, String userId) {
        // Once a session exists, later calls return at once, even with a different userId, until
        // close clears it.
        if (daoSession == null) {
            synchronized (lock) {
                if (daoSession == null) {
                    Log.d("DBLoad", "init");
                    // The context is stored even when userId is empty, so a later getDaoSession
                    // can retry with the user ID saved in UserConfigSP.
                    sContext = new WeakReference<Context>(ctx);
					if(TextUtils.isEmpty(userId)){
						Log.d("DBLoad", "userId is empty");
					}else {
						IMDBHelper helper = new IMDBHelper(ctx, userId);
						SQLiteDatabase db = helper.getWritableDatabase();
						DaoMaster daoMaster = new DaoMaster(db);
						daoSession = daoMaster.newSession();
					}
                }
            }
        }
    }

    /**
     * @return DB操作接口类
     */
    public static DaoSession getDaoSession() {
        // Lazy re-init works only while the weakly held context is still alive; otherwise this
        // returns null.
        if (daoSession == null && sContext != null) {
            final Context context = sContext.get();
            if (context != null) {
                init(context, UserConfigSP.getInstance(context).getUserID());
            }
        }
        return daoSession;
    }

    public static Context getContext() {
        return (sContext == null) ? null : sContext.get();
    }

    public static void close() {
		daoSession = null;
		MsgsDaoHelper.close();
		RoomsDaoHelper.close();
		UsersDaoHelper.close();
		WorkmateDaoHelper.close();
		HouseCardDaoHelper.close();
		DraftsDaoHelper.close();
    }
}
