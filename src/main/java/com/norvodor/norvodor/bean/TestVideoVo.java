/*
 * Holds a test video's title, description and URL.
 */
package com.norvodor.norvodor.bean;

/**
 *
 * 测试视频
 *
 */
public class TestVideoVo {

    public String videoTitle;
    public String description;
    public String url;
}
