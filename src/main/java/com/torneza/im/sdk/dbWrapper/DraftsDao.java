/*
 * Maps Drafts objects to rows of the DRAFTS SQLite table for greenDAO's AbstractDao. The static
 * createTable and dropTable manage the schema. When writing, the base class fills a prepared
 * statement through bindValues and then passes the new row id to updateKeyAfterInsert. When
 * reading, it calls readKey and readEntity with the cursor offset where this entity's columns
 * begin. The column order in createTable, the Properties ordinals, the bind indexes and the cursor
 * offsets all describe one layout and must change together.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DRAFTS" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class DraftsDao extends AbstractDao<Drafts, Long> {

    public static final String TABLENAME = "DRAFTS";

    /**
     * Properties of entity Drafts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable and its cursor offset. The
         * statement bind index is one higher, so Time at ordinal 4 binds at parameter 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Conv_id = new Property(1, String.class, "conv_id", false, "CONV_ID");
        public final static Property Msg_type = new Property(2, Integer.class, "msg_type", false, "MSG_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
    }

    public DraftsDao(DaoConfig config) {
        super(config);
    }

    public DraftsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // CONV_ID is UNIQUE, so the table keeps at most one draft per non-null conversation id. A
        // plain insert of a second draft with the same conv_id fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'DRAFTS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CONV_ID' TEXT UNIQUE," + // 1: conv_id
                "'MSG_TYPE' INTEGER," + // 2: msg_type
                "'CONTENT' TEXT," + // 3: content
                "'TIME' INTEGER);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DRAFTS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Drafts entity) {
        // Earlier bindings are cleared first, so a null field stays unbound and is written as SQL
        // NULL instead of keeping a value bound for a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String conv_id = entity.getConv_id();
        if (conv_id != null) {
            stmt.bindString(2, conv_id);
        }

        Integer msg_type = entity.getMsg_type();
        if (msg_type != null) {
            // SQLite binds integers only as long, so msg_type is widened here and narrowed back
            // with getInt when read.
            stmt.bindLong(3, msg_type);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull test turns a NULL _id into null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Drafts readEntity(Cursor cursor, int offset) {
        Drafts entity = new Drafts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // conv_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // msg_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Drafts entity, int offset) {
        // Refills an existing Drafts in place, with the same null handling and offsets as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConv_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsg_type(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Drafts entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. Once it is written into the entity,
        // getKey returns it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Drafts entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
