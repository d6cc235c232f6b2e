/*
 * Maps SceneInfo objects to rows of the SCENE_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id. createTable and dropTable manage the table. The bindValues overloads
 * copy an entity's fields into statement parameters, and readKey and the readEntity methods turn a
 * cursor row back into fields. The column order in createTable, the Properties ordinals, the bind
 * positions and the cursor offsets must agree: parameter n carries the property with ordinal n-1.
 * After an insert, the generated row id is written back into the entity, where getKey and hasKey
 * later read it.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.SceneInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCENE_INFO".
*/
public class SceneInfoDao extends AbstractDao<SceneInfo, Long> {

    public static final String TABLENAME = "SCENE_INFO";

    /**
     * Properties of entity SceneInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID is the primary key and maps to the autoincrement column _id, while the separate Id
         * property maps to the plain integer column named ID, so the two are easy to mix up in
         * queries.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Room_id = new Property(3, int.class, "room_id", false, "ROOM_ID");
        public final static Property Delay = new Property(4, int.class, "delay", false, "DELAY");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Device_id = new Property(6, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property ModelID = new Property(8, String.class, "modelID", false, "MODEL_ID");
    }


    public SceneInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SceneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 3: room_id
                "\"DELAY\" INTEGER NOT NULL ," + // 4: delay
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 6: device_id
                "\"CREATE_TIME\" TEXT ," + // 7: create_time
                "\"MODEL_ID\" TEXT);"); // 8: modelID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneInfo entity) {
        // A prepared statement keeps its earlier bindings when it is reused for another entity, so
        // they are cleared first. A null field then leaves its parameter unbound, which SQLite
        // stores as NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves _id unbound, so SQLite assigns the next autoincrement row id on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Primitive int fields are bound without a null check, matching their NOT NULL columns;
        // here parameter 2 carries property ordinal 1.
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getRoom_id());
        stmt.bindLong(5, entity.getDelay());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getDevice_id());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(9, modelID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneInfo entity) {
        // Performs the same binding as the DatabaseStatement overload, for Android's
        // SQLiteStatement, so both must change together when a column is added or moved.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getRoom_id());
        stmt.bindLong(5, entity.getDelay());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getDevice_id());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(9, modelID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. Offset is the cursor index where this entity's columns begin,
        // 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SceneInfo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its property ordinal, so with offset 3 the name comes
        // from cursor column 5. Nullable columns are checked with isNull so that a SQL NULL
        // becomes Java null.
        SceneInfo entity = new SceneInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // room_id
            cursor.getInt(offset + 4), // delay
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // device_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // modelID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SceneInfo entity, int offset) {
        // Fills an existing instance in place, using the same column positions as the
        // constructor-based readEntity.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoom_id(cursor.getInt(offset + 3));
        entity.setDelay(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setDevice_id(cursor.getInt(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModelID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SceneInfo entity, long rowId) {
        // Stores the row id SQLite generated, so the entity now carries a key and hasKey returns
        // true for it.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SceneInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SceneInfo entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO the entity can be modified in place, for example to receive its generated
        // key after insert.
        return true;
    }
    
}
