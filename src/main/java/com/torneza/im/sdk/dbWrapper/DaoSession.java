/*
 * Builds one DAO per entity table for a single session from the config map DaoMaster registered,
 * and exposes each DAO through a getter. Each config is cloned before its identity scope is set,
 * so the scope type chosen here leaves the master's shared configs and other sessions unchanged.
 * Entity classes are registered against their DAOs, so the inherited generic entity methods can
 * find the right DAO. clear empties every identity scope of this session.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig msgsDaoConfig;
    private final DaoConfig roomsDaoConfig;
    private final DaoConfig usersDaoConfig;
    private final DaoConfig workmateDaoConfig;
    private final DaoConfig housesharerecordDaoConfig;
    private final DaoConfig draftsDaoConfig;

    private final MsgsDao msgsDao;
    private final RoomsDao roomsDao;
    private final UsersDao usersDao;
    private final WorkmateDao workmateDao;
    private final HousesharerecordDao housesharerecordDao;
    private final DraftsDao draftsDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster did not register, and clone would then
        // throw; the six classes read here match the six DaoMaster registers.
        msgsDaoConfig = daoConfigMap.get(MsgsDao.class).clone();
        msgsDaoConfig.initIdentityScope(type);

        roomsDaoConfig = daoConfigMap.get(RoomsDao.class).clone();
        roomsDaoConfig.initIdentityScope(type);

        usersDaoConfig = daoConfigMap.get(UsersDao.class).clone();
        usersDaoConfig.initIdentityScope(type);

        workmateDaoConfig = daoConfigMap.get(WorkmateDao.class).clone();
        workmateDaoConfig.initIdentityScope(type);

        housesharerecordDaoConfig = daoConfigMap.get(HousesharerecordDao.class).clone();
        housesharerecordDaoConfig.initIdentityScope(type);

        draftsDaoConfig = daoConfigMap.get(DraftsDao.class).clone();
        draftsDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs are ready, and each receives this session and the
        // config whose identity scope was just set.
        msgsDao = new MsgsDao(msgsDaoConfig, this);
        roomsDao = new RoomsDao(roomsDaoConfig, this);
        usersDao = new UsersDao(usersDaoConfig, this);
        workmateDao = new WorkmateDao(workmateDaoConfig, this);
        housesharerecordDao = new HousesharerecordDao(housesharerecordDaoConfig, this);
        draftsDao = new DraftsDao(draftsDaoConfig, this);

        // Maps each entity class to its DAO; without this, AbstractDaoSession calls that take an
        // entity object would have no DAO to use for that class.
        registerDao(Msgs.class, msgsDao);
        registerDao(Rooms.class, roomsDao);
        registerDao(Users.class, usersDao);
        registerDao(Workmate.class, workmateDao);
        registerDao(Housesharerecord.class, housesharerecordDao);
        registerDao(Drafts.class, draftsDao);
    }
    
    /**
     * Empties the cached entities in all six identity scopes, so later loads in this session go
     * back to the database instead of returning cached objects.
     */
    public void clear() {
        msgsDaoConfig.getIdentityScope().clear();
        roomsDaoConfig.getIdentityScope().clear();
        usersDaoConfig.getIdentityScope().clear();
        workmateDaoConfig.getIdentityScope().clear();
        housesharerecordDaoConfig.getIdentityScope().clear();
        draftsDaoConfig.getIdentityScope().clear();
    }

    public MsgsDao getMsgsDao() {
        return msgsDao;
    }

    public RoomsDao getRoomsDao() {
        return roomsDao;
    }

    public UsersDao getUsersDao() {
        return usersDao;
    }

    public WorkmateDao getWorkmateDao() {
        return workmateDao;
    }

    public HousesharerecordDao getHousesharerecordDao() {
        return housesharerecordDao;
    }

    public DraftsDao getDraftsDao() {
        return draftsDao;
    }

}
