/*
 * Maps rows of the DEVICE_INFO table to DeviceInfo objects and back for the persistence library.
 * Each column has a fixed ordinal, and four things must agree on it: the Properties index, the
 * column's place in CREATE TABLE, its bind slot minus one, and its cursor offset. Adding, moving
 * or removing a column therefore means changing all four together. On write, bindValues copies
 * fields into a prepared statement, and after an insert the library calls updateKeyAfterInsert
 * with the new row id. On read, readKey and either readEntity overload turn a cursor row that
 * starts at a given column offset back into an object.
 */
package com.jalmetec.smartfamily.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalmetec.smartfamily.bean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 maps the nullable Long ID field to the _id column; the true flag marks it as
         * the primary key property.
         */
        public final static Property ID = new Property(0, Long.class, "ID", true, "_id");
        /**
         * Each Property gives the ordinal, the Java type, the field name, the key flag and the
         * column name; queries built from it refer to the column name.
         */
        public final static Property ModelId = new Property(1, int.class, "modelId", false, "MODEL_ID");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property Com = new Property(3, int.class, "com", false, "COM");
        public final static Property Network_type = new Property(4, int.class, "network_type", false, "NETWORK_TYPE");
        public final static Property Product_id = new Property(5, int.class, "product_id", false, "PRODUCT_ID");
        public final static Property Product_name = new Property(6, String.class, "product_name", false, "PRODUCT_NAME");
        public final static Property Mac = new Property(7, String.class, "mac", false, "MAC");
        public final static Property Device_id = new Property(8, int.class, "device_id", false, "DEVICE_ID");
        public final static Property Soft_ver = new Property(9, String.class, "soft_ver", false, "SOFT_VER");
        public final static Property Node_type = new Property(10, int.class, "node_type", false, "NODE_TYPE");
        public final static Property Endpoint = new Property(11, int.class, "endpoint", false, "ENDPOINT");
        public final static Property Node_id = new Property(12, int.class, "node_id", false, "NODE_ID");
        public final static Property Device_attr = new Property(13, String.class, "device_attr", false, "DEVICE_ATTR");
        public final static Property Hard_ver = new Property(14, String.class, "hard_ver", false, "HARD_VER");
        public final static Property Device_name = new Property(15, String.class, "device_name", false, "DEVICE_NAME");
        public final static Property Address = new Property(16, int.class, "address", false, "ADDRESS");
        public final static Property Create_time = new Property(17, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Room_id = new Property(18, int.class, "room_id", false, "ROOM_ID");
        public final static Property Product_type = new Property(19, String.class, "product_type", false, "PRODUCT_TYPE");
        /**
         * A boolean field stored in an INTEGER column as 1 or 0.
         */
        public final static Property IsNew = new Property(20, boolean.class, "isNew", false, "IS_NEW");
        public final static Property SerialNumber = new Property(21, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property Manufacturer = new Property(22, String.class, "manufacturer", false, "MANUFACTURER");
        public final static Property Type_id = new Property(23, String.class, "type_id", false, "TYPE_ID");
        public final static Property Model = new Property(24, String.class, "model", false, "MODEL");
    }


    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone; with false, CREATE TABLE fails
        // if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive Java fields become INTEGER NOT NULL and String fields become nullable TEXT.
        // AUTOINCREMENT lets SQLite choose _id when none is bound and keeps it from reusing a
        // deleted row's id.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ID
                "\"MODEL_ID\" INTEGER NOT NULL ," + // 1: modelId
                "\"SN\" TEXT ," + // 2: sn
                "\"COM\" INTEGER NOT NULL ," + // 3: com
                "\"NETWORK_TYPE\" INTEGER NOT NULL ," + // 4: network_type
                "\"PRODUCT_ID\" INTEGER NOT NULL ," + // 5: product_id
                "\"PRODUCT_NAME\" TEXT ," + // 6: product_name
                "\"MAC\" TEXT ," + // 7: mac
                "\"DEVICE_ID\" INTEGER NOT NULL ," + // 8: device_id
                "\"SOFT_VER\" TEXT ," + // 9: soft_ver
                "\"NODE_TYPE\" INTEGER NOT NULL ," + // 10: node_type
                "\"ENDPOINT\" INTEGER NOT NULL ," + // 11: endpoint
                "\"NODE_ID\" INTEGER NOT NULL ," + // 12: node_id
                "\"DEVICE_ATTR\" TEXT ," + // 13: device_attr
                "\"HARD_VER\" TEXT ," + // 14: hard_ver
                "\"DEVICE_NAME\" TEXT ," + // 15: device_name
                "\"ADDRESS\" INTEGER NOT NULL ," + // 16: address
                "\"CREATE_TIME\" TEXT ," + // 17: create_time
                "\"ROOM_ID\" INTEGER NOT NULL ," + // 18: room_id
                "\"PRODUCT_TYPE\" TEXT ," + // 19: product_type
                "\"IS_NEW\" INTEGER NOT NULL ," + // 20: isNew
                "\"SERIAL_NUMBER\" TEXT ," + // 21: serialNumber
                "\"MANUFACTURER\" TEXT ," + // 22: manufacturer
                "\"TYPE_ID\" TEXT ," + // 23: type_id
                "\"MODEL\" TEXT);"); // 24: model
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table together with all its rows; with ifExists false, a missing table raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reused statement in which slot n holds ordinal n-1, so ID goes to slot 1 and model
     * to slot 25.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Clearing is needed because a null string or a null ID is skipped, not bound. Without it,
        // saving a device with mac AA and then one with mac null would write AA again for the
        // second row.
        stmt.clearBindings();
 
        Long ID = entity.getID();
        // An unbound ID stays NULL, so on insert SQLite assigns a fresh _id.
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        // Primitive fields are always bound, and an int widens to long without loss.
        stmt.bindLong(2, entity.getModelId());

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
        stmt.bindLong(4, entity.getCom());
        stmt.bindLong(5, entity.getNetwork_type());
        stmt.bindLong(6, entity.getProduct_id());

        String product_name = entity.getProduct_name();
        // As with sn, a null name leaves slot 7 NULL rather than storing an empty string.
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(8, mac);
        }
        stmt.bindLong(9, entity.getDevice_id());

        String soft_ver = entity.getSoft_ver();
        if (soft_ver != null) {
            stmt.bindString(10, soft_ver);
        }
        stmt.bindLong(11, entity.getNode_type());
        stmt.bindLong(12, entity.getEndpoint());
        stmt.bindLong(13, entity.getNode_id());

        String device_attr = entity.getDevice_attr();
        if (device_attr != null) {
            stmt.bindString(14, device_attr);
        }

        String hard_ver = entity.getHard_ver();
        if (hard_ver != null) {
            stmt.bindString(15, hard_ver);
        }

        String device_name = entity.getDevice_name();
        if (device_name != null) {
            stmt.bindString(16, device_name);
        }
        stmt.bindLong(17, entity.getAddress());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(18, create_time);
        }
        stmt.bindLong(19, entity.getRoom_id());

        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(20, product_type);
        }
        // true is stored as 1 and false as 0; readEntity reverses this.
        stmt.bindLong(21, entity.getIsNew() ? 1L: 0L);

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(22, serialNumber);
        }

        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(23, manufacturer);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(24, type_id);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(25, model);
        }
    }

    /**
     * Does the same binding as the overload above, but for the platform statement type. The two
     * must stay identical, or stored rows would differ depending on which path wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        stmt.clearBindings();
 
        Long ID = entity.getID();
        if (ID != null) {
            stmt.bindLong(1, ID);
        }
        stmt.bindLong(2, entity.getModelId());

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
        stmt.bindLong(4, entity.getCom());
        stmt.bindLong(5, entity.getNetwork_type());
        stmt.bindLong(6, entity.getProduct_id());

        String product_name = entity.getProduct_name();
        if (product_name != null) {
            stmt.bindString(7, product_name);
        }

        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(8, mac);
        }
        stmt.bindLong(9, entity.getDevice_id());

        String soft_ver = entity.getSoft_ver();
        if (soft_ver != null) {
            stmt.bindString(10, soft_ver);
        }
        stmt.bindLong(11, entity.getNode_type());
        stmt.bindLong(12, entity.getEndpoint());
        stmt.bindLong(13, entity.getNode_id());

        String device_attr = entity.getDevice_attr();
        if (device_attr != null) {
            stmt.bindString(14, device_attr);
        }

        String hard_ver = entity.getHard_ver();
        if (hard_ver != null) {
            stmt.bindString(15, hard_ver);
        }

        String device_name = entity.getDevice_name();
        if (device_name != null) {
            stmt.bindString(16, device_name);
        }
        stmt.bindLong(17, entity.getAddress());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(18, create_time);
        }
        stmt.bindLong(19, entity.getRoom_id());

        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(20, product_type);
        }
        stmt.bindLong(21, entity.getIsNew() ? 1L: 0L);

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(22, serialNumber);
        }

        String manufacturer = entity.getManufacturer();
        if (manufacturer != null) {
            stmt.bindString(23, manufacturer);
        }

        String type_id = entity.getType_id();
        if (type_id != null) {
            stmt.bindString(24, type_id);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(25, model);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, so a keyless row is not mistaken for key 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new object from columns offset+0 through offset+24. A nonzero offset lets the row
     * sit after other columns in a wider cursor; at offset 5, for example, ID is read from column
     * 5 and model from column 29.
     */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so their order must match DeviceInfo's constructor. Int
        // columns are read without a null check because the table declares them NOT NULL.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ID
            cursor.getInt(offset + 1), // modelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
            cursor.getInt(offset + 3), // com
            cursor.getInt(offset + 4), // network_type
            cursor.getInt(offset + 5), // product_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // product_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mac
            cursor.getInt(offset + 8), // device_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // soft_ver
            cursor.getInt(offset + 10), // node_type
            cursor.getInt(offset + 11), // endpoint
            cursor.getInt(offset + 12), // node_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // device_attr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hard_ver
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // device_name
            cursor.getInt(offset + 16), // address
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // create_time
            cursor.getInt(offset + 18), // room_id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // product_type
            cursor.getShort(offset + 20) != 0, // isNew
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // serialNumber
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // manufacturer
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // type_id
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // model
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the row, so the library can refresh or
     * reuse an instance instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        entity.setID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setModelId(cursor.getInt(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCom(cursor.getInt(offset + 3));
        entity.setNetwork_type(cursor.getInt(offset + 4));
        entity.setProduct_id(cursor.getInt(offset + 5));
        entity.setProduct_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMac(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevice_id(cursor.getInt(offset + 8));
        entity.setSoft_ver(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNode_type(cursor.getInt(offset + 10));
        entity.setEndpoint(cursor.getInt(offset + 11));
        entity.setNode_id(cursor.getInt(offset + 12));
        entity.setDevice_attr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHard_ver(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDevice_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAddress(cursor.getInt(offset + 16));
        entity.setCreate_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRoom_id(cursor.getInt(offset + 18));
        entity.setProduct_type(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Any nonzero value reads as true, so the 1 written by bindValues round-trips, and a
        // stored 2 would also give true.
        entity.setIsNew(cursor.getShort(offset + 20) != 0);
        entity.setSerialNumber(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setManufacturer(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setType_id(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setModel(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /**
     * Stores the row id SQLite returned in the entity, so a later update or delete of the same
     * object finds its row. With an INTEGER PRIMARY KEY, the row id and _id are the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        entity.setID(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields null rather than an exception.
     */
    @Override
    public Long getKey(DeviceInfo entity) {
        if(entity != null) {
            return entity.getID();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this expects a non-null entity; it returns false for an object that has not
     * been inserted yet.
     */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        return entity.getID() != null;
    }

    /**
     * Tells the library the entity has setters, so it may write keys and refreshed values into
     * existing objects.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
