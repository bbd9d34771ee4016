/*
 * Maps Workmate objects to and from the WORKMATE table for greenDAO's AbstractDao. createTable and
 * dropTable manage the schema. bindValues writes an entity into a statement by position, and the
 * readKey and readEntity methods rebuild one from a cursor row at a given offset. The Properties
 * ordinals, the column order in createTable, the bind positions (ordinal + 1) and the cursor
 * offsets (offset + ordinal) all describe one column layout and must be changed together. The key
 * is the Long id, which the insert assigns when it is null.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "WORKMATE" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class WorkmateDao extends AbstractDao<Workmate, Long> {

    /**
     * Table name used by the DROP TABLE statement; createTable spells the name out itself.
     */
    public static final String TABLENAME = "WORKMATE";

    /**
     * Properties of entity Workmate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to column "_id" and is the only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uc_id = new Property(1, String.class, "uc_id", false, "UC_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        public final static Property Org_name = new Property(5, String.class, "org_name", false, "ORG_NAME");
        public final static Property Chat_status = new Property(6, Integer.class, "chat_status", false, "CHAT_STATUS");
        public final static Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Sex = new Property(9, String.class, "sex", false, "SEX");
    }

    public WorkmateDao(DaoConfig config) {
        super(config);
    }

    public WorkmateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes the column SQLite's row id, so a row inserted with a
        // NULL id gets the next row id. The UNIQUE on UC_ID makes a second insert with an existing
        // uc_id fail with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'WORKMATE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'UC_ID' TEXT UNIQUE," + // 1: uc_id
                "'NAME' TEXT," + // 2: name
                "'AVATAR' TEXT," + // 3: avatar
                "'MOBILE' TEXT," + // 4: mobile
                "'ORG_NAME' TEXT," + // 5: org_name
                "'CHAT_STATUS' INTEGER," + // 6: chat_status
                "'TYPE' INTEGER," + // 7: type
                "'REMARK' TEXT," + // 8: remark
                "'SEX' TEXT);"); // 9: sex
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WORKMATE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Workmate entity) {
        // The statement may be reused for many entities. Clearing first makes any field skipped
        // below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so column index 0 (_id) is position 1 and sex (index 9)
            // is position 10.
            stmt.bindLong(1, id);
        }

        String uc_id = entity.getUc_id();
        if (uc_id != null) {
            stmt.bindString(2, uc_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }

        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(6, org_name);
        }

        Integer chat_status = entity.getChat_status();
        if (chat_status != null) {
            // The Integer is widened to long, since SQLite binds integers only as longs.
            stmt.bindLong(7, chat_status);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(8, type);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(10, sex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the first of this entity's columns; offset is nonzero when the cursor
        // row also carries other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Workmate readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong or getInt would turn a NULL
        // into 0.
        Workmate entity = new Workmate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uc_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // org_name
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // chat_status
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // sex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Workmate entity, int offset) {
        // Fills an existing object in place (for example on a refresh); every field is
        // overwritten, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUc_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrg_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChat_status(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSex(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected Long updateKeyAfterInsert(Workmate entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an entity inserted with a null id
        // knows its key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Workmate entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on Workmate rows.
        return true;
    }

}
