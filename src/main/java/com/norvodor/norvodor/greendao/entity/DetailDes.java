/*
 * Plain data holder for one row of item detail text: a row id, an index, the test item id, a
 * model, and the detail text in three languages. The constructor sets every field, and each field
 * has a final getter and setter.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 项目详细描述表Entity
 */
public class DetailDes {

    /**
     * A Long rather than a long, so an unsaved row can carry no id.
     */
    private Long id;

    private int indexID;
    private int itemID;             //检测项目ID
    private String model;           //型号
    private String detailCN;        //详细描述(简体中文)
    private String detailTC;        //详细描述(繁体中文)
    private String detailEN;        //详细描述(英文)

    /**
     * The last four arguments are all Strings (model, then the CN, TC and EN texts), so a wrong
     * order compiles and only shows up as the wrong language or model.
     */
    public DetailDes(Long id, int indexID, int itemID, String model, String detailCN,
            String detailTC, String detailEN) {
        this.id = id;
        this.indexID = indexID;
        this.itemID = itemID;
        this.model = model;
        this.detailCN = detailCN;
        this.detailTC = detailTC;
        this.detailEN = detailEN;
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

    public final String getDetailCN() {
        return detailCN;
    }

    public final void setDetailCN(String detailCN) {
        this.detailCN = detailCN;
    }

    public final String getDetailTC() {
        return detailTC;
    }

    public final void setDetailTC(String detailTC) {
        this.detailTC = detailTC;
    }

    public final String getDetailEN() {
        return detailEN;
    }

    public final void setDetailEN(String detailEN) {
        this.detailEN = detailEN;
    }
}
