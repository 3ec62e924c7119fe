/*
 * Reformats date strings between fixed patterns and returns an empty string when parsing fails.
 */
package com.norvodor.norvodor.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 将yyyy-MM-dd HH:mm:ss的日期重新格式化为yyyy-MM-dd HH:mm:ss, 解析失败返回空字符串
     */
    public static String formatDateToMD(String date) {
        // Parsing and formatting with the same pattern normalizes the input: lenient parsing
        // zero-pads short fields and rolls out-of-range ones forward, so month 13 becomes January
        // of the next year.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String reMsg = "";
        try {
            Date date2 = sdf.parse(date);
            reMsg = sdf2.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reMsg;
    }

    /**
     * 将yyyyMMdd的日期转为yyyy-MM-dd, 解析失败返回空字符串
     */
    public static String formatDateToYMD(String date) {
        // Formatters are made on each call because SimpleDateFormat is not thread-safe, and both
        // use the default time zone, so the day does not shift.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        String reMsg = "";
        try {
            Date date2 = sdf.parse(date);
            reMsg = sdf2.format(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reMsg;
    }


}
