/*
 * Plain data holder for one video entry: a row id and three parallel sets of title, address and
 * description, one for each of simplified Chinese, traditional Chinese and English. The
 * constructor sets every field, and each field has a final getter and setter. TestVideoDao builds
 * and fills these objects, so field order and types are tied to that class.
 */
package com.norvodor.norvodor.greendao.entity;

/**
 * 测试视频表Entity: title, url and description for each language
 */
public class TestVideo {

    /**
     * Null until the row is inserted; TestVideoDao treats a null id as not yet stored and writes
     * the new row id back here after insert.
     */
    private Long id;

    /**
     * Each text comes in three languages held side by side, and choosing among them is left to the
     * code that reads the entity.
     */
    private String titleZhCn;           //标题(简体中文)
    private String titleZhTw;           //标题(繁体中文)
    private String titleEnUs;           //标题(英文)
    private String urlZhCn;             //视频地址(简体中文)
    private String urlZhTw;             //视频地址(繁体中文)
    private String urlEnUs;             //视频地址(英文)
    private String descriptionZhCn;     //描述(简体中文)
    private String descriptionZhTw;     //描述(繁体中文)
    private String descriptionEnUs;     //描述(英文)

    /**
     * Ten arguments, nine of them Strings, grouped as titles, addresses, then descriptions, each
     * ordered ZhCn, ZhTw, EnUs. TestVideoDao.readEntity passes cursor columns 0 to 9 in exactly
     * this order, so reordering parameters here means changing that call too, or values land in
     * the wrong fields without any compile error.
     */
    public TestVideo(Long id, String titleZhCn, String titleZhTw, String titleEnUs,
            String urlZhCn, String urlZhTw, String urlEnUs, String descriptionZhCn,
            String descriptionZhTw, String descriptionEnUs) {
        this.id = id;
        this.titleZhCn = titleZhCn;
        this.titleZhTw = titleZhTw;
        this.titleEnUs = titleEnUs;
        this.urlZhCn = urlZhCn;
        this.urlZhTw = urlZhTw;
        this.urlEnUs = urlEnUs;
        this.descriptionZhCn = descriptionZhCn;
        this.descriptionZhTw = descriptionZhTw;
        this.descriptionEnUs = descriptionEnUs;
    }

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final String getTitleZhCn() {
        return titleZhCn;
    }

    public final void setTitleZhCn(String titleZhCn) {
        this.titleZhCn = titleZhCn;
    }

    public final String getTitleZhTw() {
        return titleZhTw;
    }

    public final void setTitleZhTw(String titleZhTw) {
        this.titleZhTw = titleZhTw;
    }

    public final String getTitleEnUs() {
        return titleEnUs;
    }

    public final void setTitleEnUs(String titleEnUs) {
        this.titleEnUs = titleEnUs;
    }

    public final String getUrlZhCn() {
        return urlZhCn;
    }

    public final void setUrlZhCn(String urlZhCn) {
        this.urlZhCn = urlZhCn;
    }

    public final String getUrlZhTw() {
        return urlZhTw;
    }

    public final void setUrlZhTw(String urlZhTw) {
        this.urlZhTw = urlZhTw;
    }

    public final String getUrlEnUs() {
        return urlEnUs;
    }

    public final void setUrlEnUs(String urlEnUs) {
        this.urlEnUs = urlEnUs;
    }

    public final String getDescriptionZhCn() {
        return descriptionZhCn;
    }

    public final void setDescriptionZhCn(String descriptionZhCn) {
        this.descriptionZhCn = descriptionZhCn;
    }

    public final String getDescriptionZhTw() {
        return descriptionZhTw;
    }

    public final void setDescriptionZhTw(String descriptionZhTw) {
        this.descriptionZhTw = descriptionZhTw;
    }

    public final String getDescriptionEnUs() {
        return descriptionEnUs;
    }

    public final void setDescriptionEnUs(String descriptionEnUs) {
        this.descriptionEnUs = descriptionEnUs;
    }
}
