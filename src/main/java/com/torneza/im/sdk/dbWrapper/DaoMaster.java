/*
 * Defines schema version 6 for six entity tables and creates or drops all of them together. It
 * also supplies SQLiteOpenHelper subclasses that Android calls to build or rebuild the database
 * file. The constructor registers each DAO class, so the inherited config map holds one entry per
 * table. newSession hands that map to a DaoSession, which builds the DAO instances callers use. A
 * DaoMaster is built from a SQLiteDatabase, such as one an OpenHelper opens.
 */
package com.torneza.im.sdk.dbWrapper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper as the database version; raising it makes Android call onUpgrade
     * on existing files whose stored version is lower.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        MsgsDao.createTable(db, ifNotExists);
        RoomsDao.createTable(db, ifNotExists);
        UsersDao.createTable(db, ifNotExists);
        WorkmateDao.createTable(db, ifNotExists);
        HousesharerecordDao.createTable(db, ifNotExists);
        DraftsDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MsgsDao.dropTable(db, ifExists);
        RoomsDao.dropTable(db, ifExists);
        UsersDao.dropTable(db, ifExists);
        WorkmateDao.dropTable(db, ifExists);
        HousesharerecordDao.dropTable(db, ifExists);
        DraftsDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper requires onUpgrade, which this class does not define;
     * subclasses choose the upgrade strategy.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because Android calls onCreate only for a database that has no
            // version yet, so the tables are expected not to exist.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so a table absent from the older schema does not abort the drop;
            // every stored row is lost before onCreate rebuilds empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MsgsDao.class);
        registerDaoClass(RoomsDao.class);
        registerDaoClass(UsersDao.class);
        registerDaoClass(WorkmateDao.class);
        registerDaoClass(HousesharerecordDao.class);
        registerDaoClass(DraftsDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The default Session scope gives each DaoSession its own entity cache, separate from
        // other sessions.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
