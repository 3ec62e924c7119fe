/*
 * Holds one row of commonly used item names: a nullable Long id, an int indexID, the name in
 * simplified Chinese, traditional Chinese and English, and a description. It has no logic; the
 * six-argument constructor fills every field in declaration order, and the no-argument one leaves
 * every field at its default.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 常用项目名称表Entity
 */
public class ItemNames {

    /**
     * Boxed, so it can hold null, unlike indexID below, which is a primitive and defaults to 0.
     */
    private Long id;

    private int indexID;
    private String nameCN;          //项目名称(简体中文)
    private String nameTC;          //项目名称(繁体中文)
    private String nameEN;          //项目名称(英文)
    private String description;     //描述信息


    public ItemNames(Long id, int indexID, String nameCN, String nameTC,
            String nameEN, String description) {
        this.id = id;
        this.indexID = indexID;
        this.nameCN = nameCN;
        this.nameTC = nameTC;
        this.nameEN = nameEN;
        this.description = description;
    }

    public ItemNames() {
    }

    /**
     * Accessors are final, so a subclass cannot change how a field is read or written.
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

    public final String getNameCN() {
        return nameCN;
    }

    public final void setNameCN(String nameCN) {
        this.nameCN = nameCN;
    }

    public final String getNameTC() {
        return nameTC;
    }

    public final void setNameTC(String nameTC) {
        this.nameTC = nameTC;
    }

    public final String getNameEN() {
        return nameEN;
    }

    public final void setNameEN(String nameEN) {
        this.nameEN = nameEN;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
