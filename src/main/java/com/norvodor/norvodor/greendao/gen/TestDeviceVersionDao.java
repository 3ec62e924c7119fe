/*
 * Persists ItemNames objects in a six-column SQLite table for greenDAO's AbstractDao, which calls
 * the instance methods here. createTable has to run before any insert or query. On a write,
 * bindValues copies the entity's getters into the numbered placeholders of a prepared statement,
 * and updateKeyAfterInsert stores the row id SQLite generated. On a read, readEntity and readKey
 * turn the current cursor row into an entity or its key. The class declares no instance fields of
 * its own.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.ItemNames;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps ItemNames entities to the "TestDeviceVersion" table (Model, LedStyleID, Version and ItemsID
 * in the nameCN, nameTC, nameEN and description slots). Each property's ordinal is its
 * column position in createTable. Bind indexes are the ordinal plus one and cursor indexes equal
 * the ordinal, so all four places must change together.
 */
public class TestDeviceVersionDao extends AbstractDao<ItemNames, Long> {

    public static final String TABLENAME = "TestDeviceVersion";

    /** 列定义：序号、类型、属性名、是否主键、列名 */
    public static class Properties {
        /**
         * ID is the only key property, and its boxed Long type lets an entity exist without an id
         * until an insert assigns one.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "ID");
        public static final Property indexIdProperty = new Property(1, int.class, "indexID", false, "IndexID");
        /**
         * Query conditions built from these properties refer to the SQL column, so modelProperty
         * matches the Model column, which bindValues fills from getNameCN.
         */
        public static final Property modelProperty = new Property(2, String.class, "model", false, "Model");
        public static final Property ledStyleIdProperty = new Property(3, String.class, "ledStyleID", false, "LedStyleID");
        public static final Property versionProperty = new Property(4, String.class, "version", false, "Version");
        public static final Property itemsIdProperty = new Property(5, String.class, "itemsID", false, "ItemsID");
    }


    public TestDeviceVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(Database db) {
        // The statement has no IF NOT EXISTS, so execSQL throws when the table is already present;
        // call it on a database without the table, or after dropTable.
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        stringBuilder.append("");
        stringBuilder.append("\"").append(TABLENAME).append("\"");
        stringBuilder.append(" (");

        // Column order here fixes the cursor indexes used in readEntity. Inserting a column in the
        // middle shifts every later index.
        stringBuilder.append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ");
        // IndexID is NOT NULL because it comes from a primitive int that bindValues always binds;
        // the four TEXT columns allow NULL for null strings.
        stringBuilder.append(",\"IndexID\" INTEGER NOT NULL ");
        stringBuilder.append(",\"Model\" TEXT");
        stringBuilder.append(",\"LedStyleID\" TEXT");
        stringBuilder.append(",\"Version\" TEXT");
        stringBuilder.append(",\"ItemsID\" TEXT");
        stringBuilder.append(");");
        db.execSQL(stringBuilder.toString());
    }

    /** 删除表 */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        // IF EXISTS turns a missing table into a no-op instead of an error.
        stringBuilder.append("DROP TABLE IF EXISTS ").append("").append("\"").append(TABLENAME).append("\"");
        db.execSQL(stringBuilder.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemNames entity) {
        // Prepared statements are reused from entity to entity, so clearing first makes every
        // skipped null field go in as NULL rather than as the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves ID as NULL, so SQLite assigns the next AUTOINCREMENT row id;
        // updateKeyAfterInsert then copies it into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndexID());

        String model = entity.getNameCN();
        // bindString rejects a null argument, so each String is checked first and simply skipped
        // when null, which leaves its column NULL.
        if (model != null) {
            stmt.bindString(3, model);
        }

        String ledStyleID = entity.getNameTC();
        if (ledStyleID != null) {
            stmt.bindString(4, ledStyleID);
        }

        String version = entity.getNameEN();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String itemsID = entity.getDescription();
        if (itemsID != null) {
            stmt.bindString(6, itemsID);
        }

    }

    @Override
    protected final Long updateKeyAfterInsert(ItemNames entity, long rowId) {
        // Receives the row id of the insert, for example 1 for the first row put into a freshly
        // created table, so hasKey and getKey report it afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemNames entity) {

        // Same values, indexes and null checks as the SQLiteStatement overload; an edit to one
        // must be made to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndexID());

        String model = entity.getNameCN();
        if (model != null) {
            stmt.bindString(3, model);
        }

        String ledStyleID = entity.getNameTC();
        if (ledStyleID != null) {
            stmt.bindString(4, ledStyleID);
        }

        String version = entity.getNameEN();
        if (version != null) {
            stmt.bindString(5, version);
        }

        String itemsID = entity.getDescription();
        if (itemsID != null) {
            stmt.bindString(6, itemsID);
        }

    }

    /** 读取主键 */
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        if (cursor.isNull(0)) {
            return null;
        }
        return cursor.getLong(0);
    }

    /** 读取实体 */
    @Override
    public final ItemNames readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the six columns in table order; a NULL TEXT column becomes a
        // null string, while IndexID is read without a null check since its column is NOT NULL.
        return new ItemNames(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.getInt(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5)
        );

    }

    @Override
    public final void readEntity(Cursor cursor, ItemNames entity, int offset) {
        // Refills an existing entity in place, reading each column at offset plus its position;
        // with offset 3, for example, ID comes from cursor column 3 and ItemsID from column 8.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexID(cursor.getInt(offset + 1));
        entity.setNameCN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameTC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNameEN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    public final boolean hasKey(ItemNames entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** 获取实体主键 */
    @Override
    public final Long getKey(ItemNames entity) {
        if (entity != null ){
            return entity.getId();

        }
        else
        {
            return null;
        }
    }

}
