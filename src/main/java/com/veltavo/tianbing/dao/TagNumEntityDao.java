// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.mvp.entity.TagNumEntity;

/** 
 * DAO for table "TAG_NUM_ENTITY".
*/
public class TagNumEntityDao extends AbstractDao<TagNumEntity, Long> {

    /**
     * greenDAO's DaoConfig reads this by reflection to name the table, while createTable and
     * dropTable repeat the same name literally, so they must change together.
     */
    public static final String TABLENAME = "TAG_NUM_ENTITY";

    /**
     * Properties of entity TagNumEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 set both the column order and the cursor offsets, and bindValues uses
         * each ordinal plus one; contentNum is a primitive int, hence its NOT NULL column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TagId = new Property(1, String.class, "tagId", false, "TAG_ID");
        public final static Property SweetId = new Property(2, String.class, "sweetId", false, "SWEET_ID");
        public final static Property ContentNum = new Property(3, int.class, "contentNum", false, "CONTENT_NUM");
    }

    public TagNumEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TagNumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index uses the same constraint string, so a repeat call with ifNotExists true
        // skips both statements. SQLite treats NULLs in a unique index as distinct, so two rows
        // with equal tagId and a null sweetId do not collide. On a replace, the conflicting row is
        // deleted together with its _id, and the new row takes the entity's id or a freshly
        // assigned one.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_NUM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG_ID\" TEXT," + // 1: tagId
                "\"SWEET_ID\" TEXT," + // 2: sweetId
                "\"CONTENT_NUM\" INTEGER NOT NULL );"); // 3: contentNum
        // Add Indexes
        // One row per tagId + sweetId: insertOrReplace of a new row replaces the old one.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TAG_NUM_ENTITY_TAG_ID_SWEET_ID ON \"TAG_NUM_ENTITY\"" +
                " (\"TAG_ID\" ASC,\"SWEET_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique index together with the table and all its rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_NUM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagNumEntity entity) {
        // Cleared first because statements are reused: a null tagId or sweetId is skipped below
        // and would otherwise keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves _id NULL, so SQLite chooses the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        String sweetId = entity.getSweetId();
        if (sweetId != null) {
            stmt.bindString(3, sweetId);
        }
        // contentNum is bound unconditionally, so an unset count is stored as 0.
        stmt.bindLong(4, entity.getContentNum());
    }

    /**
     * Must stay in step with the DatabaseStatement version above; the two differ only in the
     * statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagNumEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindString(2, tagId);
        }
        String sweetId = entity.getSweetId();
        if (sweetId != null) {
            stmt.bindString(3, sweetId);
        }
        stmt.bindLong(4, entity.getContentNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in a possibly joined row; NULL gives
        // null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TagNumEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional and follow the ordinals; contentNum is read without
        // an isNull check because its column is NOT NULL.
        TagNumEntity entity = new TagNumEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sweetId
            cursor.getInt(offset + 3) // contentNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TagNumEntity entity, int offset) {
        // Refreshes an existing instance in place, overwriting all four fields from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSweetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentNum(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TagNumEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert, equal to _id because _id aliases rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TagNumEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TagNumEntity entity) {
        // entity must be non-null here, unlike getKey; false means it has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
