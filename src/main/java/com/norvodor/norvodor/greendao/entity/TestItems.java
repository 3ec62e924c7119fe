/*
 * Holds the full configuration of one test-strip item as a mutable row: identifiers, plus the item
 * name, reference range, test condition, timing texts and short description in three language
 * variants, plus the numeric settings of a primary formula and a backup formula. The class has no
 * logic beyond storing values. The long constructor assigns every field in declaration order, the
 * getters and setters read and write single fields, and toString dumps them all. Nothing here
 * checks that the values fit together, such as testStart against testEnd or parameters against
 * formulaStep.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 试纸项目表Entity
 */

public class TestItems {
    /**
     * Boxed so it can be null, whereas indexID, itemID and num are primitive ints that stay 0 when
     * the no-argument constructor is used.
     */
    private Long id;
    private int indexID;
    private int itemID;                         //检测项目ID
    private int num;                            //项目序号 (可预测的项目序号)
    private String model;                       //型号
    /**
     * itemCN, itemTC and itemEN name the same item in three language variants, and each may be
     * null on its own.
     */
    private String itemCN;                      //检测项目名称(简体中文)
    private String itemTC;                      //检测项目名称(繁体中文)
    private String itemEN;                      //检测项目名称(英文)
    private int other;
    /**
     * Only the ID is stored; the unit text itself is not held in this class.
     */
    private int unitID;                         //单位ID
    /**
     * Each user-facing text from here on comes as a CN, TC and EN triple. Nothing in this class
     * picks one by locale, so the caller chooses, and a null in one variant does not fall back to
     * another.
     */
    private String normalRangeCN;               //参考范围（简体中文）
    private String normalRangeTC;               //参考范围（繁体中文）
    private String normalRangeEN;               //参考范围（英文）
    private String testConditionCN;             //检测条件（简体中文）
    private String testConditionTC;             //检测条件（繁体中文）
    private String testConditionEN;             //检测条件（英文）
    private int timeInterval;                   //timer间隔时间(TimeInterval)
    private int testNums;                       //检测的结果数量(测试项目数)
    /**
     * Primitive, so the primary formula ID always has a value (0 when unset), unlike
     * backupFormulaID, which may be null.
     */
    private int formulaID;                      //公式ID
    /**
     * Following the stated format, the example holds three pairs: (100, 50), (200, 150) and (300,
     * 225). The value is kept as raw text, and nothing here parses it or checks it against
     * formulaStep.
     */
    private String parameters;                  //参数, 格式:x1*y1,x2*y2,,....  例:"100*50,200*150,300*225"
    /**
     * Boxed, unlike the primitive formulaK and formulaB, so it can be null even within the primary
     * formula group.
     */
    private Float valueM;                         //TimerMeasurermentValue  V/M
    /**
     * By the rule in the note, the step equals the order plus one, so 4 means third order; the
     * value is not checked here.
     */
    private int formulaStep;                    //公式步长。一阶为2，二阶为3 ，三阶为4，二阶必须2次项系数为0。
    /**
     * formulaK and formulaB are primitive floats, so an unset primary formula reads as 0.0 rather
     * than null, which differs from the boxed backup pair.
     */
    private float formulaK;                         //公式可调节系数
    private float formulaB;                         //公式可调节系数
    /**
     * testStart and testEnd bound the curve range as plain ints, and no check here keeps testStart
     * at or below testEnd.
     */
    private int testStart;                      //检测曲线的起始点
    private int testEnd;                        //检测曲线的结束点
    /**
     * Boxed, so a missing judge value stays null rather than 0.
     */
    private Float judgeValue;                     //判断值
    /**
     * The backup group mirrors the primary formula fields but uses boxed types throughout. An item
     * with no backup formula can therefore leave every one of them null, while the primitive
     * fields of the primary group default to 0.
     */
    private Integer backupFormulaID;               //公式ID
    private String backupParameters;            //参数（格式为:x1*y1,x2*y2,,....）
    private Float backupM;                        //TimerMeasurermentValue  V/M
    /**
     * Boxed, so the order-plus-one rule applies only when a value is present.
     */
    private Integer backupFormulaStep;             //公式步长。一阶为2，二阶为3 ，三阶为4，二阶必须2次项系数为0。
    private Float backupFormulaK;                 //公式可调节系数
    private Float backupFormulaB;                 //公式可调节系数
    /**
     * backupStart and backupEnd are separate Integers, so a partial backup range, such as start 10
     * with end null, can be stored.
     */
    private Integer backupStart;                   //检测曲线的起始点
    private Integer backupEnd;                     //检测曲线的结束点
    /**
     * Boxed, so it may be null.
     */
    private Integer timingSetup;
    /**
     * The timing texts and the standard-sample timing texts below follow the same three-language
     * pattern as the names.
     */
    private String timingDesCN;                 //计时描述（简体中文）
    private String timingDesTC;                 //计时描述（繁体中文）
    private String timingDesEN;                 //计时描述（英文）
    private String stdTimingDesCN;              //标准品计时描述（简体中文）
    private String stdTimingDesTC;              //标准品计时描述（繁体中文）
    private String stdTimingDesEN;              //标准品计时描述（英文）
    /**
     * standardConc, correctionValue and tempK are boxed Floats, so each can be null independently
     * of the others.
     */
    private Float standardConc;                   //标准品浓度
    private Float correctionValue;                //校正值
    private Float tempK;                          //温度
    private String simpleDesCN;                 //简单介绍（简体中文）
    private String simpleDesTC;                 //简单介绍（繁体中文）
    private String simpleDesEN;                 //简单介绍（英文）

