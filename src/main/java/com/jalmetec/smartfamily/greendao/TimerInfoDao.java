/*
 * Stores TimerInfo objects in the TIMER_INFO SQLite table through greenDAO's AbstractDao, keyed by
 * a Long row id in column _id. The table holds ten columns: integer id, type and repeat values,
 * and text name, state, date, time, create_time and model id. createTable fixes the column order,
 * and the Properties ordinals, the bindValues positions and the readEntity offsets follow it, with
 * parameter n carrying ordinal n-1. Inserts leave a null key to SQLite and copy the generated row
 * id back into the entity through updateKeyAfterInsert.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.TimerInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TIMER_INFO".
*/
public class TimerInfoDao extends AbstractDao<TimerInfo, Long> {

    public static final String TABLENAME = "TIMER_INFO";

    /**
     * Properties of entity TimerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ID is the Long primary key stored in _id, while Id is a separate int stored in the
         * column named ID. Queries on the row key need Properties.ID.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property State = new Property(4, String.class, "state", false, "STATE");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property Repeat = new Property(7, int.class, "repeat", false, "REPEAT");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property ModelID = new Property(9, String.class, "modelID", false, "MODEL_ID");
    }


    public TimerInfoDao(DaoConfig config) {
        super(config);
    }
    
    public TimerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so repeated calls on an existing table do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TIMER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"STATE\" TEXT ," + // 4: state
                "\"DATE\" TEXT ," + // 5: date
                "\"TIME\" TEXT ," + // 6: time
                "\"REPEAT\" INTEGER NOT NULL ," + // 7: repeat
                "\"CREATE_TIME\" TEXT ," + // 8: create_time
                "\"MODEL_ID\" TEXT);"); // 9: modelID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIMER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TimerInfo entity) {
        // The statement may be reused and keeps earlier bindings, so it is cleared first. Any
        // string field that is null then stays unbound and is stored as NULL rather than as the
        // previous entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // Without an ID, _id stays NULL and SQLite generates the row id on insert.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());

        // state, date and time are TEXT columns that are bound only when non-null, at positions 5,
        // 6 and 7 for ordinals 4, 5 and 6.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        // repeat is a primitive int and is always bound, into the NOT NULL REPEAT column.
        stmt.bindLong(8, entity.getRepeat());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(10, modelID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TimerInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. The two must keep
        // the same positions.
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
        stmt.bindLong(4, entity.getType());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
        stmt.bindLong(8, entity.getRepeat());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String modelID = entity.getModelID();
        if (modelID != null) {
            stmt.bindString(10, modelID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns only the _id value at the given offset, or null when the row has no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TimerInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 2 the date comes from cursor
        // column 7. The int columns are read without a null check because createTable declares
        // them NOT NULL.
        TimerInfo entity = new TimerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.getInt(offset + 7), // repeat
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // modelID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TimerInfo entity, int offset) {
        // Overwrites every field of an existing instance from the row, at the same positions the
        // constructor-based readEntity uses.
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRepeat(cursor.getInt(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModelID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TimerInfo entity, long rowId) {
        // Writes the row id SQLite just generated into the entity and returns it as the key.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TimerInfo entity) {
        // Returns null for a null entity as well as for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TimerInfo entity) {
        // Dereferences entity without a check, so it expects a non-null argument.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports the entity as modifiable in place, so greenDAO can set the generated key on it
        // after insert.
        return true;
    }
    
}
