/*
 * Plain data holder for one measuring-range row: a row id, an index, the test item id, an optional
 * model, the range as text and an int for the result. The constructor sets every field, and each
 * field has a final getter and setter.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 测量范围表Entity
 */
public class TestRange {

    private Long id;

    private int indexID;
    private int itemID;             //检测项目ID
    private String model;           //型号, null为默认范围
    /**
     * Kept as raw text; callers split it into its two numbers, e.g. "0-50" into 0 and 50.
     */
    private String testValue;       //测量范围, 格式:"min-max"
    private int resultMin;          //结果保留的小数位数

    /**
     * Arguments follow the field order; model and testValue are both Strings, so swapping them
     * compiles.
     */
    public TestRange(Long id, int indexID, int itemID, String model, String testValue,
            int resultMin) {
        this.id = id;
        this.indexID = indexID;
        this.itemID = itemID;
        this.model = model;
        this.testValue = testValue;
        this.resultMin = resultMin;
    }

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

    public final String getModel() {
        return model;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final String getTestValue() {
        return testValue;
    }

    public final void setTestValue(String testValue) {
        this.testValue = testValue;
    }

    public final int getResultMin() {
        return resultMin;
    }

    public final void setResultMin(int resultMin) {
        this.resultMin = resultMin;
    }
}
