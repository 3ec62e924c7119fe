/*
 * Pairs a calibration number with its value, both held as text.
 */
package com.norvodor.norvodor.bean;

public class CalibrationBeen {

    public String number;
    public String value;
}
