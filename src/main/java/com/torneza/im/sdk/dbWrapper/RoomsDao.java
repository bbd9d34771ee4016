/*
 * Maps Rooms objects to rows of the six-column ROOMS table through greenDAO's AbstractDao.
 * bindValues copies the getters into statement parameters 1 to 6. readEntity reads columns
 * offset+0 to offset+5 back, either into a new Rooms or into an existing one. updateKeyAfterInsert
 * records the row id SQLite assigns. CONV_ID is unique, so the table keeps at most one row per
 * non-null conversation id.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ROOMS" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class RoomsDao extends AbstractDao<Rooms, Long> {

    public static final String TABLENAME = "ROOMS";

    /**
     * Properties of entity Rooms.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Conv_id = new Property(1, String.class, "conv_id", false, "CONV_ID");
        public final static Property Oppose_id = new Property(2, String.class, "oppose_id", false, "OPPOSE_ID");
        /**
         * These three Integer properties are nullable. A NULL column is read as null, not 0, so a
         * missing unread_count must be handled apart from a count of zero.
         */
        public final static Property Has_online_history = new Property(3, Integer.class, "has_online_history", false, "HAS_ONLINE_HISTORY");
        public final static Property Should_hide = new Property(4, Integer.class, "should_hide", false, "SHOULD_HIDE");
        public final static Property Unread_count = new Property(5, Integer.class, "unread_count", false, "UNREAD_COUNT");
    }

    public RoomsDao(DaoConfig config) {
        super(config);
    }

    public RoomsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, SQLite raises an error when ROOMS already exists. The UNIQUE
        // CONV_ID rejects a second plain insert for the same non-null conversation id.
        db.execSQL("CREATE TABLE " + constraint + "'ROOMS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CONV_ID' TEXT UNIQUE," + // 1: conv_id
                "'OPPOSE_ID' TEXT," + // 2: oppose_id
                "'HAS_ONLINE_HISTORY' INTEGER," + // 3: has_online_history
                "'SHOULD_HIDE' INTEGER," + // 4: should_hide
                "'UNREAD_COUNT' INTEGER);"); // 5: unread_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error from SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ROOMS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Rooms entity) {
        // Cleared first so that each field left null below is written as SQL NULL rather than a
        // value from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conv_id = entity.getConv_id();
        if (conv_id != null) {
            stmt.bindString(2, conv_id);
        }

        String oppose_id = entity.getOppose_id();
        if (oppose_id != null) {
            stmt.bindString(3, oppose_id);
        }

        Integer has_online_history = entity.getHas_online_history();
        if (has_online_history != null) {
            // has_online_history, should_hide and unread_count follow the same pattern: they are
            // bound as longs when set and left NULL when the getter returns null.
            stmt.bindLong(4, has_online_history);
        }

        Integer should_hide = entity.getShould_hide();
        if (should_hide != null) {
            stmt.bindLong(5, should_hide);
        }

        Integer unread_count = entity.getUnread_count();
        if (unread_count != null) {
            stmt.bindLong(6, unread_count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Rooms readEntity(Cursor cursor, int offset) {
        // The constructor receives the values positionally in column order, so the Rooms
        // constructor must take id, conv_id, oppose_id, has_online_history, should_hide and
        // unread_count in that order.
        Rooms entity = new Rooms( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conv_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oppose_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // has_online_history
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // should_hide
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // unread_count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Rooms entity, int offset) {
        // Overwrites every field of the given instance, including id, with the row's values or
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConv_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOppose_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHas_online_history(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setShould_hide(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setUnread_count(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(Rooms entity, long rowId) {
        // Stores the row id SQLite assigned to the insert, so getKey returns it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Rooms entity) {
        if (entity != null) {
            // A null entity yields a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows the key write-back that updateKeyAfterInsert performs after
        // insert.
        return true;
    }

}
