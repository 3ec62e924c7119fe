/*
 * Maps TestResult entities to the 17-column TestResult table. DaoMaster calls createTable and
 * dropTable to manage the schema, the two bindValues overloads fill insert and update statements
 * by position, and the readKey and readEntity methods turn cursor rows back into keys and objects.
 * ID is an autoincrement key: an entity saved with a null id is left unbound, SQLite assigns the
 * row id, and updateKeyAfterInsert writes it back into the object. Property ordinals, column
 * order, bind positions and cursor indexes must all agree; changing one of them without the others
 * shifts values into the wrong fields.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.TestResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TestResult".
*/
public class TestResultDao extends AbstractDao<TestResult, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, which spell it out
     * separately.
     */
    public static final String TABLENAME = "TestResult";

    /**
     * Properties of entity TestResult.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 16 must follow the column order in createTable and the cursor indexes in
         * readEntity; bind positions are ordinal plus one.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property indexId = new Property(1, int.class, "indexID", false, "IndexID");
        public final static Property userId = new Property(2, String.class, "userID", false, "UserID");
        public final static Property deviceModel = new Property(3, String.class, "deviceModel", false, "DeviceModel");
        public final static Property deviceVersion = new Property(4, String.class, "deviceVersion", false, "DeviceVersion");
        public final static Property deviceId = new Property(5, String.class, "deviceID", false, "DeviceID");
        public final static Property createTime = new Property(6, String.class, "createTime", false, "CreateTime");
        /**
         * A boxed Long, so the column is nullable and a missing update time is stored as NULL
         * rather than 0.
         */
        public final static Property updateTime = new Property(7, Long.class, "updateTime", false, "UpdateTime");
        public final static Property itemId = new Property(8, String.class, "itemID", false, "ItemID");
        /**
         * A primitive float stored in a REAL NOT NULL column, so a value is always written,
         * defaulting to 0.0 when never set.
         */
        public final static Property value = new Property(9, float.class, "value", false, "Value");
        public final static Property showValue = new Property(10, String.class, "showValue", false, "ShowValue");
        public final static Property unit = new Property(11, String.class, "unit", false, "Unit");
        public final static Property normalValue = new Property(12, String.class, "normalValue", false, "NormalValue");
        public final static Property testValue = new Property(13, String.class, "testValue", false, "TestValue");
        public final static Property condition = new Property(14, String.class, "condition", false, "Condition");
        /**
         * Primitive int in a NOT NULL column; like indexID and value, it has no null case in
         * binding or reading.
         */
        public final static Property evalu = new Property(15, int.class, "evalu", false, "Evalu");
        public final static Property note = new Property(16, String.class, "note", false, "Note");
    }


    /**
     * The config arrives from DaoSession already cloned and carrying that session's identity
     * scope.
     */
    public TestResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        // With an empty constraint the statement is a plain CREATE TABLE with no IF NOT EXISTS, so
        // it fails if the table already exists.
        String constraint = "";
        // Any change to this column list must be mirrored in both bindValues overloads and in
        // readEntity, or values land in the wrong columns.
        db.execSQL("CREATE TABLE " + constraint + "\"TestResult\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IndexID\" INTEGER NOT NULL ," + // 1: indexId
                "\"UserID\" TEXT," + // 2: userId
                "\"DeviceModel\" TEXT," + // 3: deviceModel
                "\"DeviceVersion\" TEXT," + // 4: deviceVersion
                "\"DeviceID\" TEXT," + // 5: deviceId
                "\"CreateTime\" TEXT," + // 6: createTime
                "\"UpdateTime\" INTEGER," + // 7: updateTime
                "\"ItemID\" TEXT," + // 8: itemId
                "\"Value\" REAL NOT NULL ," + // 9: value
                "\"ShowValue\" TEXT," + // 10: showValue
                "\"Unit\" TEXT," + // 11: unit
                "\"NormalValue\" TEXT," + // 12: normalValue
                "\"TestValue\" TEXT," + // 13: testValue
                "\"Condition\" TEXT," + // 14: condition
                "\"Evalu\" INTEGER NOT NULL ," + // 15: evalu
                "\"Note\" TEXT);"); // 16: note
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes dropping an absent table a no-op, so an upgrade still succeeds on a
        // database that lacks this table.
        db.execSQL("DROP TABLE IF EXISTS \"TestResult\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestResult entity) {
        // Statements are reused, and null fields below are simply skipped. Without clearing, an
        // entity with note "x" followed by one with a null note would store "x" for the second
        // entity too.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 unbound, so NULL goes into the INTEGER PRIMARY KEY
            // AUTOINCREMENT column and SQLite assigns the next id.
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(2, entity.getIndexID());
 
        String userId = entity.getUserID();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(4, deviceModel);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(5, deviceVersion);
        }
 
        String deviceId = entity.getDeviceID();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            // Position 8 is UpdateTime (ordinal 7 plus one); a null Long leaves it unbound and
            // stored as NULL.
            stmt.bindLong(8, updateTime);
        }
 
        String itemId = entity.getItemID();
        if (itemId != null) {
            stmt.bindString(9, itemId);
        }
        // The float widens exactly to double, so 3.5f is bound as 3.5 and read back unchanged by
        // getFloat.
        stmt.bindDouble(10, entity.getValue());
 
        String showValue = entity.getShowValue();
        if (showValue != null) {
            stmt.bindString(11, showValue);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(12, unit);
        }
 
        String normalValue = entity.getNormalValue();
        if (normalValue != null) {
            stmt.bindString(13, normalValue);
        }
 
        String testValue = entity.getTestValue();
        if (testValue != null) {
            stmt.bindString(14, testValue);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(15, condition);
        }
        stmt.bindLong(16, entity.getEvalu());
 
        String note = entity.getNote();
        if (note != null) {
            // Note is the last column, ordinal 16, so it binds at position 17.
            stmt.bindString(17, note);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, written against the library's statement
     * interface; the two must be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TestResult entity) {
        // clears the previous bindings
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndexID());
 
        String userId = entity.getUserID();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String deviceModel = entity.getDeviceModel();
        if (deviceModel != null) {
            stmt.bindString(4, deviceModel);
        }
 
        String deviceVersion = entity.getDeviceVersion();
        if (deviceVersion != null) {
            stmt.bindString(5, deviceVersion);
        }
 
        String deviceId = entity.getDeviceID();
        if (deviceId != null) {
            stmt.bindString(6, deviceId);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime);
        }
 
        String itemId = entity.getItemID();
        if (itemId != null) {
            stmt.bindString(9, itemId);
        }
        stmt.bindDouble(10, entity.getValue());
 
        String showValue = entity.getShowValue();
        if (showValue != null) {
            stmt.bindString(11, showValue);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(12, unit);
        }
 
        String normalValue = entity.getNormalValue();
        if (normalValue != null) {
            stmt.bindString(13, normalValue);
        }
 
        String testValue = entity.getTestValue();
        if (testValue != null) {
            stmt.bindString(14, testValue);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(15, condition);
        }
        stmt.bindLong(16, entity.getEvalu());
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(17, note);
        }
    }

    /** Reads the primary key from the first column of the cursor. */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The isNull check turns a NULL key into null rather than a number.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Creates an entity from the current cursor row. */
    @Override
    public final TestResult readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the property ordinals.
        // The NOT NULL columns (indexID, value, evalu) are read straight into primitives without a
        // null check.
        TestResult entity = new TestResult( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getInt(1), // indexID
            cursor.isNull(2) ? null : cursor.getString(2), // userID
            cursor.isNull(3) ? null : cursor.getString(3), // deviceModel
            cursor.isNull(4) ? null : cursor.getString(4), // deviceVersion
            cursor.isNull(5) ? null : cursor.getString(5), // deviceID
            cursor.isNull(6) ? null : cursor.getString(6), // createTime
            cursor.isNull(7) ? null : cursor.getLong(7), // updateTime
            cursor.isNull(8) ? null : cursor.getString(8), // itemID
            cursor.getFloat(9), // value
            cursor.isNull(10) ? null : cursor.getString(10), // showValue
            cursor.isNull(11) ? null : cursor.getString(11), // unit
            cursor.isNull(12) ? null : cursor.getString(12), // normalValue
            cursor.isNull(13) ? null : cursor.getString(13), // testValue
            cursor.isNull(14) ? null : cursor.getString(14), // condition
            cursor.getInt(15), // evalu
            cursor.isNull(16) ? null : cursor.getString(16) // note
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, TestResult entity, int offset) {
        // Fills an existing object in place, reading ordinal n from column offset+n; with offset
        // 3, ID comes from column 3 and Note from column 19.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexID(cursor.getInt(offset + 1));
        entity.setUserID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeviceVersion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeviceID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The isNull guard keeps a NULL update time as null instead of a number.
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setItemID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setValue(cursor.getFloat(offset + 9));
        entity.setShowValue(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUnit(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNormalValue(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTestValue(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCondition(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEvalu(cursor.getInt(offset + 15));
        entity.setNote(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    public final boolean hasKey(TestResult entity) {
        // A null id means the entity has no row id assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TestResult entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the ID value, so storing it here
        // lets later updates or deletes of this object target the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the primary key of the entity, or null for no entity. */
    @Override
    public final Long getKey(TestResult entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
