/*
 * Holds one stored test result: who ran it and on which device, when it was created and updated,
 * and which item it measured. It also keeps the numeric value with its display text, the unit,
 * reference and test values, the condition, an evalu value and a note. It is a plain mutable row
 * with no logic; the seventeen-argument constructor assigns the fields in declaration order, and
 * toString prints them all.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 检测结果表
 */
public class TestResult {

    /**
     * Boxed, so it can be null; indexID below is a primitive and defaults to 0.
     */
    private Long id;

    private int indexID;

    /**
     * userID and the three device fields are plain strings, and nothing here checks their format
     * or presence.
     */
    private String userID;          //用户id
    private String deviceModel;     //设备型号
    private String deviceVersion;   //设备版本
    private String deviceID;        //设备ID

    /**
     * createTime is kept as a String, while updateTime is a Long.
     */
    private String createTime;
    /**
     * Boxed, so it can be null; the constructor and setter accept any Long without comparing it to
     * createTime.
     */
    private Long updateTime;

    /**
     * A String here, while TestItems and NormalRange hold itemID as an int, so matching a result
     * to its item needs a conversion between the two.
     */
    private String itemID;
    /**
     * A primitive float, so an unset value reads as 0.0. showValue is stored separately, and
     * nothing here keeps the two in agreement.
     */
    private float value;
    private String showValue;
    private String unit;
    private String normalValue;
    private String testValue;
    /**
     * Condition is text here but an Integer ID in NormalRange, so the two cannot be compared
     * directly.
     */
    private String condition;
    /**
     * Primitive int, stored and printed without interpretation.
     */
    private int evalu;
    private String note;

    public TestResult(Long id, int indexID, String userID, String deviceModel,
            String deviceVersion, String deviceID, String createTime, Long updateTime,
            String itemID, float value, String showValue, String unit,
            String normalValue, String testValue, String condition, int evalu,
            String note) {
        this.id = id;
        this.indexID = indexID;
        this.userID = userID;
        this.deviceModel = deviceModel;
        this.deviceVersion = deviceVersion;
        this.deviceID = deviceID;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.itemID = itemID;
        this.value = value;
        this.showValue = showValue;
        this.unit = unit;
        this.normalValue = normalValue;
        this.testValue = testValue;
        this.condition = condition;
        this.evalu = evalu;
        this.note = note;
    }

    /**
     * Leaves indexID, value and evalu at 0 and every object field null.
     */
    public TestResult() {
    }

    /**
     * Accessors are final and simply store or return the value, with no validation.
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

    public final String getUserID() {
        return userID;
    }

    public final void setUserID(String userID) {
        this.userID = userID;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final String getDeviceVersion() {
        return deviceVersion;
    }

    public final void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public final String getDeviceID() {
        return deviceID;
    }

    public final void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final Long getUpdateTime() {
        return updateTime;
    }

    public final void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public final String getItemID() {
        return itemID;
    }

    public final void setItemID(String itemID) {
        this.itemID = itemID;
    }

    public final float getValue() {
        return value;
    }

    public final void setValue(float value) {
        this.value = value;
    }

    public final String getShowValue() {
        return showValue;
    }

    public final void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public final String getUnit() {
        return unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getNormalValue() {
        return normalValue;
    }

    public final void setNormalValue(String normalValue) {
        this.normalValue = normalValue;
    }

    public final String getTestValue() {
        return testValue;
    }

    public final void setTestValue(String testValue) {
        this.testValue = testValue;
    }

    public final String getCondition() {
        return condition;
    }

    public final void setCondition(String condition) {
        this.condition = condition;
    }

    public final int getEvalu() {
        return evalu;
    }

    public final void setEvalu(int evalu) {
        this.evalu = evalu;
    }

    public final String getNote() {
        return note;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Prints every field in declaration order and quotes the String fields, so a null createTime
     * shows as 'null' while a null updateTime shows as bare null.
     */
    @Override
    public String toString() {
        return "TestResult{" +
                "id=" + id +
                ", indexID=" + indexID +
                ", userID='" + userID + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", deviceVersion='" + deviceVersion + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime=" + updateTime +
                ", itemID='" + itemID + '\'' +
                ", value=" + value +
                ", showValue='" + showValue + '\'' +
                ", unit='" + unit + '\'' +
                ", normalValue='" + normalValue + '\'' +
                ", testValue='" + testValue + '\'' +
                ", condition='" + condition + '\'' +
                ", evalu=" + evalu +
                ", note='" + note + '\'' +
                '}';
    }
}
