/*
 * Maps LinkageInfo objects to rows of the LINKAGE_INFO table through greenDAO's AbstractDao, which
 * calls these overrides when it inserts, updates, queries or looks up keys. createTable and
 * dropTable manage the schema. bindValues writes fields into statement parameters, readKey and
 * readEntity rebuild keys and objects from cursor rows, and the key methods manage the Long _id.
 * All of them share one column order, set by the ordinals in Properties, so a column change must
 * be made in every one of them at once.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.LinkageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LINKAGE_INFO".
*/
public class LinkageInfoDao extends AbstractDao<LinkageInfo, Long> {

    public static final String TABLENAME = "LINKAGE_INFO";

    /**
     * Properties of entity LinkageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key property ID maps to column _id, while the int property Id maps to the
         * column named ID; use this one to query by key.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Delay = new Property(4, int.class, "delay", false, "DELAY");
        public final static Property Mode = new Property(5, int.class, "mode", false, "MODE");
        public final static Property Create_time = new Property(6, String.class, "create_time", false, "CREATE_TIME");
    }


    public LinkageInfoDao(DaoConfig config) {
        super(config);
    }
    
    public LinkageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails instead of being
        // skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A NULL _id lets SQLite assign the key, and AUTOINCREMENT stops it from reusing the id of
        // a deleted row. Primitive int fields get NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKAGE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"STATE\" TEXT ," + // 3: state
                "\"DELAY\" INTEGER NOT NULL ," + // 4: delay
                "\"MODE\" INTEGER NOT NULL ," + // 5: mode
                "\"CREATE_TIME\" TEXT);"); // 6: create_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINKAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so the property with ordinal n binds at index n+1; delay, ordinal 4,
     * binds at 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LinkageInfo entity) {
        // Clearing matters because the statement is reused: a null field below leaves its slot
        // unbound, and that slot must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // A null key stays unbound, so the insert stores NULL and SQLite picks the next _id.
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
        stmt.bindLong(6, entity.getMode());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep both overloads in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LinkageInfo entity) {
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
        stmt.bindLong(6, entity.getMode());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(7, create_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Property n is read at column offset+n, so with offset 2 the name comes from column 4.
     * Nullable columns are tested with isNull first; NOT NULL int columns are read directly.
     */
    @Override
    public LinkageInfo readEntity(Cursor cursor, int offset) {
        LinkageInfo entity = new LinkageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // state
            cursor.getInt(offset + 4), // delay
            cursor.getInt(offset + 5), // mode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // create_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinkageInfo entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDelay(cursor.getInt(offset + 4));
        entity.setMode(cursor.getInt(offset + 5));
        entity.setCreate_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * _id is the INTEGER PRIMARY KEY, so it equals the rowid; writing it back lets the same object
     * be updated or deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(LinkageInfo entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinkageInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Expects a non-null entity, unlike getKey, which returns null for null.
     */
    @Override
    public boolean hasKey(LinkageInfo entity) {
        return entity.getID() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
