/*
 * Maps Msgs objects to the 14-column MSGS table through greenDAO's AbstractDao. createTable fixes
 * the layout, and bindValues writes an entity into statement parameters 1 to 14. readEntity builds
 * a new Msgs, or refills an existing one, from cursor columns offset+0 to offset+13, and
 * updateKeyAfterInsert stores the assigned row id. NEED_MARK_READ is the one NOT NULL data column;
 * it is always bound and read without a null check. Every other data column may be NULL and maps
 * to a null field.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MSGS" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class MsgsDao extends AbstractDao<Msgs, Long> {

    public static final String TABLENAME = "MSGS";

    /**
     * Properties of entity Msgs.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 13 and equal each column's cursor offset; bind indexes run 1 to 14.
         * For example, File_path at ordinal 10 binds at parameter 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg_id = new Property(1, String.class, "msg_id", false, "MSG_ID");
        public final static Property Conv_id = new Property(2, String.class, "conv_id", false, "CONV_ID");
        /**
         * time is a String in a TEXT column, unlike the Long time in DRAFTS. It is bound with
         * bindString, and comparisons on it in queries compare text.
         */
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Msg_from = new Property(5, String.class, "msg_from", false, "MSG_FROM");
        public final static Property Io_type = new Property(6, Integer.class, "io_type", false, "IO_TYPE");
        public final static Property Msg_type = new Property(7, Integer.class, "msg_type", false, "MSG_TYPE");
        public final static Property Receipt_timestamp = new Property(8, String.class, "receipt_timestamp", false, "RECEIPT_TIMESTAMP");
        public final static Property File_url = new Property(9, String.class, "file_url", false, "FILE_URL");
        public final static Property File_path = new Property(10, String.class, "file_path", false, "FILE_PATH");
        /**
         * Declared with int.class rather than Integer.class, matching the NOT NULL column, so this
         * property has no null state.
         */
        public final static Property Need_mark_read = new Property(11, int.class, "need_mark_read", false, "NEED_MARK_READ");
        public final static Property Mark_read_time = new Property(12, String.class, "mark_read_time", false, "MARK_READ_TIME");
        public final static Property Status = new Property(13, Integer.class, "status", false, "STATUS");
    }

    public MsgsDao(DaoConfig config) {
        super(config);
    }

    public MsgsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // MSG_ID UNIQUE makes a plain insert fail when another row already has the same non-null
        // message id. NEED_MARK_READ NOT NULL requires a value in every row, and bindValues always
        // binds one.
        db.execSQL("CREATE TABLE " + constraint + "'MSGS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MSG_ID' TEXT UNIQUE," + // 1: msg_id
                "'CONV_ID' TEXT," + // 2: conv_id
                "'TIME' TEXT," + // 3: time
                "'CONTENT' TEXT," + // 4: content
                "'MSG_FROM' TEXT," + // 5: msg_from
                "'IO_TYPE' INTEGER," + // 6: io_type
                "'MSG_TYPE' INTEGER," + // 7: msg_type
                "'RECEIPT_TIMESTAMP' TEXT," + // 8: receipt_timestamp
                "'FILE_URL' TEXT," + // 9: file_url
                "'FILE_PATH' TEXT," + // 10: file_path
                "'NEED_MARK_READ' INTEGER NOT NULL," + // 11: need_mark_read
                "'MARK_READ_TIME' TEXT," + // 12: mark_read_time
                "'STATUS' INTEGER);"); // 13: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MSGS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Msgs entity) {
        // Cleared first because each nullable field below is bound only when non-null. Without
        // clearing, a null field could keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String msg_id = entity.getMsg_id();
        if (msg_id != null) {
            stmt.bindString(2, msg_id);
        }

        String conv_id = entity.getConv_id();
        if (conv_id != null) {
            stmt.bindString(3, conv_id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(6, msg_from);
        }

        Integer io_type = entity.getIo_type();
        if (io_type != null) {
            // io_type and msg_type are Integers widened to long for binding and narrowed back with
            // getInt on read.
            stmt.bindLong(7, io_type);
        }

        Integer msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindLong(8, msg_type);
        }

        String receipt_timestamp = entity.getReceipt_timestamp();
        if (receipt_timestamp != null) {
            stmt.bindString(9, receipt_timestamp);
        }

        String file_url = entity.getFile_url();
        if (file_url != null) {
            stmt.bindString(10, file_url);
        }

        String file_path = entity.getFile_path();
        if (file_path != null) {
            stmt.bindString(11, file_path);
        }
        // Bound with no null check, in line with the primitive int property, so the NOT NULL
        // column always receives a value.
        stmt.bindLong(12, entity.getNeed_mark_read());

        String mark_read_time = entity.getMark_read_time();
        if (mark_read_time != null) {
            stmt.bindString(13, mark_read_time);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // Parameter 14 is the last one, one past status's ordinal 13.
            stmt.bindLong(14, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Msgs readEntity(Cursor cursor, int offset) {
        // The arguments are positional and follow column order 0 to 13, so the Msgs constructor's
        // parameters must stay in that order. need_mark_read at offset+11 is read without an
        // isNull check because its column is NOT NULL. If this entity's columns start at offset 3,
        // for example, file_path is read from cursor column 13.
        Msgs entity = new Msgs( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // msg_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // conv_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_from
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // io_type
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // msg_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // receipt_timestamp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // file_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // file_path
            cursor.getInt(offset + 11), // need_mark_read
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mark_read_time
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Msgs entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setConv_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_from(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIo_type(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setReceipt_timestamp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFile_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFile_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read directly, as in the constructor path, because the column cannot hold NULL.
        entity.setNeed_mark_read(cursor.getInt(offset + 11));
        entity.setMark_read_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
    }

    @Override
    protected Long updateKeyAfterInsert(Msgs entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it in the entity makes later getKey calls
        // return it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Msgs entity) {
        // A null entity gives a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key into entities after insert through
        // updateKeyAfterInsert.
        return true;
    }

}
