/*
 * Persists SceneInfoContent objects in the SCENE_INFO_CONTENT table through greenDAO's
 * AbstractDao, which routes inserts, updates, queries and key lookups through these overrides.
 * bindValues writes the twelve fields into statement parameters, and the readEntity methods read
 * them back from a cursor row, both in the order of the Properties ordinals. Two Boolean fields,
 * isSwitch and onOrOff, are stored as nullable INTEGER 1 or 0. After an insert,
 * updateKeyAfterInsert gives the object the _id SQLite generated.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.SceneInfoContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCENE_INFO_CONTENT".
*/
public class SceneInfoContentDao extends AbstractDao<SceneInfoContent, Long> {

    public static final String TABLENAME = "SCENE_INFO_CONTENT";

    /**
     * Properties of entity SceneInfoContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is this Long in column _id; Pk and Id below are separate NOT NULL int
         * columns and play no part in keying.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Pk = new Property(1, int.class, "pk", false, "PK");
        public final static Property Id = new Property(2, int.class, "id", false, "ID");
        public final static Property ModelID = new Property(3, String.class, "modelID", false, "MODEL_ID");
        public final static Property Device_id = new Property(4, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
        public final static Property Delay = new Property(6, int.class, "delay", false, "DELAY");
        public final static Property Scene_id = new Property(7, int.class, "scene_id", false, "SCENE_ID");
        public final static Property Device_status = new Property(8, String.class, "device_status", false, "DEVICE_STATUS");
        /**
         * isSwitch and onOrOff are Boolean objects so they can be null, matching their nullable
         * INTEGER columns.
         */
        public final static Property IsSwitch = new Property(9, Boolean.class, "isSwitch", false, "IS_SWITCH");
        public final static Property OnOrOff = new Property(10, Boolean.class, "onOrOff", false, "ON_OR_OFF");
        public final static Property KeyName = new Property(11, String.class, "keyName", false, "KEY_NAME");
    }


    public SceneInfoContentDao(DaoConfig config) {
        super(config);
    }
    
    public SceneInfoContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes the create a no-op when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order 0 to 11; every int field is NOT NULL, while text and
        // Boolean columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_INFO_CONTENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PK\" INTEGER NOT NULL ," + // 1: pk
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"MODEL_ID\" TEXT ," + // 3: modelID
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 4: device_id
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"DELAY\" INTEGER NOT NULL ," + // 6: delay
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 7: scene_id
                "\"DEVICE_STATUS\" TEXT ," + // 8: device_status
                "\"IS_SWITCH\" INTEGER ," + // 9: isSwitch
                "\"ON_OR_OFF\" INTEGER ," + // 10: onOrOff
                "\"KEY_NAME\" TEXT);"); // 11: keyName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_INFO_CONTENT\"";
        db.execSQL(sql);
    }

    /**
     * Property ordinal n binds at parameter n+1: scene_id, ordinal 7, binds at 8, and keyName,
     * ordinal 11, at 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneInfoContent entity) {
        // The statement is reused, so clearing is what turns each skipped null field into NULL
        // instead of an older value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // With no key, parameter 1 stays NULL and SQLite assigns the next _id on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());
        stmt.bindLong(3, entity.getId());

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(4, modelID);
        }
        stmt.bindLong(5, entity.getDevice_id());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getDelay());
        stmt.bindLong(8, entity.getScene_id());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(9, device_status);
        }

        // isSwitch true binds 1L at 10 and false binds 0L; null binds nothing and leaves IS_SWITCH
        // NULL. onOrOff below works the same way at 11.
        Boolean isSwitch = entity.getIsSwitch();
        if (isSwitch != null) {
            stmt.bindLong(10, isSwitch ? 1L: 0L);
        }

        Boolean onOrOff = entity.getOnOrOff();
        if (onOrOff != null) {
            stmt.bindLong(11, onOrOff ? 1L: 0L);
        }

        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(12, keyName);
        }
    }

    /**
     * SQLiteStatement counterpart; keep its indexes identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneInfoContent entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());
        stmt.bindLong(3, entity.getId());

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(4, modelID);
        }
        stmt.bindLong(5, entity.getDevice_id());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getDelay());
        stmt.bindLong(8, entity.getScene_id());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(9, device_status);
        }

        Boolean isSwitch = entity.getIsSwitch();
        if (isSwitch != null) {
            stmt.bindLong(10, isSwitch ? 1L: 0L);
        }

        Boolean onOrOff = entity.getOnOrOff();
        if (onOrOff != null) {
            stmt.bindLong(11, onOrOff ? 1L: 0L);
        }

        String keyName = entity.getKeyName();
        if (keyName != null) {
            stmt.bindString(12, keyName);
        }
    }

    /**
     * Key column at offset, or null if it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads ordinal n from column offset+n; with offset 0, device_status is column 8. For the
     * Booleans, isNull comes first so NULL stays null; otherwise getShort(...) != 0 maps a stored
     * 1 to true and 0 to false.
     */
    @Override
    public SceneInfoContent readEntity(Cursor cursor, int offset) {
        SceneInfoContent entity = new SceneInfoContent( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // pk
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modelID
            cursor.getInt(offset + 4), // device_id
            cursor.getInt(offset + 5), // type
            cursor.getInt(offset + 6), // delay
            cursor.getInt(offset + 7), // scene_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // device_status
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isSwitch
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // onOrOff
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // keyName
        );
        return entity;
    }
     
    /**
     * Updates the given object in place from the row, with the same offsets and conversions.
     */
    @Override
    public void readEntity(Cursor cursor, SceneInfoContent entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPk(cursor.getInt(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setModelID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevice_id(cursor.getInt(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
        entity.setDelay(cursor.getInt(offset + 6));
        entity.setScene_id(cursor.getInt(offset + 7));
        entity.setDevice_status(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSwitch(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setOnOrOff(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setKeyName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * _id is the INTEGER PRIMARY KEY, so the row id from the insert is its value and becomes the
     * object's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(SceneInfoContent entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity, the same as for an entity not yet inserted.
     */
    @Override
    public Long getKey(SceneInfoContent entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity; true once _id has been set.
     */
    @Override
    public boolean hasKey(SceneInfoContent entity) {
        return entity.getID() != null;
    }

    /**
     * True, matching the setters used by readEntity and updateKeyAfterInsert.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
