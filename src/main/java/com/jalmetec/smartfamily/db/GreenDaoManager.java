/*
 * Keeps one DaoSession for the whole process over a database file opened for writing; getInstance
 * builds it on the first call and returns the same object afterwards.
 */
package com.jalmetec.smartfamily.db;

import com.jalmetec.smartfamily.MyApp;
import com.jalmetec.smartfamily.greendao.DaoMaster;
import com.jalmetec.smartfamily.greendao.DaoSession;

/** Opens the smart-home database once (lazily, with the application context) and hands out its session. */
public class GreenDaoManager {
    private static GreenDaoManager instance;
    private final DaoSession session;

    private GreenDaoManager() {
        // MyApp's context must be available before the first getInstance call. With this helper, a
        // rise in schema version drops and recreates every table.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(MyApp.getMycontext(), "smartfamily-bw.db");
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Synchronized so that concurrent first calls cannot build two managers and open the file
     * twice.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