    /**
     * Parameters follow field declaration order exactly. Adjacent parameters of the same type,
     * such as formulaK and formulaB or the CN, TC and EN strings, still compile when swapped, so
     * check the order when adding or moving a field.
     */
    public TestItems(Long id, int indexID, int itemID, int num, String model, String itemCN,
            String itemTC, String itemEN, int other, int unitID, String normalRangeCN,
            String normalRangeTC, String normalRangeEN, String testConditionCN,
            String testConditionTC, String testConditionEN, int timeInterval, int testNums,
            int formulaID, String parameters, Float valueM, int formulaStep, float formulaK,
            float formulaB, int testStart, int testEnd, Float judgeValue,
            Integer backupFormulaID, String backupParameters, Float backupM,
            Integer backupFormulaStep, Float backupFormulaK, Float backupFormulaB,
            Integer backupStart, Integer backupEnd, Integer timingSetup, String timingDesCN,
            String timingDesTC, String timingDesEN, String stdTimingDesCN,
            String stdTimingDesTC, String stdTimingDesEN, Float standardConc,
            Float correctionValue, Float tempK, String simpleDesCN, String simpleDesTC,
            String simpleDesEN) {
        this.id = id;
        this.indexID = indexID;
        this.itemID = itemID;
        this.num = num;
        this.model = model;
        this.itemCN = itemCN;
        this.itemTC = itemTC;
        this.itemEN = itemEN;
        this.other = other;
        this.unitID = unitID;
        this.normalRangeCN = normalRangeCN;
        this.normalRangeTC = normalRangeTC;
        this.normalRangeEN = normalRangeEN;
        this.testConditionCN = testConditionCN;
        this.testConditionTC = testConditionTC;
        this.testConditionEN = testConditionEN;
        this.timeInterval = timeInterval;
        this.testNums = testNums;
        this.formulaID = formulaID;
        this.parameters = parameters;
        this.valueM = valueM;
        this.formulaStep = formulaStep;
        this.formulaK = formulaK;
        this.formulaB = formulaB;
        this.testStart = testStart;
        this.testEnd = testEnd;
        this.judgeValue = judgeValue;
        this.backupFormulaID = backupFormulaID;
        this.backupParameters = backupParameters;
        this.backupM = backupM;
        this.backupFormulaStep = backupFormulaStep;
        this.backupFormulaK = backupFormulaK;
        this.backupFormulaB = backupFormulaB;
        this.backupStart = backupStart;
        this.backupEnd = backupEnd;
        this.timingSetup = timingSetup;
        this.timingDesCN = timingDesCN;
        this.timingDesTC = timingDesTC;
        this.timingDesEN = timingDesEN;
        this.stdTimingDesCN = stdTimingDesCN;
        this.stdTimingDesTC = stdTimingDesTC;
        this.stdTimingDesEN = stdTimingDesEN;
        this.standardConc = standardConc;
        this.correctionValue = correctionValue;
        this.tempK = tempK;
        this.simpleDesCN = simpleDesCN;
        this.simpleDesTC = simpleDesTC;
        this.simpleDesEN = simpleDesEN;
    }

