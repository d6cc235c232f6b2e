/*
 * Reads and writes ZoneInfo objects in the ZONE_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by a Long row id held in _id. The table has seven columns: int id and delay, and text
 * name, state, create_time and model id. The bindValues overloads place each property at parameter
 * ordinal plus one, and the readEntity methods read it at offset plus ordinal, both following the
 * column order set in createTable. On insert, a null key lets SQLite generate the row id, which
 * updateKeyAfterInsert then stores in the entity.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.ZoneInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_INFO".
*/
public class ZoneInfoDao extends AbstractDao<ZoneInfo, Long> {

    public static final String TABLENAME = "ZONE_INFO";

    /**
     * Properties of entity ZoneInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID is the Long primary key stored in _id. Id is a separate int stored in the column
         * named ID.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Delay = new Property(4, int.class, "delay", false, "DELAY");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property ModelID = new Property(6, String.class, "modelID", false, "MODEL_ID");
    }


    public ZoneInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, CREATE TABLE IF NOT EXISTS makes the call harmless when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"STATE\" TEXT ," + // 3: state
                "\"DELAY\" INTEGER NOT NULL ," + // 4: delay
                "\"CREATE_TIME\" TEXT ," + // 5: create_time
                "\"MODEL_ID\" TEXT);"); // 6: modelID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneInfo entity) {
        // A reused statement keeps earlier values, so clearing first ensures that null name,
        // state, create_time or modelID fields are stored as NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // Leaving _id unbound for a null ID lets SQLite assign the row id on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        // delay is a primitive int and is always bound at position 5, for ordinal 4.
        stmt.bindLong(5, entity.getDelay());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(7, modelID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneInfo entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement. Positions must
        // match in both.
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

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(4, state);
        }
        stmt.bindLong(5, entity.getDelay());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(7, modelID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the _id at the given offset, or null if the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZoneInfo readEntity(Cursor cursor, int offset) {
        // With offset 4, state is read from cursor column 7 and delay from column 8. Text columns
        // go through isNull so that NULL stays null.
        ZoneInfo entity = new ZoneInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.getInt(offset + 4), // delay
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // modelID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZoneInfo entity, int offset) {
        // Overwrites each field of the given instance from the row, using the same positions as
        // the constructor-based readEntity.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDelay(cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModelID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZoneInfo entity, long rowId) {
        // Copies the generated row id into the entity, after which hasKey reports true.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZoneInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZoneInfo entity) {
        // Calls getID directly, so the entity must not be null.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks the entity as modifiable in place, so greenDAO may set its generated key after
        // insert.
        return true;
    }
    
}
