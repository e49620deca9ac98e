// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.media.mvp.model.entity.AudioHistoryEntity;

/** 
 * DAO for table "AUDIO_HISTORY_ENTITY".
*/
public class AudioHistoryEntityDao extends AbstractDao<AudioHistoryEntity, Long> {

    /**
     * The table name quoted literally by createTable and dropTable.
     */
    public static final String TABLENAME = "AUDIO_HISTORY_ENTITY";

    /**
     * Properties of entity AudioHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the first argument, is the cursor column after the row offset and the bind
         * index minus one. This table has 15 columns, numbered 0 to 14, with Id as the _id primary
         * key.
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
         * The primitive long times map to NOT NULL columns that are always bound.
         */
        public final static Property CreateTime = new Property(9, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property BitListJson = new Property(11, String.class, "bitListJson", false, "BIT_LIST_JSON");
        public final static Property OwnerJson = new Property(12, String.class, "ownerJson", false, "OWNER_JSON");
        /**
         * ext01 and ext02 take ordinals 13 and 14, right after ownerJson. Unlike AUDIO_ENTITY,
         * this table has no cache or download columns in between.
         */
        public final static Property Ext01 = new Property(13, String.class, "ext01", false, "EXT01");
        public final static Property Ext02 = new Property(14, String.class, "ext02", false, "EXT02");
    }

    public AudioHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands daoSession to the base class.
     */
    public AudioHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so creating the table twice does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are listed in ordinal order, and bindValues and readEntity rely on that
        // order. _id as INTEGER PRIMARY KEY is the SQLite rowid, filled in when no id is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_HISTORY_ENTITY\" (" + //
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
                "\"EXT01\" TEXT," + // 13: ext01
                "\"EXT02\" TEXT);"); // 14: ext02
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a table that is not there succeeds silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioHistoryEntity entity) {
        // Clearing is needed because the statement is reused and null fields are not bound.
        // Without it, a null title would keep the title bound for the previous entity.
        stmt.clearBindings();

        // Leaving parameter 1 unbound for a null id lets the insert pick the row id.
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
        // createTime and updateTime are bound even when 0, as their columns do not accept NULL.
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
        // ext01 binds at 14 here, its ordinal 13 plus one.
        String ext01 = entity.getExt01();
        if (ext01 != null) {
            stmt.bindString(14, ext01);
        }
        String ext02 = entity.getExt02();
        if (ext02 != null) {
            stmt.bindString(15, ext02);
        }
    }

    /**
     * The same binding for the platform SQLiteStatement; any column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioHistoryEntity entity) {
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
        String ext01 = entity.getExt01();
        if (ext01 != null) {
            stmt.bindString(14, ext01);
        }
        String ext02 = entity.getExt02();
        if (ext02 != null) {
            stmt.bindString(15, ext02);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AudioHistoryEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from the 15 columns starting at offset, in constructor parameter
        // order. Each nullable column is checked with isNull first, so a NULL becomes null rather
        // than 0 or an empty string.
        AudioHistoryEntity entity = new AudioHistoryEntity( //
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ext01
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // ext02
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AudioHistoryEntity entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFeedId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setArtistUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOriginUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLyric(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTimelength(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBrief(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // NOT NULL time columns are read directly, without an isNull check.
        entity.setCreateTime(cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.getLong(offset + 10));
        entity.setBitListJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOwnerJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExt01(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setExt02(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Stores the row id returned by the insert as the entity's id and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AudioHistoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(AudioHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed as soon as its id is set.
     */
    @Override
    public boolean hasKey(AudioHistoryEntity entity) {
        return entity.getId() != null;
    }

    /**
     * True so the base class may write the new row id into an entity after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
