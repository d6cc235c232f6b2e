/*
 * Ties the schema together through one list of table DAOs, which is used in the same order to
 * create tables, drop tables and register DAO configs. A DaoMaster is built over an open database
 * and registers each DAO class against the schema version. It then hands out sessions that share
 * those configs. The nested helpers decide what runs when the file is first created and what runs
 * when its stored version is older than SCHEMA_VERSION.
 */
package com.jalmetec.smartfamily.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 1): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper compares this with the version stored in the file; raising it makes existing
     * installs run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DeviceInfoDao.createTable(db, ifNotExists);
        DeviceStatusInfoDao.createTable(db, ifNotExists);
        LinckageTimeSettingInfoDao.createTable(db, ifNotExists);
        LinkageInfoDao.createTable(db, ifNotExists);
        LinkageInfolLinkDao.createTable(db, ifNotExists);
        LinkageInfoOriginDao.createTable(db, ifNotExists);
        RoomInfoDao.createTable(db, ifNotExists);
        SceneInfoDao.createTable(db, ifNotExists);
        SceneInfoContentDao.createTable(db, ifNotExists);
        TimerInfoDao.createTable(db, ifNotExists);
        TimerModelContentInfoDao.createTable(db, ifNotExists);
        ZoneInfoDao.createTable(db, ifNotExists);
        ZoneInfoSensorListDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        DeviceInfoDao.dropTable(db, ifExists);
        DeviceStatusInfoDao.dropTable(db, ifExists);
        LinckageTimeSettingInfoDao.dropTable(db, ifExists);
        LinkageInfoDao.dropTable(db, ifExists);
        LinkageInfolLinkDao.dropTable(db, ifExists);
        LinkageInfoOriginDao.dropTable(db, ifExists);
        RoomInfoDao.dropTable(db, ifExists);
        SceneInfoDao.dropTable(db, ifExists);
        SceneInfoContentDao.dropTable(db, ifExists);
        TimerInfoDao.dropTable(db, ifExists);
        TimerModelContentInfoDao.dropTable(db, ifExists);
        ZoneInfoDao.dropTable(db, ifExists);
        ZoneInfoSensorListDao.dropTable(db, ifExists);
    }

    /**
     * Wraps the platform database so that the rest of the code works against the library's
     * Database type.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * A new DAO must be added here as well as to both the create and drop lists; otherwise its
     * table may exist while sessions cannot reach it, or the reverse.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DeviceStatusInfoDao.class);
        registerDaoClass(LinckageTimeSettingInfoDao.class);
        registerDaoClass(LinkageInfoDao.class);
        registerDaoClass(LinkageInfolLinkDao.class);
        registerDaoClass(LinkageInfoOriginDao.class);
        registerDaoClass(RoomInfoDao.class);
        registerDaoClass(SceneInfoDao.class);
        registerDaoClass(SceneInfoContentDao.class);
        registerDaoClass(TimerInfoDao.class);
        registerDaoClass(TimerModelContentInfoDao.class);
        registerDaoClass(ZoneInfoDao.class);
        registerDaoClass(ZoneInfoSensorListDao.class);
    }

    /**
     * Session scope keeps one object per key for the session's lifetime, so loading the same row
     * twice returns the same instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller pick the identity scope instead of the session default.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Plain CREATE TABLE works here because onCreate runs only when the file has no tables
            // yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // oldVersion and newVersion are ignored, so any upgrade from any version ends with the
            // tables empty and rebuilt by onCreate.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
