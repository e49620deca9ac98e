// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.mvp.entity.DraftEntity;

/** 
 * DAO for table "DRAFT_ENTITY".
*/
public class DraftEntityDao extends AbstractDao<DraftEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable. These are separate literals,
     * so renaming only one leaves queries and the schema pointing at different tables.
     */
    public static final String TABLENAME = "DRAFT_ENTITY";

    /**
     * Properties of entity DraftEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal must equal the column's position in createTable and the cursor
         * offset used by readEntity. The bind index is the ordinal plus one, because SQLite
         * statement parameters start at 1. Id is the only key property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Draftid is the only column declared UNIQUE. A plain insert of a second row with the same
         * non-null draftid fails with a constraint error. In SQLite, rows whose draftid is NULL
         * never collide with each other.
         */
        public final static Property Draftid = new Property(1, String.class, "draftid", false, "DRAFTID");
        public final static Property Feedid = new Property(2, String.class, "feedid", false, "FEEDID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        /**
         * Update_time, Step, Create_time and Words_count use primitive types. That is why their
         * columns are NOT NULL, why bindValues binds them unconditionally, and why readEntity
         * reads them without an isNull check.
         */
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Richtext_content = new Property(6, String.class, "richtext_content", false, "RICHTEXT_CONTENT");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Brief = new Property(8, String.class, "brief", false, "BRIEF");
        public final static Property Step = new Property(9, int.class, "step", false, "STEP");
        public final static Property Create_time = new Property(10, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Ext_json = new Property(11, String.class, "ext_json", false, "EXT_JSON");
        public final static Property Source = new Property(12, String.class, "source", false, "SOURCE");
        public final static Property Sweetid = new Property(13, String.class, "sweetid", false, "SWEETID");
        public final static Property Words_count = new Property(14, int.class, "words_count", false, "WORDS_COUNT");
        /**
         * Content_snap has the last ordinal, 15, so each row has 16 columns. A new property would
         * take ordinal 16 and must be added at the same position in createTable, both bindValues
         * overloads and both readEntity methods.
         */
        public final static Property Content_snap = new Property(15, String.class, "content_snap", false, "CONTENT_SNAP");
    }

    /**
     * Builds the DAO from its DaoConfig alone, with no owning DaoSession.
     */
    public DraftEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public DraftEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if DRAFT_ENTITY already exists. With true, a
        // repeated call leaves the existing table and its rows untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid. Inserting NULL there, as
        // bindValues does when getId() is null, makes SQLite choose a new id, which then reaches
        // the entity through updateKeyAfterInsert.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DRAFTID\" TEXT UNIQUE ," + // 1: draftid
                "\"FEEDID\" TEXT," + // 2: feedid
                "\"TYPE\" TEXT," + // 3: type
                "\"TITLE\" TEXT," + // 4: title
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"RICHTEXT_CONTENT\" TEXT," + // 6: richtext_content
                "\"CONTENT\" TEXT," + // 7: content
                "\"BRIEF\" TEXT," + // 8: brief
                "\"STEP\" INTEGER NOT NULL ," + // 9: step
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 10: create_time
                "\"EXT_JSON\" TEXT," + // 11: ext_json
                "\"SOURCE\" TEXT," + // 12: source
                "\"SWEETID\" TEXT," + // 13: sweetid
                "\"WORDS_COUNT\" INTEGER NOT NULL ," + // 14: words_count
                "\"CONTENT_SNAP\" TEXT);"); // 15: content_snap
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, the DROP fails when the table is absent; with it, a missing table is
        // ignored. Either way, every stored row is gone once it succeeds.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftEntity entity) {
        // Null fields below are skipped rather than bound, and AbstractDao reuses its statements.
        // Clearing first makes every skipped parameter NULL instead of a value left over from the
        // previous entity.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so the row gets a fresh rowid. A non-null id targets
        // that exact _id, so a plain insert of an id already present fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String draftid = entity.getDraftid();
        if (draftid != null) {
            stmt.bindString(2, draftid);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(3, feedid);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        // Primitive fields are bound with no null check, each at its ordinal plus one. For
        // example, update_time with ordinal 5 goes to parameter 6, step with ordinal 9 to
        // parameter 10, and words_count with ordinal 14 to parameter 15.
        stmt.bindLong(6, entity.getUpdate_time());
        String richtext_content = entity.getRichtext_content();
        if (richtext_content != null) {
            stmt.bindString(7, richtext_content);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(9, brief);
        }
        stmt.bindLong(10, entity.getStep());
        stmt.bindLong(11, entity.getCreate_time());
        String ext_json = entity.getExt_json();
        if (ext_json != null) {
            stmt.bindString(12, ext_json);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(14, sweetid);
        }
        stmt.bindLong(15, entity.getWords_count());
        String content_snap = entity.getContent_snap();
        if (content_snap != null) {
            // content_snap, ordinal 15, fills the last parameter, 16, matching the sixteen columns
            // listed in createTable.
            stmt.bindString(16, content_snap);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftEntity entity) {
        // Binds the same values in the same order for a raw Android SQLiteStatement. Both
        // overloads must stay identical in parameter numbering, or inserts through one path would
        // put values into the wrong columns.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String draftid = entity.getDraftid();
        if (draftid != null) {
            stmt.bindString(2, draftid);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(3, feedid);
        }
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getUpdate_time());
        String richtext_content = entity.getRichtext_content();
        if (richtext_content != null) {
            stmt.bindString(7, richtext_content);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(9, brief);
        }
        stmt.bindLong(10, entity.getStep());
        stmt.bindLong(11, entity.getCreate_time());
        String ext_json = entity.getExt_json();
        if (ext_json != null) {
            stmt.bindString(12, ext_json);
        }
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(13, source);
        }
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(14, sweetid);
        }
        stmt.bindLong(15, entity.getWords_count());
        String content_snap = entity.getContent_snap();
        if (content_snap != null) {
            stmt.bindString(16, content_snap);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of columns. The offset shifts that
        // block when the row also holds other columns; for example, offset 5 reads _id from column
        // 5. A NULL _id yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DraftEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity from columns offset through offset + 15 in ordinal order. Nullable
        // columns map NULL to Java null, while update_time, step, create_time and words_count are
        // read straight into primitives. For example, with offset 0, title comes from column 4 and
        // content_snap from column 15.
        DraftEntity entity = new DraftEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // draftid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feedid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.getLong(offset + 5), // update_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // richtext_content
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // brief
            cursor.getInt(offset + 9), // step
            cursor.getLong(offset + 10), // create_time
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext_json
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // source
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sweetid
            cursor.getInt(offset + 14), // words_count
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // content_snap
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DraftEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, so no earlier field value survives. The offsets here must match the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDraftid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeedid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setRichtext_content(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrief(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStep(cursor.getInt(offset + 9));
        entity.setCreate_time(cursor.getLong(offset + 10));
        entity.setExt_json(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSource(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSweetid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWords_count(cursor.getInt(offset + 14));
        entity.setContent_snap(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DraftEntity entity, long rowId) {
        // Copies SQLite's new rowid into the entity, so later update, delete or refresh calls by
        // key reach the row just inserted. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DraftEntity entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DraftEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // A false result means the entity has no _id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be changed in place,
        // which the setter-based readEntity and updateKeyAfterInsert both do.
        return true;
    }
    
}
