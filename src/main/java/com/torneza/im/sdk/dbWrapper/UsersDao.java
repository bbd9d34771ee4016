/*
 * Maps Users objects to rows of the eleven-column USERS table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues writes an entity's getters into
 * statement parameters 1 to 11. readKey and readEntity read cursor columns offset+0 to offset+10
 * back into a new or existing Users. updateKeyAfterInsert copies the row id SQLite assigns into
 * the entity. UCID is unique, so a ucid identifies at most one row. The Properties ordinals, the
 * createTable column order, the bind indexes and the cursor offsets describe one layout and must
 * change together.
 */
package com.torneza.im.sdk.dbWrapper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "USERS" (the greenDAO form that DaoMaster and DaoSession register).
 */
public class UsersDao extends AbstractDao<Users, Long> {

    public static final String TABLENAME = "USERS";

    /**
     * Properties of entity Users.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 match createTable's column order and the cursor offsets. Bind indexes
         * are one higher, so Sex at ordinal 10 binds at parameter 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Maps to the UNIQUE UCID column, so an equality condition on this property in a
         * QueryBuilder matches at most one row.
         */
        public final static Property Ucid = new Property(1, String.class, "ucid", false, "UCID");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar_url = new Property(3, String.class, "avatar_url", false, "AVATAR_URL");
        public final static Property Org_name = new Property(4, String.class, "org_name", false, "ORG_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property Chat_status = new Property(6, Integer.class, "chat_status", false, "CHAT_STATUS");
        public final static Property User_type = new Property(7, Integer.class, "user_type", false, "USER_TYPE");
        public final static Property User_status = new Property(8, Integer.class, "user_status", false, "USER_STATUS");
        public final static Property Remark = new Property(9, String.class, "remark", false, "REMARK");
        public final static Property Sex = new Property(10, String.class, "sex", false, "SEX");
    }

    public UsersDao(DaoConfig config) {
        super(config);
    }

    public UsersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // UCID UNIQUE makes a plain insert fail when another row already holds the same non-null
        // ucid; several rows may still have a NULL ucid. With ifNotExists false, SQLite raises an
        // error if USERS already exists.
        db.execSQL("CREATE TABLE " + constraint + "'USERS' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'UCID' TEXT UNIQUE," + // 1: ucid
                "'NICK_NAME' TEXT," + // 2: nick_name
                "'AVATAR_URL' TEXT," + // 3: avatar_url
                "'ORG_NAME' TEXT," + // 4: org_name
                "'PHONE' TEXT," + // 5: phone
                "'CHAT_STATUS' INTEGER," + // 6: chat_status
                "'USER_TYPE' INTEGER," + // 7: user_type
                "'USER_STATUS' INTEGER," + // 8: user_status
                "'REMARK' TEXT," + // 9: remark
                "'SEX' TEXT);"); // 10: sex
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a USERS table that is not there raises an error from
        // SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USERS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Users entity) {
        // Cleared first because every field below is bound only when non-null. Without clearing, a
        // null field could carry over the previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ucid = entity.getUcid();
        if (ucid != null) {
            // ucid binds at parameter 2, one above its ordinal. A value already present in another
            // row makes a plain insert fail on the UNIQUE column.
            stmt.bindString(2, ucid);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(3, nick_name);
        }

        String avatar_url = entity.getAvatar_url();
        if (avatar_url != null) {
            stmt.bindString(4, avatar_url);
        }

        String org_name = entity.getOrg_name();
        if (org_name != null) {
            stmt.bindString(5, org_name);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }

        Integer chat_status = entity.getChat_status();
        if (chat_status != null) {
            // The three Integer status fields are widened to long for binding and narrowed back
            // with getInt on read.
            stmt.bindLong(7, chat_status);
        }

        Integer user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindLong(8, user_type);
        }

        Integer user_status = entity.getUser_status();
        if (user_status != null) {
            stmt.bindLong(9, user_status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(11, sex);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null rather than being read as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Users readEntity(Cursor cursor, int offset) {
        // The values go positionally to the Users constructor in column order 0 to 10, each NULL
        // becoming null. If this entity's columns start at offset 2, for example, remark is read
        // from cursor column 11 and sex from column 12.
        Users entity = new Users( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ucid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nick_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // org_name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // chat_status
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // user_type
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // user_status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // sex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Users entity, int offset) {
        // Overwrites every field of the given instance, including id, so a reused Users keeps
        // nothing from its earlier row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUcid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrg_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChat_status(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUser_type(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUser_status(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSex(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(Users entity, long rowId) {
        // rowId is the id SQLite assigned to the insert. Writing it into the entity makes getKey
        // return it from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Users entity) {
        if (entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key back into entities after insert
        // through updateKeyAfterInsert.
        return true;
    }

}
