/*
 * Persists LinkageInfolLink objects as rows of the LINKAGE_INFOL_LINK table through greenDAO's
 * AbstractDao, which invokes these overrides when it writes, reads or keys an object. bindValues
 * turns the eleven fields into statement parameters, readEntity and readKey turn cursor rows back
 * into objects and keys, and updateKeyAfterInsert gives an inserted object its generated _id. The
 * Boolean onOrOff is the one field that needs conversion: it is stored as a nullable INTEGER of 1
 * or 0. All methods rely on the column order set by the Properties ordinals.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.LinkageInfolLink;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINKAGE_INFOL_LINK".
*/
public class LinkageInfolLinkDao extends AbstractDao<LinkageInfolLink, Long> {

    public static final String TABLENAME = "LINKAGE_INFOL_LINK";

    /**
     * Properties of entity LinkageInfolLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Pk = new Property(1, int.class, "pk", false, "PK");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * A Boolean rather than boolean, so it can be null; the column is INTEGER without NOT NULL
         * to allow that.
         */
        public final static Property OnOrOff = new Property(3, Boolean.class, "onOrOff", false, "ON_OR_OFF");
        public final static Property LinkID = new Property(4, String.class, "linkID", false, "LINK_ID");
        public final static Property Linkage_id = new Property(5, int.class, "linkage_id", false, "LINKAGE_ID");
        public final static Property Device_id = new Property(6, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Scene_id = new Property(7, int.class, "scene_id", false, "SCENE_ID");
        public final static Property Type = new Property(8, int.class, "type", false, "TYPE");
        public final static Property Delay = new Property(9, int.class, "delay", false, "DELAY");
        public final static Property Device_status = new Property(10, String.class, "device_status", false, "DEVICE_STATUS");
    }


    public LinkageInfolLinkDao(DaoConfig config) {
        super(config);
    }
    
    public LinkageInfolLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS lets this run on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Eleven columns in ordinal order 0 to 10. _id is left for SQLite to assign, and
        // AUTOINCREMENT prevents reuse of ids from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKAGE_INFOL_LINK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"PK\" INTEGER NOT NULL ," + // 1: pk
                "\"NAME\" TEXT ," + // 2: name
                "\"ON_OR_OFF\" INTEGER ," + // 3: onOrOff
                "\"LINK_ID\" TEXT ," + // 4: linkID
                "\"LINKAGE_ID\" INTEGER NOT NULL ," + // 5: linkage_id
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 6: device_id
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 7: scene_id
                "\"TYPE\" INTEGER NOT NULL ," + // 8: type
                "\"DELAY\" INTEGER NOT NULL ," + // 9: delay
                "\"DEVICE_STATUS\" TEXT);"); // 10: device_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKAGE_INFOL_LINK\"";
        db.execSQL(sql);
    }

    /**
     * Each property with ordinal n binds at parameter n+1, up to device_status, ordinal 10, at 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkageInfolLink entity) {
        // Needed because the statement is shared between entities: without it, a null field would
        // keep the parameter bound for the entity before.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        // Stored as 1 or 0: true binds 1L at parameter 4, false binds 0L, and null is skipped so
        // ON_OR_OFF holds NULL. readEntity reverses this with getShort != 0, so any nonzero value
        // reads as true.
        Boolean onOrOff = entity.getOnOrOff();
        if (onOrOff != null) {
            stmt.bindLong(4, onOrOff ? 1L: 0L);
        }

        String linkID = entity.getLinkID();
        if (linkID != null) {
            stmt.bindString(5, linkID);
        }
        // The int fields are NOT NULL columns and are always bound, widened to long.
        stmt.bindLong(6, entity.getLinkage_id());
        stmt.bindLong(7, entity.getDevice_id());
        stmt.bindLong(8, entity.getScene_id());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getDelay());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(11, device_status);
        }
    }

    /**
     * SQLiteStatement version of the bindings above; both must keep the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkageInfolLink entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getPk());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Boolean onOrOff = entity.getOnOrOff();
        if (onOrOff != null) {
            stmt.bindLong(4, onOrOff ? 1L: 0L);
        }

        String linkID = entity.getLinkID();
        if (linkID != null) {
            stmt.bindString(5, linkID);
        }
        stmt.bindLong(6, entity.getLinkage_id());
        stmt.bindLong(7, entity.getDevice_id());
        stmt.bindLong(8, entity.getScene_id());
        stmt.bindLong(9, entity.getType());
        stmt.bindLong(10, entity.getDelay());

        String device_status = entity.getDevice_status();
        if (device_status != null) {
            stmt.bindString(11, device_status);
        }
    }

    /**
     * Reads the key at column offset, or null if _id is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Columns are read at offset+n for ordinal n; with offset 0, scene_id comes from column 7. The
     * isNull check comes first, so a NULL ON_OR_OFF reads as null, distinct from a stored 0, which
     * reads as false.
     */
    @Override
    public LinkageInfolLink readEntity(Cursor cursor, int offset) {
        LinkageInfolLink entity = new LinkageInfolLink( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // pk
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // onOrOff
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkID
            cursor.getInt(offset + 5), // linkage_id
            cursor.getInt(offset + 6), // device_id
            cursor.getInt(offset + 7), // scene_id
            cursor.getInt(offset + 8), // type
            cursor.getInt(offset + 9), // delay
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // device_status
        );
        return entity;
    }
     
    /**
     * Refills an existing object in place with the same column offsets and null handling.
     */
    @Override
    public void readEntity(Cursor cursor, LinkageInfolLink entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPk(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOnOrOff(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setLinkID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLinkage_id(cursor.getInt(offset + 5));
        entity.setDevice_id(cursor.getInt(offset + 6));
        entity.setScene_id(cursor.getInt(offset + 7));
        entity.setType(cursor.getInt(offset + 8));
        entity.setDelay(cursor.getInt(offset + 9));
        entity.setDevice_status(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Gives the inserted object its new _id, which equals the row id returned by the insert
     * because _id is the INTEGER PRIMARY KEY.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinkageInfolLink entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null argument and for an object without an _id.
     */
    @Override
    public Long getKey(LinkageInfolLink entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so callers must pass a non-null one.
     */
    @Override
    public boolean hasKey(LinkageInfolLink entity) {
        return entity.getID() != null;
    }

    /**
     * True, matching the setters that readEntity and updateKeyAfterInsert use.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
