/*
 * Maps NormalRange objects to the NormalRange SQLite table for greenDAO, with six columns from ID
 * to NormalValue. bindValues writes an entity into slots 1 to 6, and the readEntity pair rebuilds
 * or refills one from a cursor. The Properties ordinals and the createTable column order follow
 * the same sequence. Condition is the one nullable integer column, so both directions check it for
 * null instead of storing a number.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.NormalRange;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NormalRangeDao 
		extends AbstractDao<NormalRange, Long>
{

	public static final String TABLENAME = "NormalRange";

	@Override
	public final Long readKey(Cursor cursor, int offset)
	{
		if (cursor.isNull(0))
		{
            return null;
		}
		return Long.valueOf(cursor.getLong(0));
	}

	@Override
	public final Long getKey(NormalRange entity)
	{
		if (entity != null)
		{
            return entity.getId();
		}
		return null;
	}

	/**
	 * Copies the id that SQLite assigned back onto the entity, so a later update finds its row.
	 */
	@Override
	protected final Long updateKeyAfterInsert(NormalRange entity, long id)
	{
		entity.setId(Long.valueOf(id));
		return Long.valueOf(id);
	}

	/**
	 * Slots are 1-based; the reader's column indexes are 0-based.
	 */
	@Override
	protected final void bindValues(SQLiteStatement statement, NormalRange entity)
	{
		// Clearing first makes any slot skipped below, such as 5 when condition is null, go in as
		// NULL rather than keep an earlier entity's value.
		statement.clearBindings();
		Long id = entity.getId();
		if (id != null)
		{
			statement.bindLong(1, id.longValue());
		}
		statement.bindLong(2, entity.getIndexID());
		statement.bindLong(3, entity.getRangeID());
		statement.bindLong(4, entity.getItemID());
		// Example: new NormalRange(null, 1, 2, 3, null, "x") binds 1, 2 and 3 to slots 2 to 4 and
		// "x" to slot 6. Slot 1 is left for SQLite to number, and slot 5 stays NULL.
		Integer condition = entity.getCondition();
        if (condition != null)
        {
        	statement.bindLong(5, condition.intValue());
        }
        String normalValue = entity.getNormalValue();
        if (normalValue != null)
        {
        	statement.bindString(6, normalValue);
        }
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, NormalRange entity)
	{
		// Must bind exactly the same slots as the SQLiteStatement version above.
		stmt.clearBindings();
		Long id = entity.getId();
		if (id != null)
		{
			stmt.bindLong(1, id.longValue());
		}
		stmt.bindLong(2, entity.getIndexID());
		stmt.bindLong(3, entity.getRangeID());
		stmt.bindLong(4, entity.getItemID());
		Integer condition = entity.getCondition();
		if (condition != null)
		{
			stmt.bindLong(5, condition.intValue());
		}
		String normalValue = entity.getNormalValue();
		if (normalValue != null)
		{
			stmt.bindString(6, normalValue);
		}
	}

	/**
	 * Columns are 0-based, so slot 5 of the bindings is column 4 for Condition.
	 */
	@Override
	public final NormalRange readEntity(Cursor cursor, int offset)
	{
		Long id = null;
		if (!cursor.isNull(0))
		{
			id = Long.valueOf(cursor.getLong(0));
		}
		int indexID = cursor.getInt(1);
		int rangeID = cursor.getInt(2);
		int itemID = cursor.getInt(3);
		// Reading that example row back, column 4 is NULL, so condition stays null instead of
		// taking whatever getInt returns for NULL.
		Integer condition = null;
		if (!cursor.isNull(4))
		{
			condition = Integer.valueOf(cursor.getInt(4));
		}
		String normalValue = null;
        if (!cursor.isNull(5))
        {
        	normalValue = cursor.getString(5);
        }
        NormalRange normalRange = new NormalRange(id, indexID, rangeID, itemID, condition, normalValue);
        return normalRange;
	}

	/**
	 * Fills an existing entity from columns relative to offset, with the same null checks as the
	 * builder above.
	 */
	@Override
	public final void readEntity(Cursor cursor, NormalRange entity, int offset)
	{
		entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
		entity.setIndexID(cursor.getInt(offset + 1));
		entity.setRangeID(cursor.getInt(offset + 2));
		entity.setItemID(cursor.getInt(offset + 3));
		entity.setCondition(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
		entity.setNormalValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
	}

	@Override
	public final boolean hasKey(NormalRange entity)
	{
		return entity.getId() != null;
	}

	@Override
	protected final boolean isEntityUpdateable()
	{
		return true;
	}

	public NormalRangeDao(DaoConfig db, DaoSession session)
	{
		super(db, session);
	}

	/**
	 * Condition is the only INTEGER column without NOT NULL, matching its boxed Integer field; the
	 * other int columns are NOT NULL.
	 */
	public static void createTable(Database db)
	{
		db.execSQL((new StringBuilder("CREATE TABLE ")).append("").append("\"NormalRange\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"RangeID\" INTEGER NOT NULL ,").append("\"ItemID\" INTEGER NOT NULL ,").append("\"Condition\" INTEGER,")
                .append("\"NormalValue\" TEXT);").toString());
	}

    /**
     * IF EXISTS means dropping a missing table does not fail.
     */
    public static void dropTable(Database db)
    {
    	db.execSQL(("DROP TABLE IF EXISTS \"NormalRange\""));
    }

    /**
     * Ordinals 0 to 5 match the cursor columns. condition is typed Integer.class rather than
     * Integer.TYPE because it can be null.
     */
    public static class Properties
    {
    	public static final Property id = new Property(0, Long.class, "id", true, "ID");
		public static final Property indexID = new Property(1, Integer.TYPE, "indexID", false, "IndexID");
		public static final Property rangeID = new Property(2, Integer.TYPE, "rangeID", false, "RangeID");
		public static final Property itemID = new Property(3, Integer.TYPE, "itemID", false, "ItemID");
		public static final Property condition = new Property(4, Integer.class, "condition", false, "Condition");
		public static final Property normalValue = new Property(5, String.class, "normalValue", false, "NormalValue");
    }

}
