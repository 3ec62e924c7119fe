/*
 * Plain data holder for one dictionary row: a row id, an index, an integer code, a parent code
 * held as text, and the value in three languages. The constructor sets every field, and each field
 * has a final getter and setter.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 数据字典表Entity: entries grouped by parentCode, looked up by code; name holds the value
 */
public class DataDict {

    /**
     * A Long rather than a long, so a row that has not been stored yet can have no id.
     */
    private Long id;

    private int indexID;
    private int code;               //编码
    private String name;            //值
    /**
     * This is text while code is an int, so any comparison between a parent code and a child's
     * code has to convert one side.
     */
    private String parentCode;      //父级编码
    private String nameTc;          //值(繁体中文)
    private String nameEn;          //值(英文)

    /**
     * Arguments follow the field order; name, parentCode, nameTc and nameEn are all Strings, so
     * passing them in the wrong order still compiles and only shows up as wrong data.
     */
    public DataDict(Long id, int indexID, int code, String name, String parentCode,
            String nameTc, String nameEn) {
        this.id = id;
        this.indexID = indexID;
        this.code = code;
        this.name = name;
        this.parentCode = parentCode;
        this.nameTc = nameTc;
        this.nameEn = nameEn;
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

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getParentCode() {
        return parentCode;
    }

    public final void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public final String getNameTc() {
        return nameTc;
    }

    public final void setNameTc(String nameTc) {
        this.nameTc = nameTc;
    }

    public final String getNameEn() {
        return nameEn;
    }

    public final void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
