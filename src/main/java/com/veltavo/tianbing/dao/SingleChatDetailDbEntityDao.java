// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;

/** 
 * DAO for table "SINGLE_CHAT_DETAIL_DB_ENTITY".
*/
public class SingleChatDetailDbEntityDao extends AbstractDao<SingleChatDetailDbEntity, Long> {

    /**
     * greenDAO's DaoConfig reads this constant by reflection to learn the table name, but
     * createTable and dropTable spell the same name out again in their SQL, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "SINGLE_CHAT_DETAIL_DB_ENTITY";

    /**
     * Properties of entity SingleChatDetailDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. That number is the column's position in
         * createTable and the cursor offset readEntity adds. It is also one less than the index
         * bindValues binds to. Ordinals must stay unique and run 0 to 14 with no gap, and the true
         * flag marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromSweetId = new Property(1, String.class, "fromSweetId", false, "FROM_SWEET_ID");
        public final static Property ToSweetId = new Property(2, String.class, "toSweetId", false, "TO_SWEET_ID");
        public final static Property TargetId = new Property(3, String.class, "targetId", false, "TARGET_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Avater = new Property(5, String.class, "avater", false, "AVATER");
        /**
         * Properties typed int or long map to primitive entity fields, so they can never be null;
         * createTable declares their columns NOT NULL and bindValues binds them with no null
         * check.
         */
        public final static Property Approve_v = new Property(6, int.class, "approve_v", false, "APPROVE_V");
        public final static Property Relation = new Property(7, String.class, "relation", false, "RELATION");
        public final static Property Blocked = new Property(8, int.class, "blocked", false, "BLOCKED");
        public final static Property Block = new Property(9, int.class, "block", false, "BLOCK");
        public final static Property PushSlient = new Property(10, int.class, "pushSlient", false, "PUSH_SLIENT");
        public final static Property InputDraft = new Property(11, String.class, "inputDraft", false, "INPUT_DRAFT");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Extra = new Property(13, String.class, "extra", false, "EXTRA");
        public final static Property Vip = new Property(14, String.class, "vip", false, "VIP");
    }

    public SingleChatDetailDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SingleChatDetailDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must appear in ordinal order to match Properties; declaring _id as INTEGER
        // PRIMARY KEY makes it an alias of SQLite's rowid, which is the value updateKeyAfterInsert
        // later writes back.
        db.execSQL("CREATE TABLE " + constraint + "\"SINGLE_CHAT_DETAIL_DB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FROM_SWEET_ID\" TEXT," + // 1: fromSweetId
                "\"TO_SWEET_ID\" TEXT," + // 2: toSweetId
                "\"TARGET_ID\" TEXT," + // 3: targetId
                "\"NAME\" TEXT," + // 4: name
                "\"AVATER\" TEXT," + // 5: avater
                "\"APPROVE_V\" INTEGER NOT NULL ," + // 6: approve_v
                "\"RELATION\" TEXT," + // 7: relation
                "\"BLOCKED\" INTEGER NOT NULL ," + // 8: blocked
                "\"BLOCK\" INTEGER NOT NULL ," + // 9: block
                "\"PUSH_SLIENT\" INTEGER NOT NULL ," + // 10: pushSlient
                "\"INPUT_DRAFT\" TEXT," + // 11: inputDraft
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"EXTRA\" TEXT," + // 13: extra
                "\"VIP\" TEXT);"); // 14: vip
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; ifExists true keeps a missing table from raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SINGLE_CHAT_DETAIL_DB_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into a prepared insert or update statement. SQLite parameters are
     * 1-based, so each field binds at its ordinal plus one; for example fromSweetId, ordinal 1,
     * binds at index 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SingleChatDetailDbEntity entity) {
        // Statements are reused from one entity to the next, and a null object field is simply
        // skipped below. Without clearing first, an entity with a null name saved right after one
        // named "x" would be stored with "x".
        stmt.clearBindings();

        // A null id stays unbound, so SQLite receives NULL for the INTEGER PRIMARY KEY column and
        // assigns the next rowid itself on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fromSweetId = entity.getFromSweetId();
        if (fromSweetId != null) {
            stmt.bindString(2, fromSweetId);
        }
        String toSweetId = entity.getToSweetId();
        if (toSweetId != null) {
            stmt.bindString(3, toSweetId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(4, targetId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(6, avater);
        }
        // Primitive getters are bound without a null check, so a value the entity never set
        // reaches the table as 0.
        stmt.bindLong(7, entity.getApprove_v());
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(8, relation);
        }
        stmt.bindLong(9, entity.getBlocked());
        stmt.bindLong(10, entity.getBlock());
        stmt.bindLong(11, entity.getPushSlient());
        String inputDraft = entity.getInputDraft();
        if (inputDraft != null) {
            stmt.bindString(12, inputDraft);
        }
        stmt.bindLong(13, entity.getUpdateTime());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(15, vip);
        }
    }

    /**
     * This applies the same binding as the DatabaseStatement version, but to the platform
     * SQLiteStatement. When a column is added, both methods must change together, or the two paths
     * would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SingleChatDetailDbEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fromSweetId = entity.getFromSweetId();
        if (fromSweetId != null) {
            stmt.bindString(2, fromSweetId);
        }
        String toSweetId = entity.getToSweetId();
        if (toSweetId != null) {
            stmt.bindString(3, toSweetId);
        }
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(4, targetId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(6, avater);
        }
        stmt.bindLong(7, entity.getApprove_v());
        String relation = entity.getRelation();
        if (relation != null) {
            stmt.bindString(8, relation);
        }
        stmt.bindLong(9, entity.getBlocked());
        stmt.bindLong(10, entity.getBlock());
        stmt.bindLong(11, entity.getPushSlient());
        String inputDraft = entity.getInputDraft();
        if (inputDraft != null) {
            stmt.bindString(12, inputDraft);
        }
        stmt.bindLong(13, entity.getUpdateTime());
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(14, extra);
        }
        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(15, vip);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row, which is past zero when a
     * query joins other tables; a NULL _id yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh entity from one cursor row. Arguments reach the entity constructor by
     * position, so their order must follow the ordinals exactly; swapping two String columns would
     * still compile but mix up the fields.
     */
    @Override
    public SingleChatDetailDbEntity readEntity(Cursor cursor, int offset) {
        // Object columns are checked with isNull first because the primitive getLong can never
        // yield null, so a missing id would otherwise read as 0. The NOT NULL primitive columns
        // skip the check.
        SingleChatDetailDbEntity entity = new SingleChatDetailDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromSweetId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // toSweetId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // targetId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avater
            cursor.getInt(offset + 6), // approve_v
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // relation
            cursor.getInt(offset + 8), // blocked
            cursor.getInt(offset + 9), // block
            cursor.getInt(offset + 10), // pushSlient
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inputDraft
            cursor.getLong(offset + 12), // updateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // extra
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // vip
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, nulls included, keeping
     * the same object; each setter reads the same column as the matching constructor argument
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, SingleChatDetailDbEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromSweetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToSweetId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvater(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApprove_v(cursor.getInt(offset + 6));
        entity.setRelation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBlocked(cursor.getInt(offset + 8));
        entity.setBlock(cursor.getInt(offset + 9));
        entity.setPushSlient(cursor.getInt(offset + 10));
        entity.setInputDraft(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setExtra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVip(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * Called after an insert with the rowid SQLite returned. Because _id aliases rowid, that
     * number is the new primary key. Writing it into the entity makes hasKey true for later
     * updates or deletes.
     */
    @Override
    protected final Long updateKeyAfterInsert(SingleChatDetailDbEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SingleChatDetailDbEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SingleChatDetailDbEntity entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity; an entity not yet inserted and given no id answers false.
        return entity.getId() != null;
    }

    /**
     * Always true; the entity has a setter for every column, which updateKeyAfterInsert and the
     * in-place readEntity both rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
