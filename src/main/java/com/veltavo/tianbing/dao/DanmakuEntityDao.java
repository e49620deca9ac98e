// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.media.mvp.model.entity.DanmakuEntity;

/** 
 * DAO for table "DANMAKU_ENTITY".
*/
public class DanmakuEntityDao extends AbstractDao<DanmakuEntity, Long> {

    /**
     * Table name read by greenDAO when it builds its queries; it must stay equal to the quoted
     * name in createTable and dropTable, or queries and DDL would target different tables.
     */
    public static final String TABLENAME = "DANMAKU_ENTITY";

    /**
     * Properties of entity DanmakuEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match three things: the column order in createTable, the bind
         * parameters in bindValues (ordinal plus one), and the cursor offsets in readEntity. Only
         * Id is the primary key, stored as "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feedid = new Property(1, String.class, "feedid", false, "FEEDID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        /**
         * Type is a primitive int, so it has no null state: its column is NOT NULL and bindValues
         * always binds it.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Ext = new Property(4, String.class, "ext", false, "EXT");
    }

    public DanmakuEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DanmakuEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "DANMAKU_ENTITY" (...),
        // so a call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY makes the id the SQLite rowid, so inserting with no id bound
        // lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"DANMAKU_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEEDID\" TEXT," + // 1: feedid
                "\"CONTENT\" TEXT," + // 2: content
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"EXT\" TEXT);"); // 4: ext
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DANMAKU_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DanmakuEntity entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing first a skipped parameter would keep the previous entity's value; a
        // cleared parameter binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQL parameters count from 1, so each index is the property ordinal plus one; for
            // example feedid, ordinal 1, goes to parameter 2.
            stmt.bindLong(1, id);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(2, feedid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // Bound with no null check because getType returns an int; the value is widened to long
        // for binding.
        stmt.bindLong(4, entity.getType());
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(5, ext);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DanmakuEntity entity) {
        // Binds exactly as the DatabaseStatement overload but on the raw Android statement; when a
        // column changes, both overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(2, feedid);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getType());
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(5, ext);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so offset + 0 is the id
        // column; a NULL id returns null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DanmakuEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks are needed because Cursor.getLong and getString give 0 or null for
        // NULL in ways that can't be told apart from stored values; type skips the check since its
        // column can't be NULL.
        DanmakuEntity entity = new DanmakuEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // ext
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DanmakuEntity entity, int offset) {
        // Fills an existing instance in place from the same offsets, so every field, including
        // null ones, is overwritten.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setExt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DanmakuEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity so later updates and deletes can find
        // the row; for example the first insert into an empty table with a null id gives rowId 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DanmakuEntity entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DanmakuEntity entity) {
        // Calls getId without a null check, so the entity must not be null; true only once an id
        // is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets rows of this table be updated in place, not only inserted and deleted.
        return true;
    }
    
}
