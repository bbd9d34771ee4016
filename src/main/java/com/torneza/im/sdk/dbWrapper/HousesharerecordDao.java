/*
 * Maps Housesharerecord objects to rows of the HOUSESHARERECORD table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues fills statement parameters
 * 1 to 4 from the entity's getters. readKey and readEntity read columns offset+0 to offset+3 back,
 * and updateKeyAfterInsert stores the row id SQLite assigns. The four Properties ordinals, bind
 * indexes and cursor offsets describe the same column order.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "HOUSESHARERECORD" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class HousesharerecordDao extends AbstractDao<Housesharerecord, Long> {

    public static final String TABLENAME = "HOUSESHARERECORD";

    /**
     * Properties of entity Housesharerecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Agent_id = new Property(1, String.class, "agent_id", false, "AGENT_ID");
        public final static Property House_code = new Property(2, String.class, "house_code", false, "HOUSE_CODE");
        public final static Property Send_time = new Property(3, Integer.class, "send_time", false, "SEND_TIME");
    }

    public HousesharerecordDao(DaoConfig config) {
        super(config);
    }

    public HousesharerecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column besides _id carries a key or UNIQUE constraint, so repeated inserts for the
        // same agent_id and house_code add new rows rather than failing.
        db.execSQL("CREATE TABLE " + constraint + "'HOUSESHARERECORD' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'AGENT_ID' TEXT," + // 1: agent_id
                "'HOUSE_CODE' TEXT," + // 2: house_code
                "'SEND_TIME' INTEGER);"); // 3: send_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HOUSESHARERECORD'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Housesharerecord entity) {
        // Cleared first so that a null getter leaves its parameter unbound, which gives SQL NULL
        // instead of a value left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String agent_id = entity.getAgent_id();
        if (agent_id != null) {
            stmt.bindString(2, agent_id);
        }

        String house_code = entity.getHouse_code();
        if (house_code != null) {
            stmt.bindString(3, house_code);
        }

        Integer send_time = entity.getSend_time();
        if (send_time != null) {
            // send_time is an Integer widened to long for binding; it comes back through getInt.
            stmt.bindLong(4, send_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null rather than being read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Housesharerecord readEntity(Cursor cursor, int offset) {
        // The values go to the constructor positionally in column order, so the Housesharerecord
        // constructor's parameters must be id, agent_id, house_code and send_time in that order.
        Housesharerecord entity = new Housesharerecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // agent_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // house_code
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // send_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Housesharerecord entity, int offset) {
        // Overwrites every field of the given instance, including id, so stale values are replaced
        // or set to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAgent_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouse_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSend_time(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(Housesharerecord entity, long rowId) {
        // Receives the id SQLite assigned to the insert. After this, getKey returns the same
        // value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Housesharerecord entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write into entities after insert, which
        // updateKeyAfterInsert relies on.
        return true;
    }

}
