package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.TestDeviceVersion;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.f;

/**
 * Maps TestDeviceVersion entities to the "TestDeviceVersion" table. Each property's ordinal is its
 * column position in createTable. Bind indexes are the ordinal plus one and cursor indexes equal
 * the ordinal, so all four places must change together.
 */
public class TestDeviceVersionDao extends org.greenrobot.a.a_2 {

    public static final String TABLENAME = "TestDeviceVersion";

    /** 列定义：序号、类型、属性名、是否主键、列名 */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key: bound at index 1, read at cursor column 0. It is a boxed
         * Long so a new entity can carry null and let the table assign the ID.
         */
        public static final f idProperty = new f(0, Long.class, "id", true, "ID");
        /**
         * int rather than Integer, matching the NOT NULL IndexID column. It is always bound and
         * read with getInt, with no null check.
         */
        public static final f indexIdProperty = new f(1, int.class, "indexID", false, "IndexID");
        public static final f modelProperty = new f(2, String.class, "model", false, "Model");
        public static final f ledStyleIdProperty = new f(3, String.class, "ledStyleID", false, "LedStyleID");
        public static final f versionProperty = new f(4, String.class, "version", false, "Version");
        public static final f itemsIdProperty = new f(5, String.class, "itemsID", false, "ItemsID");
    }


    public TestDeviceVersionDao(org.greenrobot.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(org.greenrobot.a.a.a_2 db) {
        // Builds for example: CREATE TABLE "TestDeviceVersion" ("ID" INTEGER PRIMARY KEY
        // AUTOINCREMENT ,"IndexID" INTEGER NOT NULL ,"Model" TEXT,...);
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        stringBuilder.append("");
        stringBuilder.append("\"").append(TABLENAME).append("\"");
        stringBuilder.append(" (");

        // Column order here fixes the cursor indexes used in b(Cursor). Inserting a column in the
        // middle shifts every later index.
        stringBuilder.append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ");
        stringBuilder.append(",\"IndexID\" INTEGER NOT NULL ");
        stringBuilder.append(",\"Model\" TEXT");
        stringBuilder.append(",\"LedStyleID\" TEXT");
        stringBuilder.append(",\"Version\" TEXT");
        stringBuilder.append(",\"ItemsID\" TEXT");
        stringBuilder.append(");");
        db.a(stringBuilder.toString());
    }

    /** 删除表 */
    public static void dropTable(org.greenrobot.a.a.a_2 db) {
        StringBuilder stringBuilder = new StringBuilder();
        // IF EXISTS makes dropping a table that was never created a no-op instead of an error.
        stringBuilder.append("DROP TABLE IF EXISTS ").append("").append("\"").append(TABLENAME).append("\"");
        db.a(stringBuilder.toString());
    }

    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        TestDeviceVersion entity = (TestDeviceVersion) o;
        // The statement is reused across entities. Clearing first means a skipped null field goes
        // in as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because the column is NOT NULL and the getter returns a primitive.
        stmt.bindLong(2, entity.getIndexID());

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }

        String ledStyleID = entity.getLedStyleID();
        if (ledStyleID != null) {
            stmt.bindString(4, ledStyleID);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(5, version);
        }
        String itemsID = entity.getItemsID();
        if (itemsID != null) {
            stmt.bindString(6, itemsID);
        }

    }

    @Override
    protected final Object a(Object entity, long rowId) {
        ((TestDeviceVersion) entity).setId(rowId);
        return rowId;
    }

    @Override
    protected final void a(c_2 stmt, Object o) {
        TestDeviceVersion entity = (TestDeviceVersion) o;

        // This method mirrors the SQLiteStatement version above and must bind the same value at
        // the same index.
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
        stmt.a(2, entity.getIndexID());

        String model = entity.getModel();
        if (model != null) {
            stmt.a(3, model);
        }

        String ledStyleID = entity.getLedStyleID();
        if (ledStyleID != null) {
            stmt.a(4, ledStyleID);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.a(5, version);
        }

        String itemsID = entity.getItemsID();
        if (itemsID != null) {
            stmt.a(6, itemsID);
        }

    }

    /** 读取主键 */
    @Override
    public final Object a(Cursor cursor) {
        // A null ID column yields a null key rather than 0.
        if (cursor.isNull(0)) {
            return null;
        }
        return cursor.getLong(0);
    }

    /** 读取实体 */
    @Override
    public final Object b(Cursor cursor) {
        // Arguments follow the column order of createTable. Nullable columns are checked with
        // isNull so they come back as null instead of a default value.
        return new TestDeviceVersion(
                cursor.isNull(0) ? null : cursor.getLong(0),
                cursor.getInt(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5)
        );

    }

    /** 获取实体主键 */
    @Override
    public final Object a(Object o) {
        TestDeviceVersion entity = (TestDeviceVersion) o;
        // A null entity yields a null key instead of throwing.
        if (entity != null ){
            return entity.getId();

        }
        else
        {
            return null;
        }
    }

}
