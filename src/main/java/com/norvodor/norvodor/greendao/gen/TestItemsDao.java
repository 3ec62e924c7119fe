/*
 * Stores TestItems objects in a 48-column SQLite table and converts them in both directions for
 * greenDAO's AbstractDao, which calls the instance methods here. A column's position must agree
 * across the Properties ordinals, the column list in createTable, both bindValues overloads
 * (ordinal plus one) and both readEntity methods (the ordinal, or offset plus the ordinal), so
 * adding or moving a column means editing all six places. Primitive fields map to NOT NULL columns
 * and are always bound; String and boxed Integer and Float fields map to nullable columns and are
 * bound only when present. createTable has to run before the first insert or query.
 */
package com.norvodor.norvodor.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norvodor.norvodor.greendao.entity.TestItems;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type parameter is the key type, matching the ID column; IndexID is a separate
 * identifier whose uniqueness the table enforces, not this class.
 */
public class TestItemsDao extends AbstractDao<TestItems, Long> {

    /**
     * Renaming it makes both createTable and dropTable act on a new table and leaves rows stored
     * under the old name behind.
     */
    public static final String TABLENAME = "TestItems";

    /** 列定义：序号、类型、属性名、是否主键、列名 */
    public static class Properties {
        /**
         * ID is the only key property; its boxed Long type lets a new entity carry no id until an
         * insert assigns one.
         */
        public static final Property idProperty = new Property(0, Long.class, "id", true, "ID");
        /**
         * Ordinals run from 0 to 47 without gaps, and each equals the property's cursor column in
         * readEntity, for example indexIdProperty at 1 is read with cursor.getInt(1).
         */
        public static final Property indexIdProperty = new Property(1, int.class, "indexID", false, "IndexID");
        public static final Property itemIdProperty = new Property(2, int.class, "itemID", false, "ItemID");
        public static final Property numProperty = new Property(3, int.class, "num", false, "Num");
        public static final Property modelProperty = new Property(4, String.class, "model", false, "Model");
        public static final Property itemCnProperty = new Property(5, String.class, "itemCN", false, "ItemCN");
        public static final Property itemTcProperty = new Property(6, String.class, "itemTC", false, "ItemTC");
        public static final Property itemEnProperty = new Property(7, String.class, "itemEN", false, "ItemEN");
        public static final Property otherProperty = new Property(8, int.class, "other", false, "Other");
        public static final Property unitIdProperty = new Property(9, int.class, "unitID", false, "UnitID");
        public static final Property normalRangeCnProperty = new Property(10, String.class, "normalRangeCN", false, "NormalRangeCN");
        public static final Property normalRangeTcProperty = new Property(11, String.class, "normalRangeTC", false, "NormalRangeTC");
        public static final Property normalRangeEnProperty = new Property(12, String.class, "normalRangeEN", false, "NormalRangeEN");
        public static final Property testConditionCnProperty = new Property(13, String.class, "testConditionCN", false, "TestConditionCN");
        public static final Property testConditionTcProperty = new Property(14, String.class, "testConditionTC", false, "TestConditionTC");
        public static final Property testConditionEnProperty = new Property(15, String.class, "testConditionEN", false, "TestConditionEN");
        public static final Property timeIntervalProperty = new Property(16, int.class, "timeInterval", false, "TimeInterval");
        public static final Property testNumsProperty = new Property(17, int.class, "testNums", false, "TestNums");
        public static final Property formulaIdProperty = new Property(18, int.class, "formulaID", false, "FormulaID");
        public static final Property parametersProperty = new Property(19, String.class, "parameters", false, "Parameters");
        /**
         * Float.class, a boxed type, marks a nullable REAL column; formulaKProperty below uses
         * float.class and maps to REAL NOT NULL instead.
         */
        public static final Property valueMProperty = new Property(20, Float.class, "valueM", false, "ValueM");
        public static final Property formulaStepProperty = new Property(21, int.class, "formulaStep", false, "FormulaStep");
        public static final Property formulaKProperty = new Property(22, float.class, "formulaK", false, "FormulaK");
        public static final Property formulaBProperty = new Property(23, float.class, "formulaB", false, "FormulaB");
        public static final Property testStartProperty = new Property(24, int.class, "testStart", false, "TestStart");
        public static final Property testEndProperty = new Property(25, int.class, "testEnd", false, "TestEnd");
        /**
         * Every property from judgeValueProperty at 26 through ordinal 47 is a String or boxed
         * type, so any of those fields can come back as null.
         */
        public static final Property judgeValueProperty = new Property(26, Float.class, "judgeValue", false, "JudgeValue");
        /**
         * Unlike formulaIdProperty, formulaStepProperty, testStartProperty and testEndProperty,
         * which are int, their backup counterparts in this group are Integer and may be null.
         */
        public static final Property backupFormulaIdProperty = new Property(27, Integer.class, "backupFormulaID", false, "BackupFormulaID");
        public static final Property backupParametersProperty = new Property(28, String.class, "backupParameters", false, "BackupParameters");
        public static final Property backupMProperty = new Property(29, Float.class, "backupM", false, "BackupM");
        public static final Property backupFormulaStepProperty = new Property(30, Integer.class, "backupFormulaStep", false, "BackupFormulaStep");
        public static final Property backupFormulaKProperty = new Property(31, Float.class, "backupFormulaK", false, "BackupFormulaK");
        public static final Property backupFormulaBProperty = new Property(32, Float.class, "backupFormulaB", false, "BackupFormulaB");
        public static final Property backupStartProperty = new Property(33, Integer.class, "backupStart", false, "BackupStart");
        public static final Property backupEndProperty = new Property(34, Integer.class, "backupEnd", false, "BackupEnd");
        public static final Property timingSetupProperty = new Property(35, Integer.class, "timingSetup", false, "TimingSetup");
        public static final Property timingDesCnProperty = new Property(36, String.class, "timingDesCN", false, "TimingDesCN");
        public static final Property timingDesTcProperty = new Property(37, String.class, "timingDesTC", false, "TimingDesTC");
        public static final Property timingDesEnProperty = new Property(38, String.class, "timingDesEN", false, "TimingDesEN");
        public static final Property stdTimingDesCnProperty = new Property(39, String.class, "stdTimingDesCN", false, "StdTimingDesCN");
        public static final Property stdTimingDesTcProperty = new Property(40, String.class, "stdTimingDesTC", false, "StdTimingDesTC");
        public static final Property stdTimingDesEnProperty = new Property(41, String.class, "stdTimingDesEN", false, "StdTimingDesEN");
        public static final Property standardConcProperty = new Property(42, Float.class, "standardConc", false, "StandardConc");
        public static final Property correctionValueProperty = new Property(43, Float.class, "correctionValue", false, "CorrectionValue");
        public static final Property tempKProperty = new Property(44, Float.class, "tempK", false, "TempK");
        public static final Property simpleDesCnProperty = new Property(45, String.class, "simpleDesCN", false, "SimpleDesCN");
        public static final Property simpleDesTcProperty = new Property(46, String.class, "simpleDesTC", false, "SimpleDesTC");
        /**
         * simpleDesEnProperty closes the list at ordinal 47; a new property would take ordinal 48,
         * bind index 49 and cursor column 48, and its column must follow SimpleDesEN in
         * createTable.
         */
        public static final Property simpleDesEnProperty = new Property(47, String.class, "simpleDesEN", false, "SimpleDesEN");


    }


