/*
 * Creates and drops the SQLite schema for eight entity tables and hands out sessions over it.
 * OpenHelper fixes the schema version at 1 and builds every table when the database is first
 * created. DevOpenHelper handles any version change by dropping all eight tables and building them
 * again, so stored rows do not survive an upgrade. The DaoMaster constructor registers each DAO
 * class with its base class, and newSession passes the resulting config map to a fresh DaoSession.
 */
package com.norvodor.norvodor.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public final class DaoMaster extends AbstractDaoMaster {
    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db) {
        // Each call runs a plain CREATE TABLE, so this must only run on a database that does not
        // yet hold these tables.
        DataDictDao.createTable(db);
        DetailDesDao.createTable(db);
        NormalRangeDao.createTable(db);
        TestDeviceVersionDao.createTable(db);
        TestItemsDao.createTable(db);
        TestRangeDao.createTable(db);
        TestResultDao.createTable(db);
        TestVideoDao.createTable(db);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Version 1 here must match the version passed to the base class in the DaoMaster
            // constructor; raising it makes the platform helper call onUpgrade on existing
            // databases.
            super(context, name, 1);
        }

        /** Creates all tables. */
        @Override
        public final void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            createAllTables(db);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static final class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public final void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            DataDictDao.dropTable(db);
            DetailDesDao.dropTable(db);
            NormalRangeDao.dropTable(db);
            TestDeviceVersionDao.dropTable(db);
            TestItemsDao.dropTable(db);
            TestRangeDao.dropTable(db);
            TestResultDao.dropTable(db);
            TestVideoDao.dropTable(db);
            // Recreating after the drops leaves every table empty, so all earlier data is
            // discarded.
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in the library's Database adapter so the rest of the class
        // works through one interface.
        this(new StandardDatabase(db));
    }

    private DaoMaster(Database db) {
        super(db, 1);
        // Each registration adds a config to daoConfigMap; a DAO left out here makes the matching
        // daoConfigMap.get in DaoSession return null and the clone call there fail.
        registerDaoClass(DataDictDao.class);
        registerDaoClass(DetailDesDao.class);
        registerDaoClass(NormalRangeDao.class);
        registerDaoClass(TestDeviceVersionDao.class);
        registerDaoClass(TestItemsDao.class);
        registerDaoClass(TestRangeDao.class);
        registerDaoClass(TestResultDao.class);
        registerDaoClass(TestVideoDao.class);
    }
    
    public final DaoSession newSession() {
        // Every call builds a new session with its own cloned configs, so identity caches are not
        // shared between sessions.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public final DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
