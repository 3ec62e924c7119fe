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
		if (cursor.isNull(((0))))
		{
            return null;
		}
		return Long.valueOf(cursor.getLong(((0))));
	}

	/**
	 * Returns null for a null entity or for one that has not been inserted yet.
	 */
	@Override
	public final Long getKey(NormalRange entity)
	{
		NormalRange normalRange = (NormalRange)entity;
		if (normalRange != null)
		{
            return ((NormalRange)normalRange).getId();
		}
		return null;
	}

	/**
	 * Called after an insert so the entity carries the generated key.
	 */
	@Override
	protected final Long updateKeyAfterInsert(NormalRange entity, long id)
	{
		NormalRange normalRange= (NormalRange)entity;
		normalRange.setId(Long.valueOf(id));
		return Long.valueOf(id);
	}

	/**
	 * Slots are 1-based, so 1 + 0 is slot 1; the reader reverses this with n + -1 to get column
	 * indexes.
	 */
	@Override
	protected final void bindValues(SQLiteStatement statement, NormalRange entity)
	{
        NormalRange normalRange = (NormalRange)entity;
		// Condition and normalValue are skipped when null, so clearing is needed to leave SQL NULL
		// in their slots rather than a previous row's values.
		statement.clearBindings();
		Long localLong = normalRange.getId();
		if (localLong != null)
		{
			statement.bindLong(((1 + 0)), localLong.longValue());
		}
		statement.bindLong((2 + 0), normalRange.getIndexID());
		statement.bindLong((3 + 0), normalRange.getRangeID());
		statement.bindLong((4 + 0), normalRange.getItemID());
		// Bound only when present; a null condition is stored as SQL NULL, which the nullable
		// Condition column allows.
		Integer condition = normalRange.getCondition();
        if (condition != null)
        {
        	statement.bindLong((5 + 0), condition.intValue());
        }
        String normalValue = normalRange.getNormalValue();
        if (normalValue != null)
        {
        	statement.bindString((6 + 0), normalValue);
        }
	}

	/**
	 * Same bindings as above through the wrapped statement type; keep the two in step.
	 */
	@Override
	protected final void bindValues(DatabaseStatement stmt, NormalRange entity)
	{
		NormalRange normalRange = (NormalRange)entity;
		stmt.clearBindings();
		Long localLong = normalRange.getId();
		if (localLong != null)
		{
			stmt.bindLong(((1)), localLong.longValue());
		}
		stmt.bindLong((2), normalRange.getIndexID());
		stmt.bindLong((3), normalRange.getRangeID());
		stmt.bindLong((4), normalRange.getItemID());
		Integer condition = normalRange.getCondition();
		if (condition != null)
		{
			stmt.bindLong((5), condition.intValue());
		}
		String normalValue = normalRange.getNormalValue();
		if (normalValue != null)
		{
			stmt.bindString((6), normalValue);
		}
	}

	/**
	 * The n + -1 indexes turn 1-based slots back into 0-based columns, for example slot 5 becomes
	 * column 4 for Condition.
	 */
	@Override
	public final NormalRange readEntity(Cursor cursor, int offset)
	{
		Long id = null;
		if (!cursor.isNull(((1 + -1))))
		{
			id = Long.valueOf(cursor.getLong(((1 + -1))));
		}
		// These three columns are NOT NULL, so they are read with no null check.
		int indexID = cursor.getInt((2 + -1));
		int rangeID = cursor.getInt((3 + -1));
		int itemID = cursor.getInt((4 + -1));
		Integer condition = null;
		if (!cursor.isNull((5 + -1)))
		{
			condition = Integer.valueOf(cursor.getInt((5 + -1)));
		}
		String normalValue = null;
        if (!cursor.isNull((6 + -1)))
        {
        	normalValue = cursor.getString(((6 + -1)));
        }
        NormalRange normalRange = new NormalRange(id, indexID, rangeID, itemID, condition, normalValue);
        return normalRange;
	}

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
	 * Only Condition and NormalValue may be null; every other column besides the key is NOT NULL.
	 */
	public static void createTable(Database db)
	{
		db.execSQL((new StringBuilder("CREATE TABLE ")).append("").append("\"NormalRange\" (").append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"IndexID\" INTEGER NOT NULL ,").append("\"RangeID\" INTEGER NOT NULL ,").append("\"ItemID\" INTEGER NOT NULL ,").append("\"Condition\" INTEGER,")
                .append("\"NormalValue\" TEXT);").toString());
	}

    public static void dropTable(Database db)
    {
    	db.execSQL(("DROP TABLE IF EXISTS \"NormalRange\""));
    }

    /**
     * Ordinals 0 to 5 must match both the table columns and the cursor indexes used above.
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
