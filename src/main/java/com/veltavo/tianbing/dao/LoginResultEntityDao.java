// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.mvp.entity.LoginResultEntity;
import com.veltavo.tianbing.mvp.entity.LoginResultEntity.UserInfoConverter;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;

/** 
 * DAO for table "LOGIN_RESULT_ENTITY".
*/
public class LoginResultEntityDao extends AbstractDao<LoginResultEntity, Long> {

    /**
     * The quoted table name is also written out in createTable and dropTable, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "LOGIN_RESULT_ENTITY";

    /**
     * Properties of entity LoginResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. It must match the column order in
         * createTable, the bind index minus one in bindValues, and the cursor offset in
         * readEntity. Id is the only primary key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Activate is a primitive boolean, so its column is NOT NULL and bindValues always binds
         * it.
         */
        public final static Property Activate = new Property(1, boolean.class, "activate", false, "ACTIVATE");
        public final static Property Sweetid = new Property(2, String.class, "sweetid", false, "SWEETID");
        public final static Property Sessionid = new Property(3, String.class, "sessionid", false, "SESSIONID");
        /**
         * USER_INFO holds the String that userInfoConverter makes from a UserInfoEntity, which is
         * why the Property type is String rather than the entity type.
         */
        public final static Property UserInfo = new Property(4, String.class, "userInfo", false, "USER_INFO");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity overloads, so
     * writing and reading use the same String form.
     */
    private final UserInfoConverter userInfoConverter = new UserInfoConverter();

    public LoginResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LoginResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so a row inserted with a NULL id gets its rowid from SQLite.
        // For example, the first row in an empty table gets 1, and updateKeyAfterInsert copies
        // that value back.
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_RESULT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACTIVATE\" INTEGER NOT NULL ," + // 1: activate
                "\"SWEETID\" TEXT," + // 2: sweetid
                "\"SESSIONID\" TEXT," + // 3: sessionid
                "\"USER_INFO\" TEXT);"); // 4: userInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement for one entity; bind index n belongs to the column with
     * Property ordinal n-1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginResultEntity entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // resets every parameter to NULL; without it, a null field would keep the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(2, entity.getActivate() ? 1L: 0L);
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(3, sweetid);
        }
        String sessionid = entity.getSessionid();
        if (sessionid != null) {
            stmt.bindString(4, sessionid);
        }
        UserInfoEntity userInfo = entity.getUserInfo();
        if (userInfo != null) {
            // The converter is only called with a non-null UserInfoEntity; a null one leaves
            // USER_INFO as NULL.
            stmt.bindString(5, userInfoConverter.convertToDatabaseValue(userInfo));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw SQLiteStatement; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginResultEntity entity) {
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
        UserInfoEntity userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(5, userInfoConverter.convertToDatabaseValue(userInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is 0 for a plain query and
        // higher when rows are joined; for example, offset 5 reads the key from column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LoginResultEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that a NULL comes back as null rather than
        // 0. The converter only receives a non-null USER_INFO string.
        LoginResultEntity entity = new LoginResultEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getShort(offset + 1) != 0, // activate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sweetid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sessionid
            cursor.isNull(offset + 4) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 4)) // userInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoginResultEntity entity, int offset) {
        // Refreshes an existing instance in place through its setters, reading the same columns at
        // the same offsets as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setActivate(cursor.getShort(offset + 1) != 0);
        entity.setSweetid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSessionid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserInfo(cursor.isNull(offset + 4) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 4)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoginResultEntity entity, long rowId) {
        // rowId is the value SQLite assigned to _id; storing it in the entity lets a later update
        // or delete find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoginResultEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoginResultEntity entity) {
        // Unlike getKey, this calls getId directly, so entity must be non-null. A null id means
        // the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the setters used by the in-place readEntity, so loaded instances
        // may be changed and written back.
        return true;
    }
    
}