    /**
     * Keeps no fields of its own; the config and session go straight to AbstractDao.
     */
    public TestItemsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 创建表 */
    public static void createTable(Database db) {
        // With no IF NOT EXISTS clause, execSQL throws if the table already exists, so this
        // belongs only where the table is known to be missing, such as right after dropTable.
        StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
        stringBuilder.append("");
        stringBuilder.append("\"").append(TABLENAME).append("\"");
        stringBuilder.append(" (");

        // Column order here must follow the Properties ordinals: ID is column 0, IndexID column 1
        // and so on to SimpleDesEN at column 47, because readEntity reads by position.
        stringBuilder.append("\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ");
        // UNIQUE makes an insert whose IndexID already exists in the table fail with a constraint
        // violation instead of adding a second row; no other column besides ID carries a
        // uniqueness rule.
        stringBuilder.append(",\"IndexID\" INTEGER NOT NULL UNIQUE ");
        stringBuilder.append(",\"ItemID\" INTEGER NOT NULL ");
        stringBuilder.append(",\"Num\" INTEGER NOT NULL ");
        stringBuilder.append(",\"Model\" TEXT");
        stringBuilder.append(",\"ItemCN\" TEXT");
        stringBuilder.append(",\"ItemTC\" TEXT");
        stringBuilder.append(",\"ItemEN\" TEXT");
        stringBuilder.append(",\"Other\" INTEGER NOT NULL ");
        stringBuilder.append(",\"UnitID\" INTEGER NOT NULL ");
        stringBuilder.append(",\"NormalRangeCN\" TEXT");
        stringBuilder.append(",\"NormalRangeTC\" TEXT");
        stringBuilder.append(",\"NormalRangeEN\" TEXT");
        stringBuilder.append(",\"TestConditionCN\" TEXT");
        stringBuilder.append(",\"TestConditionTC\" TEXT");
        stringBuilder.append(",\"TestConditionEN\" TEXT");
        stringBuilder.append(",\"TimeInterval\" INTEGER NOT NULL ");
        stringBuilder.append(",\"TestNums\" INTEGER NOT NULL ");
        stringBuilder.append(",\"FormulaID\" INTEGER NOT NULL ");
        stringBuilder.append(",\"Parameters\" TEXT");
        stringBuilder.append(",\"ValueM\" REAL");
        stringBuilder.append(",\"FormulaStep\" INTEGER NOT NULL ");
        stringBuilder.append(",\"FormulaK\" REAL NOT NULL ");
        stringBuilder.append(",\"FormulaB\" REAL NOT NULL ");
        stringBuilder.append(",\"TestStart\" INTEGER NOT NULL ");
        stringBuilder.append(",\"TestEnd\" INTEGER NOT NULL ");
        // From JudgeValue on, no column has NOT NULL, matching the boxed and String fields; a NULL
        // stored in any of them reads back as null.
        stringBuilder.append(",\"JudgeValue\" REAL");
        stringBuilder.append(",\"BackupFormulaID\" INTEGER");
        stringBuilder.append(",\"BackupParameters\" TEXT");
        stringBuilder.append(",\"BackupM\" REAL");
        stringBuilder.append(",\"BackupFormulaStep\" INTEGER");
        stringBuilder.append(",\"BackupFormulaK\" REAL");
        stringBuilder.append(",\"BackupFormulaB\" REAL");
        stringBuilder.append(",\"BackupStart\" INTEGER");
        stringBuilder.append(",\"BackupEnd\" INTEGER");
        stringBuilder.append(",\"TimingSetup\" INTEGER");
        stringBuilder.append(",\"TimingDesCN\" TEXT");
        stringBuilder.append(",\"TimingDesTC\" TEXT");
        stringBuilder.append(",\"TimingDesEN\" TEXT");
        stringBuilder.append(",\"StdTimingDesCN\" TEXT");
        stringBuilder.append(",\"StdTimingDesTC\" TEXT");
        stringBuilder.append(",\"StdTimingDesEN\" TEXT");
        stringBuilder.append(",\"StandardConc\" REAL");
        stringBuilder.append(",\"CorrectionValue\" REAL");
        stringBuilder.append(",\"TempK\" REAL");
        stringBuilder.append(",\"SimpleDesCN\" TEXT");
        stringBuilder.append(",\"SimpleDesTC\" TEXT");
        stringBuilder.append(",\"SimpleDesEN\" TEXT");

        stringBuilder.append(");");
        db.execSQL(stringBuilder.toString());
    }

