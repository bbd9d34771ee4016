/*
 * Stores per-conversation message drafts through greenDAO and converts between the Drafts entity
 * and the DraftsBean handed to callers. The singleton takes its DAO from DBLoader once, in its
 * constructor. If no session exists then, the DAO stays null: queries return null and writes do
 * nothing until close clears the instance and getInstance builds a new one. insertDraft replaces
 * any stored draft for the same conversation. getDraftsByOpposeId goes through RoomsDaoHelper to
 * look at drafts across a counterpart's rooms.
 */
package com.torneza.im.sdk.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.torneza.im.sdk.bean.DraftsBean;
import com.torneza.im.sdk.dbWrapper.Drafts;
import com.torneza.im.sdk.dbWrapper.DraftsDao;
import com.torneza.im.sdk.dbWrapper.Rooms;

import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

/**
 * draft表的dao层 单例模式<br/>
 *
 */
public class DraftsDaoHelper {
    private static volatile DraftsDaoHelper sInstance = null;

    private DraftsDao mDraftsDao;

    public static DraftsDaoHelper getInstance() {
        if (sInstance == null) {
            synchronized (DraftsDaoHelper.class) {
                if (sInstance == null) {
                    sInstance = new DraftsDaoHelper();
                }
            }
        }
        return sInstance;
    }

    private DraftsDaoHelper() {
        try {
            // A null session makes this call throw; the exception is caught, so construction still
            // succeeds with mDraftsDao left null.
            mDraftsDao = DBLoader.getDaoSession().getDraftsDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public static DraftsBean toDraftsBean(@NonNull Drafts drafts) {
        DraftsBean item = new DraftsBean();
        item.setId(drafts.getId());
        item.setConvId(drafts.getConv_id());
        // The entity's msg_type column carries the bean's draft type; the other fields copy across
        // by matching name.
        item.setDraftType(drafts.getMsg_type());
        item.setContent(drafts.getContent());
        item.setTime(drafts.getTime());

        return item;
    }

    @NonNull
    public static Drafts toDrafts(@NonNull DraftsBean draftsBean) {
        Drafts item = new Drafts();
        item.setId(draftsBean.getId());
        item.setConv_id(draftsBean.getConvId());
        item.setMsg_type(draftsBean.getDraftType());
        item.setContent(draftsBean.getContent());
        item.setTime(draftsBean.getTime());

        return item;
    }

    public static void close() {
        // Clearing the instance lets the next getInstance pick up a fresh DAO after DBLoader has
        // reset its session.
        sInstance = null;
    }

    /**
     * 获取全部草稿
     */
    @Nullable
    public List<DraftsBean> getDraftsList() {
        // Returns null rather than an empty list when the DAO is unavailable.
        List<DraftsBean> list = null;
        if (mDraftsDao != null) {
            List<Drafts> drafts = mDraftsDao.loadAll();
            if (drafts != null) {
                list = new ArrayList<DraftsBean>(drafts.size());
                for (Drafts d : drafts) {
                    list.add(toDraftsBean(d));
                }
            }
        }
        return list;
    }

    @Nullable
    public DraftsBean getDraftsByConvId(String convId) {
        DraftsBean item = null;
        if (!TextUtils.isEmpty(convId)) {
            Drafts drafts = getDraftsByConvIdImpl(convId);
            if (drafts != null) {
                item = toDraftsBean(drafts);
            }
        }
        return item;
    }

    @Nullable
    public DraftsBean getDraftsByOpposeId(String opposeId) {
        DraftsBean item = null;
        // An empty or null opposeId skips the room lookup and returns null.
        if (!TextUtils.isEmpty(opposeId)) {
            List<Rooms> list = RoomsDaoHelper.getInstance().getRoomsListByOpposeId(opposeId);
            if (list != null) {
                // Each room's conversation is checked for a draft, and the newest by time wins.
                // For example, drafts at times 100 and 250 give the 250 one. On equal times the
                // first room seen is kept, because the comparison is strict.
                for (Rooms data : list) {
                    DraftsBean b = getDraftsByConvId(data.getConv_id());
                    if (b != null) {
                        if (item == null) {
                            item = b;
                        } else {
                            if (b.getTime() > item.getTime()) {
                                item = b;
                            }
                        }
                    }
                }
            }
        }

        return item;
    }

    public void insertDraft(DraftsBean draft) {
        if (draft != null && mDraftsDao != null) {
            Drafts item = toDrafts(draft);
            // Deleting the existing row for this conversation before inserting keeps repeated
            // saves from stacking several drafts for it.
            Drafts temp = getDraftsByConvIdImpl(item.getConv_id());
            if (temp != null) {
                mDraftsDao.delete(temp);
            }
            // Clearing the id makes the insert receive a new key instead of reusing the bean's id.
            item.setId(null);
            mDraftsDao.insert(item);
        }
    }

    public void deleteDraft(DraftsBean draft) {
        if (draft != null && mDraftsDao != null) {
            Drafts item = toDrafts(draft);
            // greenDAO deletes by primary key, so only the bean's id decides which row is removed;
            // its other fields are not compared.
            mDraftsDao.delete(item);
        }
    }

    @Nullable
    private Drafts getDraftsByConvIdImpl(@NonNull String convId) {
        Drafts draft = null;
        if (mDraftsDao != null) {
            WhereCondition wc = DraftsDao.Properties.Conv_id.eq(convId);
            List<Drafts> list = mDraftsDao.queryBuilder().where(wc).list();
            // If several rows share the conversation id, the first one the query returns is used.
            if (list != null && !list.isEmpty()) {
                draft = list.get(0);
            }
        }
        return draft;
    }

    public void deleteDraftByConvId(String convId) {
        if (!TextUtils.isEmpty(convId) && mDraftsDao != null) {
            Drafts item = getDraftsByConvIdImpl(convId);
            if (item != null) {
                mDraftsDao.delete(item);
            }
        }
    }
}
