/*
 * Maps ZoneInfoSensorList entities to rows of the ZONE_INFO_SENSOR_LIST SQLite table for greenDAO.
 * The surrogate key ID lives in the autoincrement "_id" column, while the entity's separate int
 * id, state and modelID fill the other three columns. AbstractDao drives the class: createTable
 * and dropTable manage the schema, bindValues fills statements in column order, readKey and
 * readEntity turn cursor rows back into keys and entities, and updateKeyAfterInsert copies the
 * generated row id into a newly inserted entity.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.ZoneInfoSensorList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_INFO_SENSOR_LIST".
*/
public class ZoneInfoSensorListDao extends AbstractDao<ZoneInfoSensorList, Long> {

    public static final String TABLENAME = "ZONE_INFO_SENSOR_LIST";

    /**
     * Properties of entity ZoneInfoSensorList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal; it matches the cursor offsets
         * below and is one less than the bind position, so "_id" is ordinal 0 and bind parameter
         * 1. Only ID is marked as the primary key.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Not the key: a plain int column named "ID", distinct from "_id", mapped to the field id
         * rather than ID.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property State = new Property(2, String.class, "state", false, "STATE");
        public final static Property ModelID = new Property(3, String.class, "modelID", false, "MODEL_ID");
    }


    public ZoneInfoSensorListDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneInfoSensorListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema leaves the table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals and the offsets read in readEntity;
        // "ID" is NOT NULL because the int field cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_INFO_SENSOR_LIST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"STATE\" TEXT ," + // 2: state
                "\"MODEL_ID\" TEXT);"); // 3: modelID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_INFO_SENSOR_LIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ZoneInfoSensorList entity) {
        // Clearing first resets every parameter to NULL, so a skipped bind below stores NULL
        // rather than a value left over from an earlier entity.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null ID leaves "_id" NULL, letting SQLite's AUTOINCREMENT choose the row id on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // id is a primitive int, so it is always bound, matching the NOT NULL column.
        stmt.bindLong(2, entity.getId());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(4, modelID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ZoneInfoSensorList entity) {
        // Same bindings as the DatabaseStatement overload, for the raw Android SQLiteStatement; a
        // new column has to be added to both.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getId());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(3, state);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(4, modelID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 0 "_id" is read
        // from index 0; a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ZoneInfoSensorList readEntity(Cursor cursor, int offset) {
        // Reads four consecutive columns from offset; offset + 1 is read without a null check
        // because the schema forbids NULL there.
        ZoneInfoSensorList entity = new ZoneInfoSensorList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // state
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // modelID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ZoneInfoSensorList entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setState(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModelID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ZoneInfoSensorList entity, long rowId) {
        // The SQLite row id becomes the entity's key, so an entity inserted with a null ID that
        // lands in row 7 then returns 7 from getID.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ZoneInfoSensorList entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ZoneInfoSensorList entity) {
        // An entity counts as keyed only once ID is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
