package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.TestRange;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TestRange".
*/
public class TestRangeDao extends AbstractDao<TestRange, Long> {

    public static final String TABLENAME = "TestRange";

    /**
     * Properties of entity TestRange.
    */
    public static class Properties {
        /**
         * Property ordinals must match the cursor column order used in readEntity and the column
         * order in createTable; index 0 is the primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property indexId = new Property(1, int.class, "indexID", false, "IndexID");
        public final static Property itemId = new Property(2, int.class, "itemID", false, "ItemID");
        public final static Property model = new Property(3, String.class, "model", false, "Model");
        public final static Property testValue = new Property(4, String.class, "testValue", false, "TestValue");
        public final static Property resultMin = new Property(5, int.class, "resultMin", false, "ResultMin");
    }


    public TestRangeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        String constraint = "";
        // Column order here fixes the bind positions (ordinal plus one) in bindValues and the
        // cursor indexes in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TestRange\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IndexID\" INTEGER NOT NULL ," + // 1: indexId
                "\"ItemID\" INTEGER NOT NULL ," + // 2: itemId
                "\"Model\" TEXT," + // 3: model
                "\"TestValue\" TEXT," + // 4: testValue
                "\"ResultMin\" INTEGER NOT NULL );"); // 5: resultMin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"TestRange\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestRange entity) {
        // Bindings left from a previous entity would otherwise leak into this row, because null
        // fields below are skipped rather than bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it goes in as NULL and SQLite assigns the next
        // AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive int fields are always bound; the columns are NOT NULL, so they have no null
        // branch.
        stmt.bindLong(2, entity.getIndexID());
        stmt.bindLong(3, entity.getItemID());
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
 
        String testValue = entity.getTestValue();
        if (testValue != null) {
            stmt.bindString(5, testValue);
        }
        stmt.bindLong(6, entity.getResultMin());
    }

    /**
     * Same binding as the SQLiteStatement overload; the two must stay in step when columns change.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TestRange entity) {
        // clears the previous bindings
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndexID());
        stmt.bindLong(3, entity.getItemID());
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(4, model);
        }
 
        String testValue = entity.getTestValue();
        if (testValue != null) {
            stmt.bindString(5, testValue);
        }
        stmt.bindLong(6, entity.getResultMin());
    }

    /** Reads the primary key from the first column of the cursor. */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Creates an entity from the current cursor row. */
    @Override
    public final TestRange readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first because getLong or getString would not
        // yield a Java null for the boxed and String fields.
        TestRange entity = new TestRange( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.getInt(1), // indexID
            cursor.getInt(2), // itemID
            cursor.isNull(3) ? null : cursor.getString(3), // model
            cursor.isNull(4) ? null : cursor.getString(4), // testValue
            cursor.getInt(5) // resultMin
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, TestRange entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexID(cursor.getInt(offset + 1));
        entity.setItemID(cursor.getInt(offset + 2));
        entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTestValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResultMin(cursor.getInt(offset + 5));
    }

    @Override
    public final boolean hasKey(TestRange entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TestRange entity, long rowId) {
        // Writes the key SQLite assigned back into the entity so later updates and deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** Returns the primary key of the entity, or null for no entity. */
    @Override
    public final Long getKey(TestRange entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
