/*
 * Holds one reference-range row that links a range ID and an item ID to an optional condition ID
 * and a normal value text. NormalRangeDao builds it through the six-argument constructor, whose
 * parameter order matches the table's column order, and writes it back through the getters.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 参考范围表Entity
 */

public class NormalRange {

    private Long id;

    private int indexID;
    private int rangeID;         //参考范围ID
    private int itemID;          //项目ID
    /**
     * Boxed so a missing condition stays null; NormalRangeDao stores that null as an SQL NULL and
     * reads NULL back as null rather than as a number.
     */
    private Integer condition;   //参考条件ID
    private String normalValue;  //参考值

    public NormalRange(Long id, int indexID, int rangeID, int itemID,
            Integer condition, String normalValue) {
        this.id = id;
        this.indexID = indexID;
        this.rangeID = rangeID;
        this.itemID = itemID;
        this.condition = condition;
        this.normalValue = normalValue;
    }

    /**
     * Leaves the int fields at 0 and id, condition and normalValue null.
     */
    public NormalRange() {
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

    public final int getRangeID() {
        return rangeID;
    }

    public final void setRangeID(int rangeID) {
        this.rangeID = rangeID;
    }

    public final int getItemID() {
        return itemID;
    }

    public final void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public final Integer getCondition() {
        return condition;
    }

    public final void setCondition(Integer condition) {
        this.condition = condition;
    }

    public final String getNormalValue() {
        return normalValue;
    }

    public final void setNormalValue(String normalValue) {
        this.normalValue = normalValue;
    }
}