    /**
     * Leaves every primitive field at 0 or 0.0 and every object field null, so values come only
     * from the setters afterwards.
     */
    public TestItems() {
    }

    /**
     * Each getter returns the stored value or reference and each setter replaces it, with no
     * validation.
     */
    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final int getIndexID() {
        return indexID;
    }

    public final void setIndexID(int indexID) {
        this.indexID = indexID;
    }

    public final int getItemID() {
        return itemID;
    }

    public final void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public final int getNum() {
        return num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getItemCN() {
        return itemCN;
    }

    public final void setItemCN(String itemCN) {
        this.itemCN = itemCN;
    }

    public final String getItemTC() {
        return itemTC;
    }

    public final void setItemTC(String itemTC) {
        this.itemTC = itemTC;
    }

    public final String getItemEN() {
        return itemEN;
    }

    public final void setItemEN(String itemEN) {
        this.itemEN = itemEN;
    }

    public final int getOther() {
        return other;
    }

    public final void setOther(int other) {
        this.other = other;
    }

    public final int getUnitID() {
        return unitID;
    }

    public final void setUnitID(int unitID) {
        this.unitID = unitID;
    }

    public final String getNormalRangeCN() {
        return normalRangeCN;
    }

    public final void setNormalRangeCN(String normalRangeCN) {
        this.normalRangeCN = normalRangeCN;
    }

    public final String getNormalRangeTC() {
        return normalRangeTC;
    }

    public final void setNormalRangeTC(String normalRangeTC) {
        this.normalRangeTC = normalRangeTC;
    }

    public final String getNormalRangeEN() {
        return normalRangeEN;
    }

    public final void setNormalRangeEN(String normalRangeEN) {
        this.normalRangeEN = normalRangeEN;
    }

    public final String getTestConditionCN() {
        return testConditionCN;
    }

    public final void setTestConditionCN(String testConditionCN) {
        this.testConditionCN = testConditionCN;
    }

    public final String getTestConditionTC() {
        return testConditionTC;
    }

    public final void setTestConditionTC(String testConditionTC) {
        this.testConditionTC = testConditionTC;
    }

    public final String getTestConditionEN() {
        return testConditionEN;
    }

    public final void setTestConditionEN(String testConditionEN) {
        this.testConditionEN = testConditionEN;
    }

    public final int getTimeInterval() {
        return timeInterval;
    }

    public final void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public final int getTestNums() {
        return testNums;
    }

    public final void setTestNums(int testNums) {
        this.testNums = testNums;
    }

    public final int getFormulaID() {
        return formulaID;
    }

    public final void setFormulaID(int formulaID) {
        this.formulaID = formulaID;
    }

    public final String getParameters() {
        return parameters;
    }

    public final void setParameters(String parameters) {
        this.parameters = parameters;
    }

    /**
     * May return null; unboxing the result into a float without a check throws
     * NullPointerException.
     */
    public final Float getValueM() {
        return valueM;
    }

    public final void setValueM(Float valueM) {
        this.valueM = valueM;
    }

    public final int getFormulaStep() {
        return formulaStep;
    }

    public final void setFormulaStep(int formulaStep) {
        this.formulaStep = formulaStep;
    }

    /**
     * Returns a primitive, so 0.0 cannot be told apart from a value that was never set.
     */
    public final float getFormulaK() {
        return formulaK;
    }

    public final void setFormulaK(float formulaK) {
        this.formulaK = formulaK;
    }

    public final float getFormulaB() {
        return formulaB;
    }

    public final void setFormulaB(float formulaB) {
        this.formulaB = formulaB;
    }

    public final int getTestStart() {
        return testStart;
    }

    public final void setTestStart(int testStart) {
        this.testStart = testStart;
    }

    public final int getTestEnd() {
        return testEnd;
    }

    public final void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public final Float getJudgeValue() {
        return judgeValue;
    }

    public final void setJudgeValue(Float judgeValue) {
        this.judgeValue = judgeValue;
    }

    public final Integer getBackupFormulaID() {
        return backupFormulaID;
    }

    public final void setBackupFormulaID(Integer backupFormulaID) {
        this.backupFormulaID = backupFormulaID;
    }

    public final String getBackupParameters() {
        return backupParameters;
    }

    public final void setBackupParameters(String backupParameters) {
        this.backupParameters = backupParameters;
    }

    public final Float getBackupM() {
        return backupM;
    }

    public final void setBackupM(Float backupM) {
        this.backupM = backupM;
    }

    /**
     * Returns an Integer that may be null; assigning it straight to an int unboxes it and throws
     * NullPointerException when no backup step is stored.
     */
    public final Integer getBackupFormulaStep() {
        return backupFormulaStep;
    }

    public final void setBackupFormulaStep(Integer backupFormulaStep) {
        this.backupFormulaStep = backupFormulaStep;
    }

    public final Float getBackupFormulaK() {
        return backupFormulaK;
    }

    public final void setBackupFormulaK(Float backupFormulaK) {
        this.backupFormulaK = backupFormulaK;
    }

    public final Float getBackupFormulaB() {
        return backupFormulaB;
    }

    public final void setBackupFormulaB(Float backupFormulaB) {
        this.backupFormulaB = backupFormulaB;
    }

    public final Integer getBackupStart() {
        return backupStart;
    }

    public final void setBackupStart(Integer backupStart) {
        this.backupStart = backupStart;
    }

    public final Integer getBackupEnd() {
        return backupEnd;
    }

    public final void setBackupEnd(Integer backupEnd) {
        this.backupEnd = backupEnd;
    }

    public final Integer getTimingSetup() {
        return timingSetup;
    }

    public final void setTimingSetup(Integer timingSetup) {
        this.timingSetup = timingSetup;
    }

    public final String getTimingDesCN() {
        return timingDesCN;
    }

    public final void setTimingDesCN(String timingDesCN) {
        this.timingDesCN = timingDesCN;
    }

    public final String getTimingDesTC() {
        return timingDesTC;
    }

    public final void setTimingDesTC(String timingDesTC) {
        this.timingDesTC = timingDesTC;
    }

    public final String getTimingDesEN() {
        return timingDesEN;
    }

    public final void setTimingDesEN(String timingDesEN) {
        this.timingDesEN = timingDesEN;
    }

    public final String getStdTimingDesCN() {
        return stdTimingDesCN;
    }

    public final void setStdTimingDesCN(String stdTimingDesCN) {
        this.stdTimingDesCN = stdTimingDesCN;
    }

    public final String getStdTimingDesTC() {
        return stdTimingDesTC;
    }

    public final void setStdTimingDesTC(String stdTimingDesTC) {
        this.stdTimingDesTC = stdTimingDesTC;
    }

    public final String getStdTimingDesEN() {
        return stdTimingDesEN;
    }

    public final void setStdTimingDesEN(String stdTimingDesEN) {
        this.stdTimingDesEN = stdTimingDesEN;
    }

    public final Float getStandardConc() {
        return standardConc;
    }

    public final void setStandardConc(Float standardConc) {
        this.standardConc = standardConc;
    }

    public final Float getCorrectionValue() {
        return correctionValue;
    }

    public final void setCorrectionValue(Float correctionValue) {
        this.correctionValue = correctionValue;
    }

    public final Float getTempK() {
        return tempK;
    }

    public final void setTempK(Float tempK) {
        this.tempK = tempK;
    }

    public final String getSimpleDesCN() {
        return simpleDesCN;
    }

    public final void setSimpleDesCN(String simpleDesCN) {
        this.simpleDesCN = simpleDesCN;
    }

    public final String getSimpleDesTC() {
        return simpleDesTC;
    }

    public final void setSimpleDesTC(String simpleDesTC) {
        this.simpleDesTC = simpleDesTC;
    }

    public final String getSimpleDesEN() {
        return simpleDesEN;
    }

    public final void setSimpleDesEN(String simpleDesEN) {
        this.simpleDesEN = simpleDesEN;
    }

    /**
     * Lists every field in declaration order. String fields are wrapped in single quotes, so a
     * null text prints as 'null' in quotes while a null Float or Integer prints as bare null. A
     * new field has to be added here by hand.
     */
    @Override
    public String toString() {
        // For an item with itemID 5 and model A1, the output reads TestItems{id=..., indexID=...,
        // itemID=5, num=..., model='A1', and so on through simpleDesEN.
        return "TestItems{" +
                "id=" + id +
                ", indexID=" + indexID +
                ", itemID=" + itemID +
                ", num=" + num +
                ", model='" + model + '\'' +
                ", itemCN='" + itemCN + '\'' +
                ", itemTC='" + itemTC + '\'' +
                ", itemEN='" + itemEN + '\'' +
                ", other=" + other +
                ", unitID=" + unitID +
                ", normalRangeCN='" + normalRangeCN + '\'' +
                ", normalRangeTC='" + normalRangeTC + '\'' +
                ", normalRangeEN='" + normalRangeEN + '\'' +
                ", testConditionCN='" + testConditionCN + '\'' +
                ", testConditionTC='" + testConditionTC + '\'' +
                ", testConditionEN='" + testConditionEN + '\'' +
                ", timeInterval=" + timeInterval +
                ", testNums=" + testNums +
                ", formulaID=" + formulaID +
                ", parameters='" + parameters + '\'' +
                ", valueM=" + valueM +
                ", formulaStep=" + formulaStep +
                ", formulaK=" + formulaK +
                ", formulaB=" + formulaB +
                ", testStart=" + testStart +
                ", testEnd=" + testEnd +
                ", judgeValue=" + judgeValue +
                ", backupFormulaID=" + backupFormulaID +
                ", backupParameters='" + backupParameters + '\'' +
                ", backupM=" + backupM +
                ", backupFormulaStep=" + backupFormulaStep +
                ", backupFormulaK=" + backupFormulaK +
                ", backupFormulaB=" + backupFormulaB +
                ", backupStart=" + backupStart +
                ", backupEnd=" + backupEnd +
                ", timingSetup=" + timingSetup +
                ", timingDesCN='" + timingDesCN + '\'' +
                ", timingDesTC='" + timingDesTC + '\'' +
                ", timingDesEN='" + timingDesEN + '\'' +
                ", stdTimingDesCN='" + stdTimingDesCN + '\'' +
                ", stdTimingDesTC='" + stdTimingDesTC + '\'' +
                ", stdTimingDesEN='" + stdTimingDesEN + '\'' +
                ", standardConc=" + standardConc +
                ", correctionValue=" + correctionValue +
                ", tempK=" + tempK +
                ", simpleDesCN='" + simpleDesCN + '\'' +
                ", simpleDesTC='" + simpleDesTC + '\'' +
                ", simpleDesEN='" + simpleDesEN + '\'' +
                '}';
    }
}
