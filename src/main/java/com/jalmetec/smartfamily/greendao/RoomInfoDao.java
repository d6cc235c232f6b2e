/*
 * Keeps RoomInfo objects in the four-column ROOM_INFO table for greenDAO's AbstractDao, which
 * calls these overrides when inserting, updating, loading and keying objects. Values leave through
 * bindValues and return through readEntity, both following the column order of the Properties
 * ordinals. An insert finishes by copying the generated _id into the object.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.RoomInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ROOM_INFO".
*/
public class RoomInfoDao extends AbstractDao<RoomInfo, Long> {

    public static final String TABLENAME = "ROOM_INFO";

    /**
     * Properties of entity RoomInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * roomId is a plain NOT NULL int column; the table's key is ID, held in _id.
         */
        public final static Property RoomId = new Property(1, int.class, "roomId", false, "ROOM_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Create_time = new Property(3, String.class, "create_time", false, "CREATE_TIME");
    }


    public RoomInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RoomInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME and CREATE_TIME may be NULL; ROOM_ID is NOT NULL because its field is a
        // primitive int.
        db.execSQL("CREATE TABLE " + constraint + "\"ROOM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 1: roomId
                "\"NAME\" TEXT ," + // 2: name
                "\"CREATE_TIME\" TEXT);"); // 3: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROOM_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Ordinal n goes to parameter n+1, so roomId binds at 2 and create_time at 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RoomInfo entity) {
        // Clears the previous entity's values, so null fields left unbound are written as NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getRoomId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(4, create_time);
        }
    }

    /**
     * Same bindings for SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RoomInfo entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getRoomId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(4, create_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+3; with offset 0, create_time is column 3, and NULL text
     * becomes null.
     */
    @Override
    public RoomInfo readEntity(Cursor cursor, int offset) {
        RoomInfo entity = new RoomInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // roomId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoomInfo entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRoomId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreate_time(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Copies the insert's row id, which is the _id value, into the object as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(RoomInfo entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoomInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity; false until it has been inserted.
     */
    @Override
    public boolean hasKey(RoomInfo entity) {
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
