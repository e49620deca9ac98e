// Written by hand in the form greenDAO 3.2.2 generates (its Gradle generator does not run in this build).
package com.veltavo.tianbing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;

/** 
 * DAO for table "GROUP_CHAT_DETAIL_DB_ENTITY".
*/
public class GroupChatDetailDbEntityDao extends AbstractDao<GroupChatDetailDbEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable. Nothing ties the three
     * strings together except keeping them identical by hand.
     */
    public static final String TABLENAME = "GROUP_CHAT_DETAIL_DB_ENTITY";

    /**
     * Properties of entity GroupChatDetailDbEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, first argument, fixes both the cursor offset and, plus one, the statement
         * parameter for each column. Id at ordinal 0 is the only primary key and lives in _id, so
         * Name at ordinal 3 is read from offset + 3 and bound at parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * No property apart from Id is declared UNIQUE in createTable. Nothing in this schema
         * stops several rows from sharing the same groupId or fromSweetId.
         */
        public final static Property FromSweetId = new Property(1, String.class, "fromSweetId", false, "FROM_SWEET_ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property OwnerId = new Property(5, String.class, "ownerId", false, "OWNER_ID");
        public final static Property OwnerName = new Property(6, String.class, "ownerName", false, "OWNER_NAME");
        /**
         * OwnerAppproveV, MemberCount, Status, PushSlient, CreateTime, UpdateTime and IsSimple are
         * primitives. Each maps to a NOT NULL INTEGER column, is always bound, and is read without
         * a null check.
         */
        public final static Property OwnerAppproveV = new Property(7, int.class, "ownerAppproveV", false, "OWNER_APPPROVE_V");
        public final static Property OwnerAvatar = new Property(8, String.class, "ownerAvatar", false, "OWNER_AVATAR");
        /**
         * MembersStr is a plain TEXT column; this DAO stores and returns the string as the entity
         * holds it and never parses it.
         */
        public final static Property MembersStr = new Property(9, String.class, "membersStr", false, "MEMBERS_STR");
        public final static Property MemberCount = new Property(10, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property PushSlient = new Property(12, int.class, "pushSlient", false, "PUSH_SLIENT");
        public final static Property InputDraft = new Property(13, String.class, "inputDraft", false, "INPUT_DRAFT");
        public final static Property CreateTime = new Property(14, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(15, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * IsSimple is a boolean kept in an INTEGER column as 1 or 0. At ordinal 16 it is the
         * seventeenth and last column, so any new property starts at ordinal 17.
         */
        public final static Property IsSimple = new Property(16, boolean.class, "isSimple", false, "IS_SIMPLE");
    }

    /**
     * Builds the DAO from its DaoConfig alone, without an owning DaoSession.
     */
    public GroupChatDetailDbEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to AbstractDao along with the config.
     */
    public GroupChatDetailDbEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table without error
        // and without touching its rows. Passing false makes it fail in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals exactly, because readEntity reads
        // by position, not by name. _id as INTEGER PRIMARY KEY is the SQLite rowid, so a NULL id
        // on insert gets a fresh value.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHAT_DETAIL_DB_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FROM_SWEET_ID\" TEXT," + // 1: fromSweetId
                "\"GROUP_ID\" TEXT," + // 2: groupId
                "\"NAME\" TEXT," + // 3: name
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"OWNER_ID\" TEXT," + // 5: ownerId
                "\"OWNER_NAME\" TEXT," + // 6: ownerName
                "\"OWNER_APPPROVE_V\" INTEGER NOT NULL ," + // 7: ownerAppproveV
                "\"OWNER_AVATAR\" TEXT," + // 8: ownerAvatar
                "\"MEMBERS_STR\" TEXT," + // 9: membersStr
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 10: memberCount
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"PUSH_SLIENT\" INTEGER NOT NULL ," + // 12: pushSlient
                "\"INPUT_DRAFT\" TEXT," + // 13: inputDraft
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 14: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 15: updateTime
                "\"IS_SIMPLE\" INTEGER NOT NULL );"); // 16: isSimple
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an error. Every stored
        // group row is deleted once the drop succeeds.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHAT_DETAIL_DB_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChatDetailDbEntity entity) {
        // Nullable fields that are null are not bound at all. Clearing first guarantees those
        // parameters are NULL rather than holding the previous entity's value on a reused
        // statement.
        stmt.clearBindings();

        // When getId() is null, parameter 1 stays NULL and SQLite assigns the next rowid. A set id
        // makes the insert target that exact _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fromSweetId = entity.getFromSweetId();
        if (fromSweetId != null) {
            stmt.bindString(2, fromSweetId);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(6, ownerId);
        }
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(7, ownerName);
        }
        // ownerAppproveV has ordinal 7, so it goes to parameter 8; the int widens to long for
        // bindLong. memberCount, status and pushSlient follow the same rule at parameters 11 to
        // 13.
        stmt.bindLong(8, entity.getOwnerAppproveV());
        String ownerAvatar = entity.getOwnerAvatar();
        if (ownerAvatar != null) {
            stmt.bindString(9, ownerAvatar);
        }
        String membersStr = entity.getMembersStr();
        if (membersStr != null) {
            stmt.bindString(10, membersStr);
        }
        stmt.bindLong(11, entity.getMemberCount());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getPushSlient());
        String inputDraft = entity.getInputDraft();
        if (inputDraft != null) {
            stmt.bindString(14, inputDraft);
        }
        stmt.bindLong(15, entity.getCreateTime());
        stmt.bindLong(16, entity.getUpdateTime());
        // The boolean is stored as a number. For example, getIsSimple() true binds 1 at parameter
        // 17, the last of the seventeen parameters, and false binds 0.
        stmt.bindLong(17, entity.getIsSimple() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChatDetailDbEntity entity) {
        // Mirror of the DatabaseStatement overload for an Android SQLiteStatement. Any column
        // added, removed or reordered must change both overloads the same way.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fromSweetId = entity.getFromSweetId();
        if (fromSweetId != null) {
            stmt.bindString(2, fromSweetId);
        }
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(6, ownerId);
        }
        String ownerName = entity.getOwnerName();
        if (ownerName != null) {
            stmt.bindString(7, ownerName);
        }
        stmt.bindLong(8, entity.getOwnerAppproveV());
        String ownerAvatar = entity.getOwnerAvatar();
        if (ownerAvatar != null) {
            stmt.bindString(9, ownerAvatar);
        }
        String membersStr = entity.getMembersStr();
        if (membersStr != null) {
            stmt.bindString(10, membersStr);
        }
        stmt.bindLong(11, entity.getMemberCount());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getPushSlient());
        String inputDraft = entity.getInputDraft();
        if (inputDraft != null) {
            stmt.bindString(14, inputDraft);
        }
        stmt.bindLong(15, entity.getCreateTime());
        stmt.bindLong(16, entity.getUpdateTime());
        stmt.bindLong(17, entity.getIsSimple() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of this entity's block, so a caller can find the
        // id without building the whole entity. A NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupChatDetailDbEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset through offset + 16. isSimple is decoded with
        // getShort != 0, so 1 reads as true, 0 as false, and any other nonzero value also as true.
        GroupChatDetailDbEntity entity = new GroupChatDetailDbEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fromSweetId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ownerId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ownerName
            cursor.getInt(offset + 7), // ownerAppproveV
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ownerAvatar
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // membersStr
            cursor.getInt(offset + 10), // memberCount
            cursor.getInt(offset + 11), // status
            cursor.getInt(offset + 12), // pushSlient
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // inputDraft
            cursor.getLong(offset + 14), // createTime
            cursor.getLong(offset + 15), // updateTime
            cursor.getShort(offset + 16) != 0 // isSimple
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupChatDetailDbEntity entity, int offset) {
        // Refills an existing entity from the row, setting all seventeen fields. This must use the
        // same offsets as the constructor-based readEntity so both paths yield equal objects for
        // the same row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromSweetId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOwnerId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOwnerName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOwnerAppproveV(cursor.getInt(offset + 7));
        entity.setOwnerAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMembersStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMemberCount(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setPushSlient(cursor.getInt(offset + 12));
        entity.setInputDraft(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateTime(cursor.getLong(offset + 14));
        entity.setUpdateTime(cursor.getLong(offset + 15));
        // Same numeric decoding as the constructor path: any nonzero value in IS_SIMPLE sets
        // isSimple to true.
        entity.setIsSimple(cursor.getShort(offset + 16) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupChatDetailDbEntity entity, long rowId) {
        // Stores the rowid SQLite assigned to the inserted row in the entity and returns it as the
        // key. Without this, an entity inserted with a null id would keep a null id and could not
        // be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupChatDetailDbEntity entity) {
        // Tolerates a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupChatDetailDbEntity entity) {
        // Calls getId() directly, so a null entity throws NullPointerException. The result is
        // false until the entity has been inserted or given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows AbstractDao to write into existing entity objects, as updateKeyAfterInsert
        // and the in-place readEntity do.
        return true;
    }
    
}
