/*
 * Maps TestVideo objects to and from the TestVideo SQLite table for greenDAO. Properties gives
 * each field's position and column name, createTable lays out the same ten columns in the same
 * order, bindValues writes an entity into statement parameters 1 to 10, and readEntity reads
 * columns offset+0 to offset+9 back. These four must keep one shared column order. The id is the
 * autoincrement key: null before insert, then set from the new row id.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.TestVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TestVideo".
*/
public class TestVideoDao extends AbstractDao<TestVideo, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out rather than using this
     * constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "TestVideo";

    /**
     * Properties of entity TestVideo.
    */
    public static class Properties {
        /**
         * The arguments are the ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal equals the cursor offset used in readEntity and is one less than the bind
         * index, e.g. titleZhCn has ordinal 1, cursor column offset+1 and parameter 2.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "ID");
        public final static Property titleZhCn = new Property(1, String.class, "titleZhCn", false, "TitleZhCn");
        public final static Property titleZhTw = new Property(2, String.class, "titleZhTw", false, "TitleZhTw");
        public final static Property titleEnUs = new Property(3, String.class, "titleEnUs", false, "TitleEnUs");
        public final static Property urlZhCn = new Property(4, String.class, "urlZhCn", false, "UrlZhCn");
        public final static Property urlZhTw = new Property(5, String.class, "urlZhTw", false, "UrlZhTw");
        public final static Property urlEnUs = new Property(6, String.class, "urlEnUs", false, "UrlEnUs");
        public final static Property descriptionZhCn = new Property(7, String.class, "descriptionZhCn", false, "DescriptionZhCn");
        public final static Property descriptionZhTw = new Property(8, String.class, "descriptionZhTw", false, "DescriptionZhTw");
        public final static Property descriptionEnUs = new Property(9, String.class, "descriptionEnUs", false, "DescriptionEnUs");
    }


    public TestVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db) {
        String constraint = "";
        // Column order here has to match the Property ordinals and readEntity offsets. With
        // AUTOINCREMENT, SQLite never hands out a row id that was used before, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"TestVideo\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TitleZhCn\" TEXT," + // 1: titleZhCn
                "\"TitleZhTw\" TEXT," + // 2: titleZhTw
                "\"TitleEnUs\" TEXT," + // 3: titleEnUs
                "\"UrlZhCn\" TEXT," + // 4: urlZhCn
                "\"UrlZhTw\" TEXT," + // 5: urlZhTw
                "\"UrlEnUs\" TEXT," + // 6: urlEnUs
                "\"DescriptionZhCn\" TEXT," + // 7: descriptionZhCn
                "\"DescriptionZhTw\" TEXT," + // 8: descriptionZhTw
                "\"DescriptionEnUs\" TEXT);"); // 9: descriptionEnUs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db) {
        // IF EXISTS makes the drop a no-op when the table is missing, so callers need not check
        // first.
        db.execSQL("DROP TABLE IF EXISTS \"TestVideo\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestVideo entity) {
        // Statements are reused across entities, and null fields are skipped rather than bound, so
        // clearing first is what makes a skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL, and SQLite then picks the next row id for
            // the INTEGER PRIMARY KEY column.
            stmt.bindLong(1, id);
        }
 
        String titleZhCn = entity.getTitleZhCn();
        if (titleZhCn != null) {
            // SQLite parameters start at 1, so each field binds at its ordinal plus one.
            stmt.bindString(2, titleZhCn);
        }
 
        String titleZhTw = entity.getTitleZhTw();
        if (titleZhTw != null) {
            stmt.bindString(3, titleZhTw);
        }
 
        String titleEnUs = entity.getTitleEnUs();
        if (titleEnUs != null) {
            stmt.bindString(4, titleEnUs);
        }
 
        String urlZhCn = entity.getUrlZhCn();
        if (urlZhCn != null) {
            stmt.bindString(5, urlZhCn);
        }
 
        String urlZhTw = entity.getUrlZhTw();
        if (urlZhTw != null) {
            stmt.bindString(6, urlZhTw);
        }
 
        String urlEnUs = entity.getUrlEnUs();
        if (urlEnUs != null) {
            stmt.bindString(7, urlEnUs);
        }
 
        String descriptionZhCn = entity.getDescriptionZhCn();
        if (descriptionZhCn != null) {
            stmt.bindString(8, descriptionZhCn);
        }
 
        String descriptionZhTw = entity.getDescriptionZhTw();
        if (descriptionZhTw != null) {
            stmt.bindString(9, descriptionZhTw);
        }
 
        String descriptionEnUs = entity.getDescriptionEnUs();
        if (descriptionEnUs != null) {
            stmt.bindString(10, descriptionEnUs);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload, for greenDAO's Database wrapper; the two must
     * be changed together, or inserts behave differently depending on which path greenDAO uses.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TestVideo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String titleZhCn = entity.getTitleZhCn();
        if (titleZhCn != null) {
            stmt.bindString(2, titleZhCn);
        }
 
        String titleZhTw = entity.getTitleZhTw();
        if (titleZhTw != null) {
            stmt.bindString(3, titleZhTw);
        }
 
        String titleEnUs = entity.getTitleEnUs();
        if (titleEnUs != null) {
            stmt.bindString(4, titleEnUs);
        }
 
        String urlZhCn = entity.getUrlZhCn();
        if (urlZhCn != null) {
            stmt.bindString(5, urlZhCn);
        }
 
        String urlZhTw = entity.getUrlZhTw();
        if (urlZhTw != null) {
            stmt.bindString(6, urlZhTw);
        }
 
        String urlEnUs = entity.getUrlEnUs();
        if (urlEnUs != null) {
            stmt.bindString(7, urlEnUs);
        }
 
        String descriptionZhCn = entity.getDescriptionZhCn();
        if (descriptionZhCn != null) {
            stmt.bindString(8, descriptionZhCn);
        }
 
        String descriptionZhTw = entity.getDescriptionZhTw();
        if (descriptionZhTw != null) {
            stmt.bindString(9, descriptionZhTw);
        }
 
        String descriptionEnUs = entity.getDescriptionEnUs();
        if (descriptionEnUs != null) {
            stmt.bindString(10, descriptionEnUs);
        }
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; checking isNull first
        // makes a NULL id come back as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public final TestVideo readEntity(Cursor cursor, int offset) {
        // Values are read in Property order and passed straight into the constructor, so its
        // parameter order has to match columns 0 to 9.
        TestVideo entity = new TestVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // titleZhCn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // titleZhTw
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // titleEnUs
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // urlZhCn
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // urlZhTw
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // urlEnUs
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // descriptionZhCn
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // descriptionZhTw
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // descriptionEnUs
        );
        return entity;
    }

    @Override
    public final void readEntity(Cursor cursor, TestVideo entity, int offset) {
        // Refreshes an existing object in place; every field is overwritten, so a NULL column sets
        // the matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitleZhCn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitleZhTw(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitleEnUs(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrlZhCn(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrlZhTw(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrlEnUs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescriptionZhCn(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDescriptionZhTw(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescriptionEnUs(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    public final boolean hasKey(TestVideo entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which lets greenDAO change existing objects through the setters, as
        // readEntity into an entity and updateKeyAfterInsert do.
        return true;
    }
    
    @Override
    protected final Long updateKeyAfterInsert(TestVideo entity, long rowId) {
        // The row id is copied into the entity, so after the first insert into a fresh table
        // getId() returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public final Long getKey(TestVideo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
