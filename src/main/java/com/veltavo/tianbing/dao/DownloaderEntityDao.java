// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.media.mvp.model.entity.DownloaderEntity;

/** 
 * DAO for table "DOWNLOADER_ENTITY".
*/
public class DownloaderEntityDao extends AbstractDao<DownloaderEntity, Long> {

    /**
     * Table name greenDAO uses for this DAO's queries; it has to match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOADER_ENTITY";

    /**
     * Properties of entity DownloaderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must line up with the column order in createTable, the bind parameter
         * numbers (ordinal plus one) and the readEntity offsets; Id alone is the key, stored as
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, String.class, "feedId", false, "FEED_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        /**
         * DownloadId is a primitive long, so its column is NOT NULL and it is bound and read with
         * no null check.
         */
        public final static Property DownloadId = new Property(4, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property ExtField = new Property(5, String.class, "extField", false, "EXT_FIELD");
    }

    public DownloaderEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DownloaderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns the statement into CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already has the table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY ties the id to the SQLite rowid, so an entity inserted with a
        // null id gets a number assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOADER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" TEXT," + // 1: feedId
                "\"URL\" TEXT," + // 2: url
                "\"PATH\" TEXT," + // 3: path
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 4: downloadId
                "\"EXT_FIELD\" TEXT);"); // 5: extField
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOADER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloaderEntity entity) {
        // Needed because the statement is reused: a null field is skipped, not bound, and without
        // clearing it would keep the last entity's value; a cleared parameter is NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Parameters start at 1, one past the ordinal; for example path, ordinal 3, is
            // parameter 4, and extField, ordinal 5, is parameter 6.
            stmt.bindLong(1, id);
        }
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        // Always bound, with no null branch, because getDownloadId returns a long; a never-set
        // value is stored as 0.
        stmt.bindLong(5, entity.getDownloadId());
        String extField = entity.getExtField();
        if (extField != null) {
            stmt.bindString(6, extField);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloaderEntity entity) {
        // Binds exactly as the DatabaseStatement overload but on the raw Android statement; a
        // change to the columns has to be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(4, path);
        }
        stmt.bindLong(5, entity.getDownloadId());
        String extField = entity.getExtField();
        if (extField != null) {
            stmt.bindString(6, extField);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them and comes back as null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloaderEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so a NULL becomes Java null; downloadId
        // is read as a plain long because its column is NOT NULL.
        DownloaderEntity entity = new DownloaderEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // path
            cursor.getLong(offset + 4), // downloadId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // extField
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloaderEntity entity, int offset) {
        // Refreshes an existing instance from the row using the same offsets as the constructor
        // form, overwriting every field, including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDownloadId(cursor.getLong(offset + 4));
        entity.setExtField(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloaderEntity entity, long rowId) {
        // Writes the new rowid into the entity so later update and delete calls find this row; for
        // example inserting into a table whose highest rowid is 4, with a null id, typically gives
        // rowId 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloaderEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloaderEntity entity) {
        // Reads getId without a null check, so the entity must not be null; the result is true
        // only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets existing rows of this table be updated in place.
        return true;
    }
    
}
