// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.media.mvp.model.entity.PlayHistoryEntity;

/** 
 * DAO for table "PLAY_HISTORY_ENTITY".
*/
public class PlayHistoryEntityDao extends AbstractDao<PlayHistoryEntity, Long> {

    /**
     * The quoted table name is also written out in createTable and dropTable, so renaming the
     * table means changing those strings as well.
     */
    public static final String TABLENAME = "PLAY_HISTORY_ENTITY";

    /**
     * Properties of entity PlayHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property ordinal is the column's position: bind index is ordinal plus one and cursor
         * offset is offset plus ordinal. For example, Position is ordinal 6, bind index 7 and
         * cursor column offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Feedid = new Property(1, String.class, "feedid", false, "FEEDID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property AlbumUrl = new Property(3, String.class, "albumUrl", false, "ALBUM_URL");
        public final static Property ArtistUrl = new Property(4, String.class, "artistUrl", false, "ARTIST_URL");
        /**
         * Timelength is kept as a String, so it is stored and read back as text without any
         * numeric conversion.
         */
        public final static Property Timelength = new Property(5, String.class, "timelength", false, "TIMELENGTH");
        /**
         * Position is a primitive long, so POSITION is NOT NULL and is bound on every write.
         */
        public final static Property Position = new Property(6, long.class, "position", false, "POSITION");
        /**
         * LastTime is a Date but is stored as an INTEGER of milliseconds since the epoch.
         */
        public final static Property LastTime = new Property(7, java.util.Date.class, "lastTime", false, "LAST_TIME");
        /**
         * FeedBeanJson is stored as plain TEXT with no converter; any parsing of it happens
         * outside this class.
         */
        public final static Property FeedBeanJson = new Property(8, String.class, "feedBeanJson", false, "FEED_BEAN_JSON");
    }

    public PlayHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PlayHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and POSITION carry constraints; every other column accepts NULL to match its
        // nullable field.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAY_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEEDID\" TEXT," + // 1: feedid
                "\"TITLE\" TEXT," + // 2: title
                "\"ALBUM_URL\" TEXT," + // 3: albumUrl
                "\"ARTIST_URL\" TEXT," + // 4: artistUrl
                "\"TIMELENGTH\" TEXT," + // 5: timelength
                "\"POSITION\" INTEGER NOT NULL ," + // 6: position
                "\"LAST_TIME\" INTEGER," + // 7: lastTime
                "\"FEED_BEAN_JSON\" TEXT);"); // 8: feedBeanJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAY_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement. Indexes 1 to 9 follow the createTable column order and
     * must stay in step with both readEntity overloads.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PlayHistoryEntity entity) {
        // Statements are reused, and null fields are skipped rather than bound. Clearing first
        // makes each skipped field NULL instead of a value left from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(2, feedid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String albumUrl = entity.getAlbumUrl();
        if (albumUrl != null) {
            stmt.bindString(4, albumUrl);
        }
        String artistUrl = entity.getArtistUrl();
        if (artistUrl != null) {
            stmt.bindString(5, artistUrl);
        }
        String timelength = entity.getTimelength();
        if (timelength != null) {
            stmt.bindString(6, timelength);
        }
        // Always bound, because a primitive long cannot be null.
        stmt.bindLong(7, entity.getPosition());
        // The Date becomes its getTime() value; for example, a Date of 1500 ms after the epoch is
        // stored as 1500, and a null Date leaves LAST_TIME NULL.
        java.util.Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(8, lastTime.getTime());
        }
        String feedBeanJson = entity.getFeedBeanJson();
        if (feedBeanJson != null) {
            stmt.bindString(9, feedBeanJson);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must be changed
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PlayHistoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String feedid = entity.getFeedid();
        if (feedid != null) {
            stmt.bindString(2, feedid);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String albumUrl = entity.getAlbumUrl();
        if (albumUrl != null) {
            stmt.bindString(4, albumUrl);
        }
        String artistUrl = entity.getArtistUrl();
        if (artistUrl != null) {
            stmt.bindString(5, artistUrl);
        }
        String timelength = entity.getTimelength();
        if (timelength != null) {
            stmt.bindString(6, timelength);
        }
        stmt.bindLong(7, entity.getPosition());
        java.util.Date lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(8, lastTime.getTime());
        }
        String feedBeanJson = entity.getFeedBeanJson();
        if (feedBeanJson != null) {
            stmt.bindString(9, feedBeanJson);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor: 0 for a direct query, larger
        // when rows are joined.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PlayHistoryEntity readEntity(Cursor cursor, int offset) {
        // Each String column is checked with isNull so that NULL gives null. POSITION is read
        // directly because it is NOT NULL, and LAST_TIME is turned back into a Date from its
        // millisecond value.
        PlayHistoryEntity entity = new PlayHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // artistUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // timelength
            cursor.getLong(offset + 6), // position
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // lastTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // feedBeanJson
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PlayHistoryEntity entity, int offset) {
        // Refreshes an existing instance through its setters, reading the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtistUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimelength(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosition(cursor.getLong(offset + 6));
        // A stored value of 1500 becomes new Date(1500), the same instant that was bound; NULL
        // stays null.
        entity.setLastTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setFeedBeanJson(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PlayHistoryEntity entity, long rowId) {
        // rowId is the _id SQLite used for the new row, which it picks itself when the id was
        // bound as NULL.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PlayHistoryEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PlayHistoryEntity entity) {
        // The entity must be non-null. A null id means the row has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true fits the setters used by the in-place readEntity, so loaded history
        // entries may be changed and saved back.
        return true;
    }
    
}
