// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity.OptionsConvert;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity.PointsConvert;
import com.veltavo.tianbing.mvp.entity.OutBoxTaskEntity.TagsConvert;
import com.veltavo.tianbing.mvp.entity.TagRecommendEntity;

/** 
 * DAO for table "OUT_BOX_TASK_ENTITY".
*/
public class OutBoxTaskEntityDao extends AbstractDao<OutBoxTaskEntity, Long> {

    /**
     * The quoted table name is also written out in createTable and dropTable, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "OUT_BOX_TASK_ENTITY";

    /**
     * Properties of entity OutBoxTaskEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal fixes the column's place in createTable, its bind index (ordinal
         * plus one) and its cursor offset; all three must stay aligned.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Tag and EditType are primitive ints, so their columns are NOT NULL and always bound.
         */
        public final static Property Tag = new Property(1, int.class, "tag", false, "TAG");
        public final static Property Sweetid = new Property(2, String.class, "sweetid", false, "SWEETID");
        public final static Property EditType = new Property(3, int.class, "editType", false, "EDIT_TYPE");
        /**
         * Options, Points and Tags are typed String here because they are stored as the text their
         * converters produce, not as their in-memory collection types.
         */
        public final static Property Options = new Property(4, String.class, "options", false, "OPTIONS");
        public final static Property Points = new Property(5, String.class, "points", false, "POINTS");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Brief = new Property(7, String.class, "brief", false, "BRIEF");
        /**
         * TAGS is the last column, so statement index 9 and cursor offset 8 belong to it.
         */
        public final static Property Tags = new Property(8, String.class, "tags", false, "TAGS");
    }

    /**
     * Each structured field has its own converter, shared by the bind and read paths so that a
     * value written by one is read back by the same converter.
     */
    private final OptionsConvert optionsConverter = new OptionsConvert();
    private final PointsConvert pointsConverter = new PointsConvert();
    private final TagsConvert tagsConverter = new TagsConvert();

    public OutBoxTaskEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OutBoxTaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TAG and EDIT_TYPE are declared NOT NULL to match their primitive fields. The three
        // converted fields and the plain strings may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OUT_BOX_TASK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" INTEGER NOT NULL ," + // 1: tag
                "\"SWEETID\" TEXT," + // 2: sweetid
                "\"EDIT_TYPE\" INTEGER NOT NULL ," + // 3: editType
                "\"OPTIONS\" TEXT," + // 4: options
                "\"POINTS\" TEXT," + // 5: points
                "\"TITLE\" TEXT," + // 6: title
                "\"BRIEF\" TEXT," + // 7: brief
                "\"TAGS\" TEXT);"); // 8: tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OUT_BOX_TASK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement. The nine indexes follow createTable's column order, so
     * adding a column means updating this method, the other bindValues, both readEntity overloads
     * and Properties together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OutBoxTaskEntity entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // makes each skipped field NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int tag is widened to long for binding; for example, tag 3 is stored as 3.
        stmt.bindLong(2, entity.getTag());
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(3, sweetid);
        }
        stmt.bindLong(4, entity.getEditType());
        // A null map leaves OPTIONS NULL; only a non-null map passes through optionsConverter.
        HashMap<String, Object> options = entity.getOptions();
        if (options != null) {
            stmt.bindString(5, optionsConverter.convertToDatabaseValue(options));
        }
        // The list of Points is stored as one TEXT value built by pointsConverter, not as separate
        // rows.
        ArrayList<Point> points = entity.getPoints();
        if (points != null) {
            stmt.bindString(6, pointsConverter.convertToDatabaseValue(points));
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(8, brief);
        }
        // Like options and points, a null tags list binds nothing, and readEntity turns that NULL
        // back into null without calling the converter.
        ArrayList<TagRecommendEntity.ListsBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(9, tagsConverter.convertToDatabaseValue(tags));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the two must bind
     * identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OutBoxTaskEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTag());
        String sweetid = entity.getSweetid();
        if (sweetid != null) {
            stmt.bindString(3, sweetid);
        }
        stmt.bindLong(4, entity.getEditType());
        HashMap<String, Object> options = entity.getOptions();
        if (options != null) {
            stmt.bindString(5, optionsConverter.convertToDatabaseValue(options));
        }
        ArrayList<Point> points = entity.getPoints();
        if (points != null) {
            stmt.bindString(6, pointsConverter.convertToDatabaseValue(points));
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(8, brief);
        }
        ArrayList<TagRecommendEntity.ListsBean> tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(9, tagsConverter.convertToDatabaseValue(tags));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0. For example, if this entity's columns start at position 4 of a
        // joined cursor, the id is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OutBoxTaskEntity readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly with getInt. Each nullable column is checked with
        // isNull first, so a converter never receives a null string.
        OutBoxTaskEntity entity = new OutBoxTaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // tag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sweetid
            cursor.getInt(offset + 3), // editType
            cursor.isNull(offset + 4) ? null : optionsConverter.convertToEntityProperty(cursor.getString(offset + 4)), // options
            cursor.isNull(offset + 5) ? null : pointsConverter.convertToEntityProperty(cursor.getString(offset + 5)), // points
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brief
            cursor.isNull(offset + 8) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 8)) // tags
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OutBoxTaskEntity entity, int offset) {
        // Updates an existing instance in place with the same column-to-field mapping as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTag(cursor.getInt(offset + 1));
        entity.setSweetid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEditType(cursor.getInt(offset + 3));
        // Each converter call here builds a new collection from the stored text rather than
        // filling the entity's current one.
        entity.setOptions(cursor.isNull(offset + 4) ? null : optionsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setPoints(cursor.isNull(offset + 5) ? null : pointsConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrief(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTags(cursor.isNull(offset + 8) ? null : tagsConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OutBoxTaskEntity entity, long rowId) {
        // rowId is the _id SQLite chose when the id was null (or the one that was bound); storing
        // it makes the entity keyed for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OutBoxTaskEntity entity) {
        // Returns null for a null entity rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OutBoxTaskEntity entity) {
        // entity must be non-null here, since getId is called without a check. A null id marks an
        // entity that was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true fits the setter-based in-place readEntity, so loaded task entities may be
        // modified and saved again.
        return true;
    }
    
}
