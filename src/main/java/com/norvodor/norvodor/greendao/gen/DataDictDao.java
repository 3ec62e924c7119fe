/*
 * Maps DataDict objects to the DataDict SQLite table for greenDAO. bindValues writes the seven
 * fields into statement slots 1 to 7, and the readEntity pair takes them from cursor columns 0 to
 * 6. createTable and the Properties ordinals use the same order, so all of them must change
 * together. An insert with a null id lets SQLite assign the key, and updateKeyAfterInsert then
 * copies that key onto the entity.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.DataDict;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DataDictDao
  extends AbstractDao<DataDict, Long>
{
  public static final String TABLENAME = "DataDict";
  
  @Override
  public final Long readKey(Cursor cursor, int offset)
  {
    if (cursor.isNull(0)) {
      return null;
    }
    return Long.valueOf(cursor.getLong(0));
  }
  
  /**
   * Returns null for a null entity; otherwise returns the entity's id, which may itself be null.
   */
  @Override
  public final Long getKey(DataDict entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  /**
   * Puts the row id that SQLite generated onto the entity and returns it as the key.
   */
  @Override
  protected final Long updateKeyAfterInsert(DataDict entity, long id)
  {
    entity.setId(Long.valueOf(id));
    return Long.valueOf(id);
  }
  
  /**
   * Bindings are cleared first so that, if the statement was used before, a null text goes in as
   * NULL instead of the previous entity's value. The int fields are bound every time, while id and
   * the texts are bound only when non-null.
   */
  @Override
  protected final void bindValues(SQLiteStatement statement, DataDict dataDict)
  {
    statement.clearBindings();
    Long id = dataDict.getId();
    if (id != null) {
      statement.bindLong(1, id.longValue());
    }
    statement.bindLong(2, dataDict.getIndexID());
    statement.bindLong(3, dataDict.getCode());
    String str = dataDict.getName();
    if (str != null) {
      statement.bindString(4, str);
    }
    str = dataDict.getParentCode();
    if (str != null) {
      statement.bindString(5, str);
    }
    str = dataDict.getNameTc();
    if (str != null) {
      statement.bindString(6, str);
    }
    str = dataDict.getNameEn();
    if (str != null) {
      statement.bindString(7, str);
    }
  }
  
  /**
   * Uses the same slots as the SQLiteStatement overload above, for greenDAO's DatabaseStatement
   * wrapper, so a change to one must be made to the other.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, DataDict dataDict)
  {
    stmt.clearBindings();
    Long id = dataDict.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    stmt.bindLong(2, dataDict.getIndexID());
    stmt.bindLong(3, dataDict.getCode());
    String str = dataDict.getName();
    if (str != null) {
      stmt.bindString(4, str);
    }
    str = dataDict.getParentCode();
    if (str != null) {
      stmt.bindString(5, str);
    }
    str = dataDict.getNameTc();
    if (str != null) {
      stmt.bindString(6, str);
    }
    str = dataDict.getNameEn();
    if (str != null) {
      stmt.bindString(7, str);
    }
  }
  
  /**
   * Creates a new entity through its constructor. Each text column is checked with isNull so that
   * NULL becomes null, while IndexID and code are read as plain ints.
   */
  @Override
  public final DataDict readEntity(Cursor cursor, int offset)
  {
    DataDict entity = new DataDict(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
        cursor.getInt(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3),
        cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5),
        cursor.isNull(6) ? null : cursor.getString(6));
    return entity;
  }
  
  /**
   * Refills an existing entity in place, reading each column relative to offset.
   */
  @Override
  public final void readEntity(Cursor cursor, DataDict entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setIndexID(cursor.getInt(offset + 1));
    entity.setCode(cursor.getInt(offset + 2));
    entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setParentCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setNameTc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setNameEn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
  }
  
  @Override
  public final boolean hasKey(DataDict entity)
  {
    return entity.getId() != null;
  }
  
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public DataDictDao(DaoConfig db, DaoSession daoSession)
  {
    super(db, daoSession);
  }
  
  /**
   * IndexID and code are NOT NULL to match their int fields. name, parent_code, name_tc and
   * name_en allow NULL, which matches the bindings that skip null texts.
   */
  public static void createTable(Database db)
  {
    db.execSQL(new StringBuilder("CREATE TABLE ").append("").append("\"DataDict\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"code\" INTEGER NOT NULL ,").append("\"name\" TEXT,").append("\"parent_code\" TEXT,").append("\"name_tc\" TEXT,").append("\"name_en\" TEXT);").toString());
  }
  
  /**
   * IF EXISTS keeps the call from failing when the table is absent.
   */
  public static void dropTable(Database db)
  {
    db.execSQL("DROP TABLE IF EXISTS \"DataDict\"");
  }
  
  /**
   * Each Property lists ordinal, Java type, field name, primary-key flag and column name; ordinal
   * n is cursor column n and binding slot n + 1.
   */
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "ID");
    public static final Property indexID = new Property(1, Integer.TYPE, "indexID", false, "IndexID");
    public static final Property code = new Property(2, Integer.TYPE, "code", false, "code");
    public static final Property name = new Property(3, String.class, "name", false, "name");
    public static final Property parentCode = new Property(4, String.class, "parentCode", false, "parent_code");
    public static final Property nameTc = new Property(5, String.class, "nameTc", false, "name_tc");
    public static final Property nameEn = new Property(6, String.class, "nameEn", false, "name_en");
  }
}
