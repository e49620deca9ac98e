// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;

/** 
 * DAO for table "AUDIO_ENTITY".
*/
public class AudioEntityDao extends AbstractDao<AudioEntity, Long> {

    /**
     * The table name quoted in the SQL below; the column names come from the Properties entries.
     */
    public static final String TABLENAME = "AUDIO_ENTITY";

    /**
     * Properties of entity AudioEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its ordinal: the cursor column after the row offset, and
         * one less than its bind index. The last argument is the column name. Id is the primary
         * key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FeedId = new Property(1, String.class, "feedId", false, "FEED_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property AlbumUrl = new Property(3, String.class, "albumUrl", false, "ALBUM_URL");
        public final static Property ArtistUrl = new Property(4, String.class, "artistUrl", false, "ARTIST_URL");
        public final static Property OriginUrl = new Property(5, String.class, "originUrl", false, "ORIGIN_URL");
        public final static Property Lyric = new Property(6, String.class, "lyric", false, "LYRIC");
        public final static Property Timelength = new Property(7, String.class, "timelength", false, "TIMELENGTH");
        public final static Property Brief = new Property(8, String.class, "brief", false, "BRIEF");
        /**
         * long.class fields are primitives, so their columns are NOT NULL and bindValues always
         * binds them.
         */
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property BitListJson = new Property(11, String.class, "bitListJson", false, "BIT_LIST_JSON");
        public final static Property OwnerJson = new Property(12, String.class, "ownerJson", false, "OWNER_JSON");
        /**
         * Booleans are stored as INTEGER 1 or 0 and read back as true for any nonzero value.
         */
        public final static Property Cache = new Property(13, boolean.class, "cache", false, "CACHE");
        public final static Property CacheUrl = new Property(14, String.class, "cacheUrl", false, "CACHE_URL");
        public final static Property Download = new Property(15, boolean.class, "download", false, "DOWNLOAD");
        public final static Property DownloadUrl = new Property(16, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property DownloadTime = new Property(17, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property Ext01 = new Property(18, String.class, "ext01", false, "EXT01");
        public final static Property Ext02 = new Property(19, String.class, "ext02", false, "EXT02");
    }

    public AudioEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes daoSession to the base class.
     */
    public AudioEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement reads CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, the bind indexes and the cursor
        // offsets below. _id is an INTEGER PRIMARY KEY, which SQLite uses as the rowid, so an
        // insert with no id bound gets a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FEED_ID\" TEXT," + // 1: feedId
                "\"TITLE\" TEXT," + // 2: title
                "\"ALBUM_URL\" TEXT," + // 3: albumUrl
                "\"ARTIST_URL\" TEXT," + // 4: artistUrl
                "\"ORIGIN_URL\" TEXT," + // 5: originUrl
                "\"LYRIC\" TEXT," + // 6: lyric
                "\"TIMELENGTH\" TEXT," + // 7: timelength
                "\"BRIEF\" TEXT," + // 8: brief
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 9: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 10: updateTime
                "\"BIT_LIST_JSON\" TEXT," + // 11: bitListJson
                "\"OWNER_JSON\" TEXT," + // 12: ownerJson
                "\"CACHE\" INTEGER NOT NULL ," + // 13: cache
                "\"CACHE_URL\" TEXT," + // 14: cacheUrl
                "\"DOWNLOAD\" INTEGER NOT NULL ," + // 15: download
                "\"DOWNLOAD_URL\" TEXT," + // 16: downloadUrl
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 17: downloadTime
                "\"EXT01\" TEXT," + // 18: ext01
                "\"EXT02\" TEXT);"); // 19: ext02
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table is then a no-op rather than an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioEntity entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first makes a skipped column NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so the database assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indexes are 1-based, ordinal plus one: feedId, ordinal 1, binds at 2.
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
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
        String originUrl = entity.getOriginUrl();
        if (originUrl != null) {
            stmt.bindString(6, originUrl);
        }
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(7, lyric);
        }
        String timelength = entity.getTimelength();
        if (timelength != null) {
            stmt.bindString(8, timelength);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(9, brief);
        }
        // The two times are primitives and are bound every time, including 0.
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        // The JSON fields are bound as the text the entity holds; nothing here parses them.
        String bitListJson = entity.getBitListJson();
        if (bitListJson != null) {
            stmt.bindString(12, bitListJson);
        }
        String ownerJson = entity.getOwnerJson();
        if (ownerJson != null) {
            stmt.bindString(13, ownerJson);
        }
        // cache binds 1 for true and 0 for false, matching the nonzero test on read.
        stmt.bindLong(14, entity.getCache() ? 1L: 0L);
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(15, cacheUrl);
        }
        // download is bound like cache, as 1 or 0.
        stmt.bindLong(16, entity.getDownload() ? 1L: 0L);
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(17, downloadUrl);
        }
        stmt.bindLong(18, entity.getDownloadTime());
        String ext01 = entity.getExt01();
        if (ext01 != null) {
            stmt.bindString(19, ext01);
        }
        String ext02 = entity.getExt02();
        if (ext02 != null) {
            stmt.bindString(20, ext02);
        }
    }

    /**
     * The same bindings for the platform SQLiteStatement. Both overloads must change together
     * whenever a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String feedId = entity.getFeedId();
        if (feedId != null) {
            stmt.bindString(2, feedId);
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
        String originUrl = entity.getOriginUrl();
        if (originUrl != null) {
            stmt.bindString(6, originUrl);
        }
        String lyric = entity.getLyric();
        if (lyric != null) {
            stmt.bindString(7, lyric);
        }
        String timelength = entity.getTimelength();
        if (timelength != null) {
            stmt.bindString(8, timelength);
        }
        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(9, brief);
        }
        stmt.bindLong(10, entity.getCreateTime());
        stmt.bindLong(11, entity.getUpdateTime());
        String bitListJson = entity.getBitListJson();
        if (bitListJson != null) {
            stmt.bindString(12, bitListJson);
        }
        String ownerJson = entity.getOwnerJson();
        if (ownerJson != null) {
            stmt.bindString(13, ownerJson);
        }
        stmt.bindLong(14, entity.getCache() ? 1L: 0L);
        String cacheUrl = entity.getCacheUrl();
        if (cacheUrl != null) {
            stmt.bindString(15, cacheUrl);
        }
        stmt.bindLong(16, entity.getDownload() ? 1L: 0L);
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(17, downloadUrl);
        }
        stmt.bindLong(18, entity.getDownloadTime());
        String ext01 = entity.getExt01();
        if (ext01 != null) {
            stmt.bindString(19, ext01);
        }
        String ext02 = entity.getExt02();
        if (ext02 != null) {
            stmt.bindString(20, ext02);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AudioEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The arguments must
        // therefore follow the column order and the entity constructor's parameter order exactly.
        // Nullable columns map NULL to null, and NOT NULL columns are read directly.
        AudioEntity entity = new AudioEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // feedId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // albumUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // artistUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // originUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lyric
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // timelength
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // brief
            cursor.getLong(offset + 9), // createTime
            cursor.getLong(offset + 10), // updateTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bitListJson
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ownerJson
            cursor.getShort(offset + 13) != 0, // cache
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cacheUrl
            cursor.getShort(offset + 15) != 0, // download
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // downloadUrl
            cursor.getLong(offset + 17), // downloadTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ext01
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // ext02
        );
        return entity;
    }
     
    /**
     * Fills an existing entity from the row instead of creating one, with the same offsets and
     * NULL handling as the constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, AudioEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtistUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLyric(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimelength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrief(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setBitListJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOwnerJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // The INTEGER flag reads as nonzero means true, so 1 gives true and 0 gives false.
        entity.setCache(cursor.getShort(offset + 13) != 0);
        entity.setCacheUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDownload(cursor.getShort(offset + 15) != 0);
        entity.setDownloadUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDownloadTime(cursor.getLong(offset + 17));
        entity.setExt01(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setExt02(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /**
     * After an insert, the new row id becomes the entity's id, so later updates and deletes can
     * find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(AudioEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity gives a null key.
     */
    @Override
    public Long getKey(AudioEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, e.g. after an insert or a load.
     */
    @Override
    public boolean hasKey(AudioEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class write into entities, as updateKeyAfterInsert does when it
     * stores the new row id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
