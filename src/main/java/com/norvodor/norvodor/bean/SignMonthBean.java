/*
 * Holds one day's label with its total, normal and abnormal counts.
 */
package com.norvodor.norvodor.bean;

public class SignMonthBean {

    public String day;
    public int abnormal;
    public int count;
    public int normal;
}
