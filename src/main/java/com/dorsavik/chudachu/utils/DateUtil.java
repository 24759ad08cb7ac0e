/*
 * Parses server time text in yyyy-MM-dd HH:mm:ss form into epoch milliseconds and returns 0 when
 * parsing fails.
 */
package com.dorsavik.chudachu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 服务器时间文本（yyyy-MM-dd HH:mm:ss）转时间戳
 */
public class DateUtil {

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 返回毫秒时间戳，无法解析时返回 0 */
    public static long getStringToDate(String time) {
        try {
            // A new formatter on every call means no SimpleDateFormat instance is shared between
            // threads; the text is read in the device's default time zone.
            return new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
