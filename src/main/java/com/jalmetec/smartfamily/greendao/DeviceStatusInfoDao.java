/*
 * Maps DeviceStatusInfo entities to a three-column SQLite table. createTable and dropTable manage
 * the schema, bindValues copies an entity's fields into statement parameters, and readKey and
 * readEntity copy a cursor row back. One column order ties these together: the Properties
 * ordinals, the CREATE TABLE column list, bind indexes 1 to 3 and cursor offsets 0 to 2. A column
 * that is added or moved must be changed in all four places.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.DeviceStatusInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_STATUS_INFO".
*/
public class DeviceStatusInfoDao extends AbstractDao<DeviceStatusInfo, Long> {

    public static final String TABLENAME = "DEVICE_STATUS_INFO";

    /**
     * Properties of entity DeviceStatusInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, used as the cursor offset when reading. Only
         * ID is flagged as the primary key.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property DeviceId = new Property(1, int.class, "deviceId", false, "DEVICE_ID");
        public final static Property DeviceStatus = new Property(2, String.class, "deviceStatus", false, "DEVICE_STATUS");
    }


    public DeviceStatusInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceStatusInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DEVICE_ID is NOT NULL because deviceId is a primitive int and has no null state. The key
        // and status columns may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_STATUS_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 1: deviceId
                "\"DEVICE_STATUS\" TEXT);"); // 2: deviceStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_STATUS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceStatusInfo entity) {
        // Clearing is needed because null fields are skipped below. Without it, a reused statement
        // would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT assigns the next row id
        // on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getDeviceId());
 
        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(3, deviceStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceStatusInfo entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getDeviceId());
 
        String deviceStatus = entity.getDeviceStatus();
        if (deviceStatus != null) {
            stmt.bindString(3, deviceStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceStatusInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at the offset plus their index. With offset 3, for example, ID is read
        // at 3, deviceId at 4 and the status at 5. deviceId skips the null check because its
        // column is NOT NULL.
        DeviceStatusInfo entity = new DeviceStatusInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // deviceStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceStatusInfo entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceId(cursor.getInt(offset + 1));
        entity.setDeviceStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceStatusInfo entity, long rowId) {
        // After an insert, the new row id (for example 7) is written into the entity, so that
        // later updates and deletes find that row.
        entity.setID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceStatusInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceStatusInfo entity) {
        // Unlike getKey, this method dereferences the entity directly, so it needs a non-null
        // argument.
        return entity.getID() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
