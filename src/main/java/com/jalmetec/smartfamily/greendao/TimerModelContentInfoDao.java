/*
 * Persists TimerModelContentInfo objects in the TIMER_MODEL_CONTENT_INFO SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id in _id. Besides int and text columns, it stores
 * two booleans as INTEGER 1 or 0: a nullable onOrOff and a non-null isSwitch. createTable fixes
 * eleven columns, and the bindValues positions (ordinal plus one) and the readEntity offsets
 * (offset plus ordinal) follow that order. After an insert, updateKeyAfterInsert copies the
 * generated row id into the entity for later getKey and hasKey calls.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.TimerModelContentInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIMER_MODEL_CONTENT_INFO".
*/
public class TimerModelContentInfoDao extends AbstractDao<TimerModelContentInfo, Long> {

    public static final String TABLENAME = "TIMER_MODEL_CONTENT_INFO";

    /**
     * Properties of entity TimerModelContentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID is the Long primary key in column _id, unlike Id, which is a plain int held in the
         * column named ID.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Device_id = new Property(3, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Scene_id = new Property(4, int.class, "scene_id", false, "SCENE_ID");
        public final static Property Delay = new Property(5, int.class, "delay", false, "DELAY");
        public final static Property Device_status = new Property(6, String.class, "device_status", false, "DEVICE_STATUS");
        public final static Property ModelID = new Property(7, String.class, "modelID", false, "MODEL_ID");
        /**
         * OnOrOff is a nullable Boolean and IsSwitch a primitive boolean. Both are stored as
         * INTEGER, but only IS_SWITCH is declared NOT NULL.
         */
        public final static Property OnOrOff = new Property(8, Boolean.class, "onOrOff", false, "ON_OR_OFF");
        public final static Property KeyName = new Property(9, String.class, "keyName", false, "KEY_NAME");
        public final static Property IsSwitch = new Property(10, boolean.class, "isSwitch", false, "IS_SWITCH");
    }


    public TimerModelContentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TimerModelContentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns the statement into CREATE TABLE IF NOT EXISTS, which leaves an
        // existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIMER_MODEL_CONTENT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 3: device_id
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 4: scene_id
                "\"DELAY\" INTEGER NOT NULL ," + // 5: delay
                "\"DEVICE_STATUS\" TEXT ," + // 6: device_status
                "\"MODEL_ID\" TEXT ," + // 7: modelID
                "\"ON_OR_OFF\" INTEGER ," + // 8: onOrOff
                "\"KEY_NAME\" TEXT ," + // 9: keyName
                "\"IS_SWITCH\" INTEGER NOT NULL);"); // 10: isSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMER_MODEL_CONTENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimerModelContentInfo entity) {
        // Clearing first matters because a reused statement keeps old bindings. A null
        // device_status, modelID, onOrOff or keyName must reach the row as NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves _id NULL, which lets SQLite assign the autoincrement row id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // The five int fields at positions 2 to 6 are bound without null checks, matching their
        // NOT NULL columns.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDevice_id());
        stmt.bindLong(5, entity.getScene_id());
        stmt.bindLong(6, entity.getDelay());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(7, device_status);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(8, modelID);
        }

        Boolean onOrOff = entity.getOnOrOff();
        // true binds 1 and false binds 0, while null leaves ON_OR_OFF NULL. The column therefore
        // keeps three states: true, false and unset.
        if (onOrOff != null) {
            stmt.bindLong(9, onOrOff ? 1L: 0L);
        }

        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(10, keyName);
        }
        // isSwitch is primitive, so it is always bound as 1 or 0 into the NOT NULL IS_SWITCH
        // column.
        stmt.bindLong(11, entity.getIsSwitch() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimerModelContentInfo entity) {
        // Same binding for Android's SQLiteStatement as the DatabaseStatement overload. Both must
        // be kept identical.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDevice_id());
        stmt.bindLong(5, entity.getScene_id());
        stmt.bindLong(6, entity.getDelay());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(7, device_status);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(8, modelID);
        }

        Boolean onOrOff = entity.getOnOrOff();
        if (onOrOff != null) {
            stmt.bindLong(9, onOrOff ? 1L: 0L);
        }

        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(10, keyName);
        }
        stmt.bindLong(11, entity.getIsSwitch() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at the given offset and returns null if it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimerModelContentInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 0 isSwitch comes from
        // column 10. Booleans are decoded as nonzero means true, so a stored 1 gives true and 0
        // gives false.
        TimerModelContentInfo entity = new TimerModelContentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // device_id
            cursor.getInt(offset + 4), // scene_id
            cursor.getInt(offset + 5), // delay
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // device_status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // modelID
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // onOrOff
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // keyName
            cursor.getShort(offset + 10) != 0 // isSwitch
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimerModelContentInfo entity, int offset) {
        // Refreshes an existing instance from the row, using the same positions and conversions as
        // the constructor-based readEntity.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDevice_id(cursor.getInt(offset + 3));
        entity.setScene_id(cursor.getInt(offset + 4));
        entity.setDelay(cursor.getInt(offset + 5));
        entity.setDevice_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModelID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // A NULL ON_OR_OFF becomes null rather than false, so the unset state survives a round
        // trip.
        entity.setOnOrOff(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setKeyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // IS_SWITCH is read without a null check because createTable declares it NOT NULL.
        entity.setIsSwitch(cursor.getShort(offset + 10) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimerModelContentInfo entity, long rowId) {
        // Stores the generated row id in the entity so that later updates and deletes can find the
        // row.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimerModelContentInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimerModelContentInfo entity) {
        // Needs a non-null entity, since it calls getID without a check, unlike getKey.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO change the entity in place after insert, for example to set the generated
        // key.
        return true;
    }
    
}
