/*
 * Stores LinkageInfoOrigin objects in the LINKAGE_INFO_ORIGIN table for greenDAO's AbstractDao,
 * which calls these overrides on writes, reads and key lookups. Writes flow through bindValues
 * into statement parameters, and reads flow from cursor rows through readKey and readEntity. An
 * insert ends in updateKeyAfterInsert, which gives the object its generated _id. The column order
 * set by the Properties ordinals is shared by createTable, both bindValues overloads and both
 * readEntity methods.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.LinkageInfoOrigin;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINKAGE_INFO_ORIGIN".
*/
public class LinkageInfoOriginDao extends AbstractDao<LinkageInfoOrigin, Long> {

    public static final String TABLENAME = "LINKAGE_INFO_ORIGIN";

    /**
     * Properties of entity LinkageInfoOrigin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Pk is an ordinary NOT NULL int column, not the table's key; the primary key is the Long
         * ID in column _id.
         */
        public final static Property Pk = new Property(1, int.class, "pk", false, "PK");
        public final static Property OriginID = new Property(2, String.class, "originID", false, "ORIGIN_ID");
        public final static Property Linkage_id = new Property(3, int.class, "linkage_id", false, "LINKAGE_ID");
        public final static Property Device_id = new Property(4, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Condition = new Property(5, int.class, "condition", false, "CONDITION");
        public final static Property Device_status = new Property(6, String.class, "device_status", false, "DEVICE_STATUS");
    }


    public LinkageInfoOriginDao(DaoConfig config) {
        super(config);
    }
    
    public LinkageInfoOriginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create a no-op; without it, an existing table makes the
        // statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals 0 to 6; int fields are NOT NULL, and the two
        // String fields may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKAGE_INFO_ORIGIN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PK\" INTEGER NOT NULL ," + // 1: pk
                "\"ORIGIN_ID\" TEXT ," + // 2: originID
                "\"LINKAGE_ID\" INTEGER NOT NULL ," + // 3: linkage_id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 4: device_id
                "\"CONDITION\" INTEGER NOT NULL ," + // 5: condition
                "\"DEVICE_STATUS\" TEXT);"); // 6: device_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKAGE_INFO_ORIGIN\"";
        db.execSQL(sql);
    }

    /**
     * Ordinal n binds at parameter n+1: for a row with condition 3, bindLong(6, 3) puts it in
     * CONDITION. The int fields are widened to long for binding.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkageInfoOrigin entity) {
        // Resets every slot, so skipped null fields end up NULL rather than keeping values from
        // the last bound entity.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());

        String originID = entity.getOriginID();
        if (originID != null) {
            stmt.bindString(3, originID);
        }
        stmt.bindLong(4, entity.getLinkage_id());
        stmt.bindLong(5, entity.getDevice_id());
        stmt.bindLong(6, entity.getCondition());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(7, device_status);
        }
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkageInfoOrigin entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());

        String originID = entity.getOriginID();
        if (originID != null) {
            stmt.bindString(3, originID);
        }
        stmt.bindLong(4, entity.getLinkage_id());
        stmt.bindLong(5, entity.getDevice_id());
        stmt.bindLong(6, entity.getCondition());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(7, device_status);
        }
    }

    /**
     * Reads just the _id column at offset; NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from columns offset to offset+6. A NULL ORIGIN_ID or DEVICE_STATUS
     * becomes null, and the int columns, all NOT NULL, are read with getInt.
     */
    @Override
    public LinkageInfoOrigin readEntity(Cursor cursor, int offset) {
        LinkageInfoOrigin entity = new LinkageInfoOrigin( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // pk
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // originID
            cursor.getInt(offset + 3), // linkage_id
            cursor.getInt(offset + 4), // device_id
            cursor.getInt(offset + 5), // condition
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // device_status
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the row, using the same column layout.
     */
    @Override
    public void readEntity(Cursor cursor, LinkageInfoOrigin entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPk(cursor.getInt(offset + 1));
        entity.setOriginID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLinkage_id(cursor.getInt(offset + 3));
        entity.setDevice_id(cursor.getInt(offset + 4));
        entity.setCondition(cursor.getInt(offset + 5));
        entity.setDevice_status(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The row id of the insert equals _id here, so the object gets the key SQLite generated.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinkageInfoOrigin entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinkageInfoOrigin entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null argument; false for an object that was never inserted.
     */
    @Override
    public boolean hasKey(LinkageInfoOrigin entity) {
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
