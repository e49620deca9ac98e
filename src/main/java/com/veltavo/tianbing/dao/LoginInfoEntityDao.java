// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;

/** 
 * DAO for table "LOGIN_INFO_ENTITY".
*/
public class LoginInfoEntityDao extends AbstractDao<LoginInfoEntity, Long> {

    /**
     * The same name appears quoted in createTable and dropTable; all three must stay equal.
     */
    public static final String TABLENAME = "LOGIN_INFO_ENTITY";

    /**
     * Properties of entity LoginInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 12, and each gives the cursor offset and, plus one, the bind
         * parameter. Id is the only primary key, stored in _id, and Activate at ordinal 1 is a
         * boolean kept as an INTEGER.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Activate = new Property(1, boolean.class, "activate", false, "ACTIVATE");
        /**
         * No column here is declared UNIQUE. Several rows with the same sweetid can coexist, and
         * which one a query returns depends on the query.
         */
        public final static Property Sweetid = new Property(2, String.class, "sweetid", false, "SWEETID");
        public final static Property Sessionid = new Property(3, String.class, "sessionid", false, "SESSIONID");
        public final static Property Logintype = new Property(4, String.class, "logintype", false, "LOGINTYPE");
        /**
         * Timestamp is a primitive long, so its column is NOT NULL and it is bound and read
         * without null handling, like Activate.
         */
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public final static Property Area = new Property(9, String.class, "area", false, "AREA");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property Origin_name = new Property(11, String.class, "origin_name", false, "ORIGIN_NAME");
        /**
         * Unionid has the last ordinal, 12, so the table has thirteen columns and its parameter is
         * 13.
         */
        public final static Property Unionid = new Property(12, String.class, "unionid", false, "UNIONID");
    }

    /**
     * Builds the DAO from its DaoConfig only, with no DaoSession.
     */
    public LoginInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public LoginInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, calling this against an existing LOGIN_INFO_ENTITY table leaves it and its
        // rows as they are. With false, the CREATE fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must equal the property ordinals because cursors are read by position.
        // ACTIVATE and TIMESTAMP are NOT NULL because their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTIVATE\" INTEGER NOT NULL ," + // 1: activate
                "\"SWEETID\" TEXT," + // 2: sweetid
                "\"SESSIONID\" TEXT," + // 3: sessionid
                "\"LOGINTYPE\" TEXT," + // 4: logintype
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 5: timestamp
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"NAME\" TEXT," + // 7: name
                "\"SIGN\" TEXT," + // 8: sign
                "\"AREA\" TEXT," + // 9: area
                "\"PHONE\" TEXT," + // 10: phone
                "\"ORIGIN_NAME\" TEXT," + // 11: origin_name
                "\"UNIONID\" TEXT);"); // 12: unionid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false raises an error for a missing table. A successful drop removes every
        // stored login row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginInfoEntity entity) {
        // Skipped null fields must end up NULL, not as leftovers from the last entity bound to
        // this reused statement, so bindings are cleared before anything else.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns a new rowid to the row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The boolean is stored as 1L for true and 0L for false at parameter 2, matching ordinal
        // 1.
        stmt.bindLong(2, entity.getActivate() ? 1L: 0L);
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(3, sweetid);
        }
        String sessionid = entity.getSessionid();
        if (sessionid != null) {
            stmt.bindString(4, sessionid);
        }
        String logintype = entity.getLogintype();
        if (logintype != null) {
            stmt.bindString(5, logintype);
        }
        // timestamp, ordinal 5, is always bound at parameter 6 since the column is NOT NULL.
        stmt.bindLong(6, entity.getTimestamp());
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(10, area);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
        String origin_name = entity.getOrigin_name();
        if (origin_name != null) {
            stmt.bindString(12, origin_name);
        }
        String unionid = entity.getUnionid();
        if (unionid != null) {
            // unionid, ordinal 12, is the final parameter, 13.
            stmt.bindString(13, unionid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginInfoEntity entity) {
        // Identical binding for an Android SQLiteStatement. The parameter numbers must stay in
        // step with the DatabaseStatement overload and with createTable.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getActivate() ? 1L: 0L);
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(3, sweetid);
        }
        String sessionid = entity.getSessionid();
        if (sessionid != null) {
            stmt.bindString(4, sessionid);
        }
        String logintype = entity.getLogintype();
        if (logintype != null) {
            stmt.bindString(5, logintype);
        }
        stmt.bindLong(6, entity.getTimestamp());
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(10, area);
        }
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
        String origin_name = entity.getOrigin_name();
        if (origin_name != null) {
            stmt.bindString(12, origin_name);
        }
        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(13, unionid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at the start of this entity's columns, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginInfoEntity readEntity(Cursor cursor, int offset) {
        // Reads thirteen columns starting at offset. For example, with offset 0, activate comes
        // from column 1 as getShort != 0, so a stored 1 gives true and 0 gives false, and unionid
        // comes from column 12.
        LoginInfoEntity entity = new LoginInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // activate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sweetid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sessionid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logintype
            cursor.getLong(offset + 5), // timestamp
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // area
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // origin_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // unionid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginInfoEntity entity, int offset) {
        // Reassigns every field of the given entity from the row, using the same offsets as the
        // constructor-based readEntity, so no field keeps its earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivate(cursor.getShort(offset + 1) != 0);
        entity.setSweetid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogintype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArea(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrigin_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUnionid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginInfoEntity entity, long rowId) {
        // Writes the rowid chosen by SQLite back into the entity and returns it as the key, so the
        // just-inserted object can be updated or deleted by id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginInfoEntity entity) {
        // A null entity simply yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginInfoEntity entity) {
        // Dereferences entity without a check, so null throws NullPointerException. It returns
        // false for an entity whose id has not been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao modify entity objects in place, which updateKeyAfterInsert and the
        // setter-based readEntity require.
        return true;
    }
    
}
