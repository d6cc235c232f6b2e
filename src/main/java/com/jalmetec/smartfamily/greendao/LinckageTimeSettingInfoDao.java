/*
 * Maps rows of LINCKAGE_TIME_SETTING_INFO to LinckageTimeSettingInfo objects and back. A row holds
 * a nullable key, three required ints (linkage_id, type, mode), four optional strings for the
 * start and end date and time, and a required int repeat. Column order is fixed by ordinal and
 * must agree across Properties, CREATE TABLE, the bind slots and the cursor offsets. Writes go
 * through bindValues, inserts finish in updateKeyAfterInsert, and reads use readKey and
 * readEntity.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.LinckageTimeSettingInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINCKAGE_TIME_SETTING_INFO".
*/
public class LinckageTimeSettingInfoDao extends AbstractDao<LinckageTimeSettingInfo, Long> {

    public static final String TABLENAME = "LINCKAGE_TIME_SETTING_INFO";

    /**
     * Properties of entity LinckageTimeSettingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Key property: the Long ID field at ordinal 0, stored in _id.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * linkage_id is a plain int column; the table declares no foreign key on it.
         */
        public final static Property Linkage_id = new Property(1, int.class, "linkage_id", false, "LINKAGE_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Mode = new Property(3, int.class, "mode", false, "MODE");
        public final static Property Start_date = new Property(4, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(5, String.class, "end_date", false, "END_DATE");
        public final static Property Start_time = new Property(6, String.class, "start_time", false, "START_TIME");
        public final static Property End_time = new Property(7, String.class, "end_time", false, "END_TIME");
        /**
         * The last ordinal is 8, so readEntity reads up to offset+8 and bindValues fills up to
         * slot 9.
         */
        public final static Property Repeat = new Property(8, int.class, "repeat", false, "REPEAT");
    }


    public LinckageTimeSettingInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LinckageTimeSettingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, which leaves an existing table untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The ints are NOT NULL and the four date and time strings may be NULL; AUTOINCREMENT
        // assigns _id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"LINCKAGE_TIME_SETTING_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"LINKAGE_ID\" INTEGER NOT NULL ," + // 1: linkage_id
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MODE\" INTEGER NOT NULL ," + // 3: mode
                "\"START_DATE\" TEXT ," + // 4: start_date
                "\"END_DATE\" TEXT ," + // 5: end_date
                "\"START_TIME\" TEXT ," + // 6: start_time
                "\"END_TIME\" TEXT ," + // 7: end_time
                "\"REPEAT\" INTEGER NOT NULL);"); // 8: repeat
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with its rows; with ifExists false, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINCKAGE_TIME_SETTING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LinckageTimeSettingInfo entity) {
        // Clearing first matters because null strings are skipped. If a row with end_date null is
        // saved after one with end_date X, it would otherwise keep X.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            // Left unbound when null, so an insert gets a new _id.
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getLinkage_id());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMode());

        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(5, start_date);
        }

        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(6, end_date);
        }

        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(7, start_time);
        }

        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(8, end_time);
        }
        // Slot 9 is ordinal 8, the repeat column.
        stmt.bindLong(9, entity.getRepeat());
    }

    /**
     * Mirrors the overload above for the platform statement type; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinckageTimeSettingInfo entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getLinkage_id());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMode());

        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(5, start_date);
        }

        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(6, end_date);
        }

        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(7, start_time);
        }

        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(8, end_time);
        }
        stmt.bindLong(9, entity.getRepeat());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Gives null for a NULL _id and the stored key otherwise.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset+0 to offset+8 positionally into the constructor, so the argument order
     * must match it. At offset 3, for example, repeat comes from column 11.
     */
    @Override
    public LinckageTimeSettingInfo readEntity(Cursor cursor, int offset) {
        LinckageTimeSettingInfo entity = new LinckageTimeSettingInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // linkage_id
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // mode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // start_date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // end_date
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // start_time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // end_time
            cursor.getInt(offset + 8) // repeat
        );
        return entity;
    }
     
    /**
     * Refills an existing object from the row field by field, with the same null handling as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, LinckageTimeSettingInfo entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLinkage_id(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMode(cursor.getInt(offset + 3));
        entity.setStart_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEnd_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStart_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEnd_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepeat(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LinckageTimeSettingInfo entity, long rowId) {
        // With an INTEGER PRIMARY KEY, the row id SQLite returns equals _id, so the entity now
        // carries its stored key.
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinckageTimeSettingInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LinckageTimeSettingInfo entity) {
        // Needs a non-null entity; false means the entity was never inserted or its key was
        // cleared.
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // The entity has setters, so the library may write keys and refreshed values into it.
        return true;
    }
    
}
