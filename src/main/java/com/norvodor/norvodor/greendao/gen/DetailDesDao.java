package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.DetailDes;

import org.greenrobot.a.a.c_2;
import org.greenrobot.a.f;

public class DetailDesDao
  extends org.greenrobot.a.a_2
{
  public static final String TABLENAME = "DetailDes";
  
  @Override
  public final Object a(Cursor cursor)
  {
    if (cursor.isNull(0)) {
      return null;
    }
    return Long.valueOf(cursor.getLong(0));
  }
  
  /**
   * Returns null both for a null entity and for one that has not been inserted yet.
   */
  @Override
  public final Object a(Object entity)
  {
    entity = (DetailDes)entity;
    if (entity != null) {
      return ((DetailDes)entity).getId();
    }
    return null;
  }
  
  /**
   * Called after an insert so the entity holds the generated key.
   */
  @Override
  protected final Object a(Object entity, long id)
  {
    ((DetailDes)entity).setId(Long.valueOf(id));
    return Long.valueOf(id);
  }
  
  /**
   * Binding slots are 1-based, so slot n matches cursor column n-1 when reading back.
   */
  @Override
  protected final void a(SQLiteStatement statement, Object entity)
  {
    entity = (DetailDes)entity;
    // Null fields are skipped rather than bound, so clearing here stops stale values from a reused
    // statement leaking into those slots.
    statement.clearBindings();
    Long localLong = ((DetailDes)entity).getId();
    if (localLong != null) {
      statement.bindLong(1, localLong.longValue());
    }
    // indexID and itemID are primitives and are always bound, which matches their NOT NULL
    // columns.
    statement.bindLong(2, ((DetailDes)entity).getIndexID());
    statement.bindLong(3, ((DetailDes)entity).getItemID());
    String str = ((DetailDes)entity).getModel();
    if (str != null) {
      statement.bindString(4, str);
    }
    str = ((DetailDes)entity).getDetailCN();
    if (str != null) {
      statement.bindString(5, str);
    }
    str = ((DetailDes)entity).getDetailTC();
    if (str != null) {
      statement.bindString(6, str);
    }
    entity = ((DetailDes)entity).getDetailEN();
    if (entity != null) {
      statement.bindString(7, (String)entity);
    }
  }
  
  /**
   * Same bindings as above through the wrapped statement type; the two methods must stay in step.
   */
  @Override
  protected final void a(c_2 stmt, Object entity)
  {
    entity = (DetailDes)entity;
    stmt.c();
    Long localLong = ((DetailDes)entity).getId();
    if (localLong != null) {
      stmt.a(1, localLong.longValue());
    }
    stmt.a(2, ((DetailDes)entity).getIndexID());
    stmt.a(3, ((DetailDes)entity).getItemID());
    String str = ((DetailDes)entity).getModel();
    if (str != null) {
      stmt.a(4, str);
    }
    str = ((DetailDes)entity).getDetailCN();
    if (str != null) {
      stmt.a(5, str);
    }
    str = ((DetailDes)entity).getDetailTC();
    if (str != null) {
      stmt.a(6, str);
    }
    entity = ((DetailDes)entity).getDetailEN();
    if (entity != null) {
      stmt.a(7, (String)entity);
    }
  }
  
  /**
   * Reads the columns in constructor order, mapping SQL NULL to null for the text fields.
   */
  @Override
  public final Object b(Cursor cursor)
  {
    DetailDes entity = new DetailDes(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
        cursor.getInt(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3),
        cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5),
        cursor.isNull(6) ? null : cursor.getString(6));
    return entity;
  }
  
  public DetailDesDao(org.greenrobot.a.c.a_2 db, DaoSession daoSession)
  {
    super(db, daoSession);
  }
  
  /**
   * The column order must match the Properties ordinals and the binding slots.
   */
  public static void createTable(org.greenrobot.a.a.a_2 db)
  {
    db.a(new StringBuilder("CREATE TABLE ").append("").append("\"DetailDes\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"ItemID\" INTEGER NOT NULL ,").append("\"Model\" TEXT,").append("\"DetailCN\" TEXT,").append("\"DetailTC\" TEXT,").append("\"DetailEN\" TEXT);").toString());
  }
  
  public static void dropTable(org.greenrobot.a.a.a_2 db)
  {
    db.a("DROP TABLE IF EXISTS \"DetailDes\"");
  }
  
  /**
   * Each ordinal is the cursor column index used by the readers above.
   */
  public static class Properties
  {
    public static final f id = new f(0, Long.class, "id", true, "ID");
    public static final f indexID = new f(1, Integer.TYPE, "indexID", false, "IndexID");
    public static final f itemID = new f(2, Integer.TYPE, "itemID", false, "ItemID");
    public static final f model = new f(3, String.class, "model", false, "Model");
    public static final f detailCN = new f(4, String.class, "detailCN", false, "DetailCN");
    public static final f detailTC = new f(5, String.class, "detailTC", false, "DetailTC");
    public static final f detailEN = new f(6, String.class, "detailEN", false, "DetailEN");
  }
}