    /** 删除表 */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        // IF EXISTS makes this a no-op when the table is absent; when it is present, the table and
        // all its rows are removed, so createTable must follow before the DAO is used again.
        stringBuilder.append("DROP TABLE IF EXISTS ").append("").append("\"").append(TABLENAME).append("\"");
        db.execSQL(stringBuilder.toString());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestItems entity) {
        // The statement is reused for every entity; clearing first is what makes a skipped null
        // field bind as NULL and not as the value left from the previous entity.
        stmt.clearBindings();

        // A null id leaves index 1 NULL, so SQLite picks the next AUTOINCREMENT id and
        // updateKeyAfterInsert copies it back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive getters cannot return null, so IndexID, ItemID and Num are bound without
        // checks and always satisfy their NOT NULL columns.
        stmt.bindLong(2, entity.getIndexID());
        stmt.bindLong(3, entity.getItemID());
        stmt.bindLong(4, entity.getNum());

        // The getter and the bind index are what determine the column. For example, getModel goes
        // to index 5, the Model column.
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }

        // bindString rejects a null argument, so every String field is checked first and skipped
        // when null, leaving its column NULL.
        String itemCN = entity.getItemCN();
        if (itemCN != null) {
            stmt.bindString(6, itemCN);
        }

        String itemTC = entity.getItemTC();
        if (itemTC != null) {
            stmt.bindString(7, itemTC);
        }
        String itemEN = entity.getItemEN();
        if (itemEN != null) {
            stmt.bindString(8, itemEN);
        }

        // Other and UnitID are primitive ints bound at 9 and 10; each widens to long without loss
        // for bindLong.
        stmt.bindLong(9, entity.getOther());
        stmt.bindLong(10, entity.getUnitID());
        // NormalRange strings go to indexes 11 to 13 and TestCondition strings to 14 to 16, each
        // skipped when null.
        String normalRangeCN = entity.getNormalRangeCN();
        if (normalRangeCN != null) {
            stmt.bindString(11, normalRangeCN);
        }

        String normalRangeTC = entity.getNormalRangeTC();
        if (normalRangeTC != null) {
            stmt.bindString(12, normalRangeTC);
        }

        String normalRangeEN = entity.getNormalRangeEN();
        if (normalRangeEN != null) {
            stmt.bindString(13, normalRangeEN);
        }
        String testConditionCN = entity.getTestConditionCN();
        if (testConditionCN != null) {
            stmt.bindString(14, testConditionCN);
        }

        String testConditionTC = entity.getTestConditionTC();
        if (testConditionTC != null) {
            stmt.bindString(15, testConditionTC);
        }

        String testConditionEN = entity.getTestConditionEN();
        if (testConditionEN != null) {
            stmt.bindString(16, testConditionEN);
        }

        // TimeInterval, TestNums and FormulaID are NOT NULL ints at 17 to 19, bound
        // unconditionally.
        stmt.bindLong(17, entity.getTimeInterval());
        stmt.bindLong(18, entity.getTestNums());
        stmt.bindLong(19, entity.getFormulaID());
        // Parameters at 20 is the first nullable column after that int block.
        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(20, parameters);
        }

        // For example 0.1f widens to the double 0.10000000149011612, and narrowing that back
        // yields exactly 0.1f, so the round trip keeps the float value.
        Float valueM = entity.getValueM();
        if (valueM != null) {
            // The Float is widened to double for binding. readEntity narrows it back with getFloat.
            stmt.bindDouble(21, valueM);
        }

        stmt.bindLong(22, entity.getFormulaStep());
        // FormulaK and FormulaB are primitive floats bound into the REAL NOT NULL columns 23 and
        // 24 without a null check.
        stmt.bindDouble(23, entity.getFormulaK());
        stmt.bindDouble(24, entity.getFormulaB());
        stmt.bindLong(25, entity.getTestStart());
        stmt.bindLong(26, entity.getTestEnd());
        // JudgeValue is the first nullable column after the formula block; when null, index 27
        // stays unbound and is stored as NULL.
        Float judgeValue = entity.getJudgeValue();
        if (judgeValue != null) {
            stmt.bindDouble(27, judgeValue);
        }

        // A non-null Integer is unboxed and widened to long; a null one leaves BackupFormulaID
        // NULL.
        Integer backupFormulaID = entity.getBackupFormulaID();
        if (backupFormulaID != null) {
            stmt.bindLong(28, backupFormulaID);
        }

        // BackupParameters at 29 is the only String in the block running from index 28 to 36.
        String backupParameters = entity.getBackupParameters();
        if (backupParameters != null) {
            stmt.bindString(29, backupParameters);
        }

        Float backupM = entity.getBackupM();
        if (backupM != null) {
            stmt.bindDouble(30, backupM);
        }

        Integer backupFormulaStep = entity.getBackupFormulaStep();
        if (backupFormulaStep != null) {
            stmt.bindLong(31, backupFormulaStep);
        }

        // Unlike FormulaK and FormulaB, BackupFormulaK and BackupFormulaB may be null and then
        // stay NULL in the row.
        Float backupFormulaK = entity.getBackupFormulaK();
        if (backupFormulaK != null) {
            stmt.bindDouble(32, backupFormulaK);
        }

        Float backupFormulaB = entity.getBackupFormulaB();
        if (backupFormulaB != null) {
            stmt.bindDouble(33, backupFormulaB);
        }

        Integer backupStart = entity.getBackupStart();
        if (backupStart != null) {
            stmt.bindLong(34, backupStart);
        }

        Integer backupEnd = entity.getBackupEnd();
        if (backupEnd != null) {
            stmt.bindLong(35, backupEnd);
        }

        // TimingSetup at 36 is the last boxed Integer; the indexes 37 to 42 that follow are all
        // text.
        Integer timingSetup = entity.getTimingSetup();
        if (timingSetup != null) {
            stmt.bindLong(36, timingSetup);
        }

        // The six strings at 37 to 42 follow one null-check pattern, and any null leaves its
        // column NULL.
        String timingDesCN = entity.getTimingDesCN();
        if (timingDesCN != null) {
            stmt.bindString(37, timingDesCN);
        }

        String timingDesTC = entity.getTimingDesTC();
        if (timingDesTC != null) {
            stmt.bindString(38, timingDesTC);
        }

        String timingDesEN = entity.getTimingDesEN();
        if (timingDesEN != null) {
            stmt.bindString(39, timingDesEN);
        }

        String stdTimingDesCN = entity.getStdTimingDesCN();
        if (stdTimingDesCN != null) {
            stmt.bindString(40, stdTimingDesCN);
        }

        String stdTimingDesTC = entity.getStdTimingDesTC();
        if (stdTimingDesTC != null) {
            stmt.bindString(41, stdTimingDesTC);
        }

        String stdTimingDesEN = entity.getStdTimingDesEN();
        if (stdTimingDesEN != null) {
            stmt.bindString(42, stdTimingDesEN);
        }

        // StandardConc, CorrectionValue and TempK at 43 to 45 are nullable Floats, each widened to
        // double only when present.
        Float standardConc = entity.getStandardConc();
        if (standardConc != null) {
            stmt.bindDouble(43, standardConc);
        }

        Float correctionValue = entity.getCorrectionValue();
        if (correctionValue != null) {
            stmt.bindDouble(44, correctionValue);
        }

        Float tempK = entity.getTempK();
        if (tempK != null) {
            stmt.bindDouble(45, tempK);
        }

        String simpleDesCN = entity.getSimpleDesCN();
        if (simpleDesCN != null) {
            stmt.bindString(46, simpleDesCN);
        }

        String simpleDesTC = entity.getSimpleDesTC();
        if (simpleDesTC != null) {
            stmt.bindString(47, simpleDesTC);
        }

        // Index 48, the highest, pairs with SimpleDesEN, the 48th column in createTable.
        String simpleDesEN = entity.getSimpleDesEN();
        if (simpleDesEN != null) {
            stmt.bindString(48, simpleDesEN);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(TestItems entity, long rowId) {
        // Called with the id SQLite produced for the insert, for example 1 for the first row
        // stored in a newly created table, and writes it into the entity so hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestItems entity) {
        // Must match the SQLiteStatement overload index for index; AbstractDao picks one overload
        // or the other by statement type, so a change made to only one would make the stored row
        // depend on which path ran.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive values again go in without checks, matching indexes 2 to 4 of the first
        // overload.
        stmt.bindLong(2, entity.getIndexID());
        stmt.bindLong(3, entity.getItemID());
        stmt.bindLong(4, entity.getNum());

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(5, model);
        }

        String itemCN = entity.getItemCN();
        if (itemCN != null) {
            stmt.bindString(6, itemCN);
        }

        String itemTC = entity.getItemTC();
        if (itemTC != null) {
            stmt.bindString(7, itemTC);
        }

        String itemEN = entity.getItemEN();
        if (itemEN != null) {
            stmt.bindString(8, itemEN);
        }
        stmt.bindLong(9, entity.getOther());
        stmt.bindLong(10, entity.getUnitID());

        String normalRangeCN = entity.getNormalRangeCN();
        if (normalRangeCN != null) {
            stmt.bindString(11, normalRangeCN);
        }

        String normalRangeTC = entity.getNormalRangeTC();
        if (normalRangeTC != null) {
            stmt.bindString(12, normalRangeTC);
        }

        String normalRangeEN = entity.getNormalRangeEN();
        if (normalRangeEN != null) {
            stmt.bindString(13, normalRangeEN);
        }

        String testConditionCN = entity.getTestConditionCN();
        if (testConditionCN != null) {
            stmt.bindString(14, testConditionCN);
        }
        String testConditionTC = entity.getTestConditionTC();
        if (testConditionTC != null) {
            stmt.bindString(15, testConditionTC);
        }

        String testConditionEN = entity.getTestConditionEN();
        if (testConditionEN != null) {
            stmt.bindString(16, testConditionEN);
        }
        // Indexes 17 to 19 stay unconditional here too, since their getters return primitives.
        stmt.bindLong(17, entity.getTimeInterval());
        stmt.bindLong(18, entity.getTestNums());
        stmt.bindLong(19, entity.getFormulaID());

        String parameters = entity.getParameters();
        if (parameters != null) {
            stmt.bindString(20, parameters);
        }

        // Same widening as ValueM in the first overload; a null ValueM leaves index 21 NULL here
        // as well.
        Float valueM = entity.getValueM();
        if (valueM != null) {
            stmt.bindDouble(21, valueM);
        }
        stmt.bindLong(22, entity.getFormulaStep());
        stmt.bindDouble(23, entity.getFormulaK());
        stmt.bindDouble(24, entity.getFormulaB());
        stmt.bindLong(25, entity.getTestStart());
        stmt.bindLong(26, entity.getTestEnd());

        Float judgeValue = entity.getJudgeValue();
        if (judgeValue != null) {
            stmt.bindDouble(27, judgeValue);
        }

        Integer backupFormulaID = entity.getBackupFormulaID();
        if (backupFormulaID != null) {
            stmt.bindLong(28, backupFormulaID);
        }

        String backupParameters = entity.getBackupParameters();
        if (backupParameters != null) {
            stmt.bindString(29, backupParameters);
        }

        Float backupM = entity.getBackupM();
        if (backupM != null) {
            stmt.bindDouble(30, backupM);
        }

        Integer backupFormulaStep = entity.getBackupFormulaStep();
        if (backupFormulaStep != null) {
            stmt.bindLong(31, backupFormulaStep);
        }

        Float backupFormulaK = entity.getBackupFormulaK();
        if (backupFormulaK != null) {
            stmt.bindDouble(32, backupFormulaK);
        }

        Float backupFormulaB = entity.getBackupFormulaB();
        if (backupFormulaB != null) {
            stmt.bindDouble(33, backupFormulaB);
        }

        Integer backupStart = entity.getBackupStart();
        if (backupStart != null) {
            stmt.bindLong(34, backupStart);
        }

        Integer backupEnd = entity.getBackupEnd();
        if (backupEnd != null) {
            stmt.bindLong(35, backupEnd);
        }

        // TimingSetup is a boxed Integer here too, so a null stays NULL at index 36.
        Integer timingSetup = entity.getTimingSetup();
        if (timingSetup != null) {
            stmt.bindLong(36, timingSetup);
        }

        String timingDesCN = entity.getTimingDesCN();
        if (timingDesCN != null) {
            stmt.bindString(37, timingDesCN);
        }

        String timingDesTC = entity.getTimingDesTC();
        if (timingDesTC != null) {
            stmt.bindString(38, timingDesTC);
        }

        String timingDesEN = entity.getTimingDesEN();
        if (timingDesEN != null) {
            stmt.bindString(39, timingDesEN);
        }

        String stdTimingDesCN = entity.getStdTimingDesCN();
        if (stdTimingDesCN != null) {
            stmt.bindString(40, stdTimingDesCN);
        }
        String stdTimingDesTC = entity.getStdTimingDesTC();
        if (stdTimingDesTC != null) {
            stmt.bindString(41, stdTimingDesTC);
        }

        String stdTimingDesEN = entity.getStdTimingDesEN();
        if (stdTimingDesEN != null) {
            stmt.bindString(42, stdTimingDesEN);
        }

        // Nullable Floats at 43 to 45 are widened to double when present, exactly as in the first
        // overload.
        Float standardConc = entity.getStandardConc();
        if (standardConc != null) {
            stmt.bindDouble(43, standardConc);
        }

        Float correctionValue = entity.getCorrectionValue();
        if (correctionValue != null) {
            stmt.bindDouble(44, correctionValue);
        }

        Float tempK = entity.getTempK();
        if (tempK != null) {
            stmt.bindDouble(45, tempK);
        }

        // The final three strings go to 46 to 48; as everywhere, a null one leaves its column
        // NULL.
        String simpleDesCN = entity.getSimpleDesCN();
        if (simpleDesCN != null) {
            stmt.bindString(46, simpleDesCN);
        }

        String simpleDesTC = entity.getSimpleDesTC();
        if (simpleDesTC != null) {
            stmt.bindString(47, simpleDesTC);
        }

        String simpleDesEN = entity.getSimpleDesEN();
        if (simpleDesEN != null) {
            stmt.bindString(48, simpleDesEN);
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
    public final TestItems readEntity(Cursor cursor, int offset) {
        // Builds a new entity from all 48 columns passed by position in column order, so argument
        // k must be the TestItems constructor parameter for column k. NOT NULL columns are read
        // directly with getInt or getFloat; nullable ones are tested with isNull first so that
        // NULL becomes a null Integer, Float or String.
        return new TestItems(
                (cursor.isNull(0)) ? null : cursor.getLong(0),
                cursor.getInt(1),
                cursor.getInt(2),
                cursor.getInt(3),
                (cursor.isNull(4)) ? null : cursor.getString(4),
                (cursor.isNull(5)) ? null : cursor.getString(5),
                (cursor.isNull(6)) ? null : cursor.getString(6),
                (cursor.isNull(7)) ? null : cursor.getString(7),
                cursor.getInt(8),
                cursor.getInt(9),
                (cursor.isNull(10)) ? null : cursor.getString(10),
                (cursor.isNull(11)) ? null : cursor.getString(11),
                (cursor.isNull(12)) ? null : cursor.getString(12),
                (cursor.isNull(13)) ? null : cursor.getString(13),
                (cursor.isNull(14)) ? null : cursor.getString(14),
                (cursor.isNull(15)) ? null : cursor.getString(15),
                cursor.getInt(16),
                cursor.getInt(17),
                cursor.getInt(18),
                (cursor.isNull(19)) ? null : cursor.getString(19),
                (cursor.isNull(20)) ? null : cursor.getFloat(20),
                cursor.getInt(21),
                cursor.getFloat(22),
                cursor.getFloat(23),
                cursor.getInt(24),
                cursor.getInt(25),
                (cursor.isNull(26)) ? null : cursor.getFloat(26),
                (cursor.isNull(27)) ? null : cursor.getInt(27),
                (cursor.isNull(28)) ? null : cursor.getString(28),
                (cursor.isNull(29)) ? null : cursor.getFloat(29),
                (cursor.isNull(30)) ? null : cursor.getInt(30),
                (cursor.isNull(31)) ? null : cursor.getFloat(31),
                (cursor.isNull(32)) ? null : cursor.getFloat(32),
                (cursor.isNull(33)) ? null : cursor.getInt(33),
                (cursor.isNull(34)) ? null : cursor.getInt(34),
                (cursor.isNull(35)) ? null : cursor.getInt(35),
                (cursor.isNull(36)) ? null : cursor.getString(36),
                (cursor.isNull(37)) ? null : cursor.getString(37),
                (cursor.isNull(38)) ? null : cursor.getString(38),
                (cursor.isNull(39)) ? null : cursor.getString(39),
                (cursor.isNull(40)) ? null : cursor.getString(40),
                (cursor.isNull(41)) ? null : cursor.getString(41),
                (cursor.isNull(42)) ? null : cursor.getFloat(42),
                (cursor.isNull(43)) ? null : cursor.getFloat(43),
                (cursor.isNull(44)) ? null : cursor.getFloat(44),
                (cursor.isNull(45)) ? null : cursor.getString(45),
                (cursor.isNull(46)) ? null : cursor.getString(46),
                (cursor.isNull(47)) ? null : cursor.getString(47)

               );
    }

    @Override
    public final void readEntity(Cursor cursor, TestItems entity, int offset) {
        // Overwrites every field of an existing entity, reading each column at offset plus its
        // ordinal; with offset 2, for example, IndexID comes from cursor column 3 and SimpleDesEN
        // from column 49.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexID(cursor.getInt(offset + 1));
        entity.setItemID(cursor.getInt(offset + 2));
        entity.setNum(cursor.getInt(offset + 3));
        entity.setModel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setItemCN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setItemTC(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemEN(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Other and UnitID are read with getInt and no null check, as their columns are NOT NULL.
        entity.setOther(cursor.getInt(offset + 8));
        entity.setUnitID(cursor.getInt(offset + 9));
        entity.setNormalRangeCN(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNormalRangeTC(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNormalRangeEN(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTestConditionCN(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTestConditionTC(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTestConditionEN(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTimeInterval(cursor.getInt(offset + 16));
        entity.setTestNums(cursor.getInt(offset + 17));
        entity.setFormulaID(cursor.getInt(offset + 18));
        entity.setParameters(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // ValueM stays null for a NULL column, while FormulaK and FormulaB below are read straight
        // into primitive floats.
        entity.setValueM(cursor.isNull(offset + 20) ? null : cursor.getFloat(offset + 20));
        entity.setFormulaStep(cursor.getInt(offset + 21));
        entity.setFormulaK(cursor.getFloat(offset + 22));
        entity.setFormulaB(cursor.getFloat(offset + 23));
        entity.setTestStart(cursor.getInt(offset + 24));
        entity.setTestEnd(cursor.getInt(offset + 25));
        entity.setJudgeValue(cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26));
        // Columns 27 to 35 are all guarded with isNull, so a row without backup values yields null
        // fields here.
        entity.setBackupFormulaID(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setBackupParameters(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBackupM(cursor.isNull(offset + 29) ? null : cursor.getFloat(offset + 29));
        entity.setBackupFormulaStep(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setBackupFormulaK(cursor.isNull(offset + 31) ? null : cursor.getFloat(offset + 31));
        entity.setBackupFormulaB(cursor.isNull(offset + 32) ? null : cursor.getFloat(offset + 32));
        entity.setBackupStart(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setBackupEnd(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        // TimingSetup keeps null for NULL, unlike the primitive timeInterval read at offset + 16.
        entity.setTimingSetup(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        entity.setTimingDesCN(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTimingDesTC(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setTimingDesEN(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setStdTimingDesCN(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setStdTimingDesTC(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setStdTimingDesEN(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // getFloat narrows the stored double back to float, undoing the widening that bindDouble
        // did.
        entity.setStandardConc(cursor.isNull(offset + 42) ? null : cursor.getFloat(offset + 42));
        entity.setCorrectionValue(cursor.isNull(offset + 43) ? null : cursor.getFloat(offset + 43));
        entity.setTempK(cursor.isNull(offset + 44) ? null : cursor.getFloat(offset + 44));
        entity.setSimpleDesCN(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setSimpleDesTC(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setSimpleDesEN(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
    }

    @Override
    public final boolean hasKey(TestItems entity) {
        // A null id means the entity has not yet been inserted, which bindValues turns into a NULL
        // ID so SQLite assigns one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable here: updateKeyAfterInsert and the three-argument readEntity both
        // change an existing entity through its setters.
        return true;
    }

    /** 获取实体主键 */
    @Override
    public final Long getKey(TestItems entity) {
        // A null entity gives null rather than a NullPointerException.
        if (entity != null ){
            return entity.getId();

        }
        else
        {
            return null;
        }
    }

}
