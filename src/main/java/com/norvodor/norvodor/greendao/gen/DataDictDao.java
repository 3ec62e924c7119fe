package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.DataDict;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.f;

public class DataDictDao
  extends org.greenrobot.a.a_2
{
  public static final String TABLENAME = "DataDict";
  
  /**
   * Reads the primary key from cursor column 0 and returns null when that column is SQL NULL.
   */
  @Override
  public final Object a(Cursor cursor)
  {
    if (cursor.isNull(0)) {
      return null;
    }
    return Long.valueOf(cursor.getLong(0));
  }
  
  @Override
  public final Object a(Object entity)
  {
    // Returns null both for a null entity and for an entity that has not been inserted yet.
    entity = (DataDict)entity;
    if (entity != null) {
      return ((DataDict)entity).getId();
    }
    return null;
  }
  
  /**
   * Called after an insert so the entity carries the key that was just generated.
   */
  @Override
  protected final Object a(Object entity, long id)
  {
    ((DataDict)entity).setId(Long.valueOf(id));
    return Long.valueOf(id);
  }
  
  /**
   * Binding slots are 1-based, so slot n matches cursor column n-1 in the entity reader below.
   */
  @Override
  protected final void a(SQLiteStatement statement, Object entity)
  {
    entity = (DataDict)entity;
    // Clearing first matters because null fields are skipped, not bound; without it a reused
    // statement would keep the previous row's values in those slots.
    statement.clearBindings();
    Long localLong = ((DataDict)entity).getId();
    if (localLong != null) {
      statement.bindLong(1, localLong.longValue());
    }
    // indexID and code are primitives and are always bound, which matches their NOT NULL columns.
    statement.bindLong(2, ((DataDict)entity).getIndexID());
    statement.bindLong(3, ((DataDict)entity).getCode());
    String str = ((DataDict)entity).getName();
    if (str != null) {
      statement.bindString(4, str);
    }
    str = ((DataDict)entity).getParentCode();
    if (str != null) {
      statement.bindString(5, str);
    }
    str = ((DataDict)entity).getNameTc();
    if (str != null) {
      statement.bindString(6, str);
    }
    entity = ((DataDict)entity).getNameEn();
    if (entity != null) {
      statement.bindString(7, (String)entity);
    }
  }
  
  /**
   * Same bindings as above, but applied through the wrapped statement type; the two methods must
   * stay in step.
   */
  @Override
  protected final void a(c_2 stmt, Object entity)
  {
    entity = (DataDict)entity;
    stmt.c();
    Long localLong = ((DataDict)entity).getId();
    if (localLong != null) {
      stmt.a(1, localLong.longValue());
    }
    stmt.a(2, ((DataDict)entity).getIndexID());
    stmt.a(3, ((DataDict)entity).getCode());
    String str = ((DataDict)entity).getName();
    if (str != null) {
      stmt.a(4, str);
    }
    str = ((DataDict)entity).getParentCode();
    if (str != null) {
      stmt.a(5, str);
    }
    str = ((DataDict)entity).getNameTc();
    if (str != null) {
      stmt.a(6, str);
    }
    entity = ((DataDict)entity).getNameEn();
    if (entity != null) {
      stmt.a(7, (String)entity);
    }
  }
  
  /**
   * Arguments are read in the constructor's order, and nullable columns become null when the
   * column is SQL NULL.
   */
  @Override
  public final Object b(Cursor cursor)
  {
    DataDict entity = new DataDict(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
        cursor.getInt(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3),
        cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5),
        cursor.isNull(6) ? null : cursor.getString(6));
    return entity;
  }
  
  public DataDictDao(org.greenrobot.a.c.a_2 db, DaoSession daoSession)
  {
    super(db, daoSession);
  }
  
  /**
   * The column order here must match the Properties ordinals and the binding slots.
   */
  public static void createTable(org.greenrobot.a.a.a_2 db)
  {
    db.a(new StringBuilder("CREATE TABLE ").append("").append("\"DataDict\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"code\" INTEGER NOT NULL ,").append("\"name\" TEXT,").append("\"parent_code\" TEXT,").append("\"name_tc\" TEXT,").append("\"name_en\" TEXT);").toString());
  }
  
  public static void dropTable(org.greenrobot.a.a.a_2 db)
  {
    db.a("DROP TABLE IF EXISTS \"DataDict\"");
  }
  
  /**
   * Each ordinal is the cursor column index, so slot n in the binders is ordinal n-1 here.
   */
  public static class Properties
  {
    public static final f id = new f(0, Long.class, "id", true, "ID");
    public static final f indexID = new f(1, Integer.TYPE, "indexID", false, "IndexID");
    public static final f code = new f(2, Integer.TYPE, "code", false, "code");
    public static final f name = new f(3, String.class, "name", false, "name");
    public static final f parentCode = new f(4, String.class, "parentCode", false, "parent_code");
    public static final f nameTc = new f(5, String.class, "nameTc", false, "name_tc");
    public static final f nameEn = new f(6, String.class, "nameEn", false, "name_en");
  }
}
