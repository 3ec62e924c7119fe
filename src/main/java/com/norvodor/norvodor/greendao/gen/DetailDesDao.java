/*
 * Maps DetailDes objects to the DetailDes SQLite table for greenDAO. The table has an
 * autoincrement ID, IndexID and ItemID as required integers, and Model plus three detail texts
 * that may be NULL. bindValues writes the fields to slots 1 to 7, and the readEntity pair reads
 * columns 0 to 6, in the same order as createTable and the Properties ordinals. After an insert,
 * updateKeyAfterInsert puts the generated id on the entity, and hasKey then reports it as keyed.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.DetailDes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DetailDesDao
  extends AbstractDao<DetailDes, Long>
{
  public static final String TABLENAME = "DetailDes";
  
  @Override
  public final Long readKey(Cursor cursor, int offset)
  {
    if (cursor.isNull(0)) {
      return null;
    }
    return Long.valueOf(cursor.getLong(0));
  }
  
  /**
   * Returns null for a null entity; otherwise hands back the entity's id as it is, including null.
   */
  @Override
  public final Long getKey(DetailDes entity)
  {
    if (entity != null) {
      return entity.getId();
    }
    return null;
  }
  
  /**
   * Returns the assigned id as the key after writing it to the entity, so the same object can
   * later be updated by key.
   */
  @Override
  protected final Long updateKeyAfterInsert(DetailDes entity, long id)
  {
    entity.setId(Long.valueOf(id));
    return Long.valueOf(id);
  }
  
  @Override
  protected final void bindValues(SQLiteStatement statement, DetailDes detailDes)
  {
    // Clearing bindings first matters because skipped slots must be NULL. For example, a null
    // model leaves slot 4 unbound, so the row stores NULL rather than text left from an earlier
    // bind.
    statement.clearBindings();
    Long id = detailDes.getId();
    if (id != null) {
      statement.bindLong(1, id.longValue());
    }
    statement.bindLong(2, detailDes.getIndexID());
    statement.bindLong(3, detailDes.getItemID());
    String str = detailDes.getModel();
    if (str != null) {
      statement.bindString(4, str);
    }
    str = detailDes.getDetailCN();
    if (str != null) {
      statement.bindString(5, str);
    }
    str = detailDes.getDetailTC();
    if (str != null) {
      statement.bindString(6, str);
    }
    str = detailDes.getDetailEN();
    if (str != null) {
      statement.bindString(7, str);
    }
  }
  
  /**
   * Keeps the same slot layout as the overload above, for greenDAO's DatabaseStatement wrapper.
   */
  @Override
  protected final void bindValues(DatabaseStatement stmt, DetailDes detailDes)
  {
    stmt.clearBindings();
    Long id = detailDes.getId();
    if (id != null) {
      stmt.bindLong(1, id.longValue());
    }
    stmt.bindLong(2, detailDes.getIndexID());
    stmt.bindLong(3, detailDes.getItemID());
    String str = detailDes.getModel();
    if (str != null) {
      stmt.bindString(4, str);
    }
    str = detailDes.getDetailCN();
    if (str != null) {
      stmt.bindString(5, str);
    }
    str = detailDes.getDetailTC();
    if (str != null) {
      stmt.bindString(6, str);
    }
    str = detailDes.getDetailEN();
    if (str != null) {
      stmt.bindString(7, str);
    }
  }
  
  /**
   * Texts are read through isNull checks so NULL columns become null fields. IndexID and ItemID
   * are read straight as ints because the table forbids NULL there.
   */
  @Override
  public final DetailDes readEntity(Cursor cursor, int offset)
  {
    DetailDes entity = new DetailDes(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)),
        cursor.getInt(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getString(3),
        cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5),
        cursor.isNull(6) ? null : cursor.getString(6));
    return entity;
  }
  
  /**
   * Refills the given entity from columns offset to offset + 6, keeping the same object.
   */
  @Override
  public final void readEntity(Cursor cursor, DetailDes entity, int offset)
  {
    entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
    entity.setIndexID(cursor.getInt(offset + 1));
    entity.setItemID(cursor.getInt(offset + 2));
    entity.setModel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    entity.setDetailCN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    entity.setDetailTC(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setDetailEN(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
  }
  
  @Override
  public final boolean hasKey(DetailDes entity)
  {
    return entity.getId() != null;
  }
  
  /**
   * Returning true lets greenDAO update DetailDes rows by key.
   */
  @Override
  protected final boolean isEntityUpdateable()
  {
    return true;
  }
  
  public DetailDesDao(DaoConfig db, DaoSession daoSession)
  {
    super(db, daoSession);
  }
  
  /**
   * This column order is the order that bindValues and readEntity assume; inserting a column in
   * the middle shifts every later slot and index.
   */
  public static void createTable(Database db)
  {
    db.execSQL(new StringBuilder("CREATE TABLE ").append("").append("\"DetailDes\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"ItemID\" INTEGER NOT NULL ,").append("\"Model\" TEXT,").append("\"DetailCN\" TEXT,").append("\"DetailTC\" TEXT,").append("\"DetailEN\" TEXT);").toString());
  }
  
  public static void dropTable(Database db)
  {
    db.execSQL("DROP TABLE IF EXISTS \"DetailDes\"");
  }
  
  /**
   * The last argument of each Property is its column name from createTable, and the boolean marks
   * ID as the only primary key.
   */
  public static class Properties
  {
    public static final Property id = new Property(0, Long.class, "id", true, "ID");
    public static final Property indexID = new Property(1, Integer.TYPE, "indexID", false, "IndexID");
    public static final Property itemID = new Property(2, Integer.TYPE, "itemID", false, "ItemID");
    public static final Property model = new Property(3, String.class, "model", false, "Model");
    public static final Property detailCN = new Property(4, String.class, "detailCN", false, "DetailCN");
    public static final Property detailTC = new Property(5, String.class, "detailTC", false, "DetailTC");
    public static final Property detailEN = new Property(6, String.class, "detailEN", false, "DetailEN");
  }
}
