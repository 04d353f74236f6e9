package com.cyviren.lib.Ble;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Every call builds a new SimpleDateFormat, using the default locale and time zone. No formatter
 * is shared between threads.
 */
public class TimeUtil {

    /**
     * 将时间戳转换为格式化的字符串
     *
     * @param timeStamp 时间戳
     * @return String
     */
    public static String getDateStr(long timeStamp) {
        // "E" yields the day-of-week name in the default locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd E HH:mm:ss");
        return df.format(new Date(timeStamp));
    }

    /**
     * 将时间戳转换为格式化的字符串
     *
     * @param timeStamp     时间戳
     * @param formatPattern 格式化模式（例如："yyyy-MM-dd E HH:mm:ss"）
     * @return String
     */
    public static String getDateStr(long timeStamp, String formatPattern) {
        SimpleDateFormat df = new SimpleDateFormat(formatPattern);
        return df.format(new Date(timeStamp));
    }

    /**
     * 将日期类型的时间转换为格式化的字符串
     *
     * @param date          日期类型的时间
     * @param formatPattern 格式化模式（例如："yyyy-MM-dd E HH:mm:ss"）
     * @return String
     */
    public static String getDateStr(Date date, String formatPattern) {
        // A null date gives an empty string instead of throwing.
        return null == date ? "" : getDateStr(date.getTime(), formatPattern);
    }

    /**
     * 将基于某个格式的字符串时间转为Date对象
     *
     * @param dateStr       字符串格式的时间
     * @param formatPattern 格式化模式（例如："yyyy-MM-dd E HH:mm:ss"）
     * @return Date
     */
    public static Date getDate(String dateStr, String formatPattern) {
        // Returns null for an empty string, an empty pattern or unparseable text. The parse error
        // is only printed.
        Date date = null;
        if (!TextUtils.isEmpty(dateStr) && !TextUtils.isEmpty(formatPattern)) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatPattern);
            try {
                date = sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * 将基于某个格式的字符串时间转换为时间戳
     *
     * @param dateStr       字符串格式的时间
     * @param formatPattern 格式化模式（例如："yyyy-MM-dd E HH:mm:ss"）
     * @return long
     */
    public static long getTimeMillis(String dateStr, String formatPattern) {
        // Unlike getDate there is no null result: empty or unparseable input throws
        // NullPointerException here.
        return getDate(dateStr, formatPattern).getTime();
    }

    /**
     * 比较两个基于某个格式的字符串时间
     *
     * @param dateStr1      字符串格式的时间1
     * @param dateStr2      字符串格式的时间2
     * @param formatPattern 格式化模式（例如："yyyy-MM-dd E HH:mm:ss"）
     * @return int
     */
    public static int compareDateStr(String dateStr1, String dateStr2,
                                     String formatPattern) {
        // Empty strings sort after non-empty ones. Empty first gives 1, empty second gives -1.
        // Both empty, an empty pattern or a parse failure gives 0.
        if (TextUtils.isEmpty(dateStr1) && !TextUtils.isEmpty(dateStr2)) {
            return 1;
        } else if (!TextUtils.isEmpty(dateStr1) && TextUtils.isEmpty(dateStr2)) {
            return -1;
        } else if ((TextUtils.isEmpty(dateStr1) && TextUtils.isEmpty(dateStr2))
                || TextUtils.isEmpty(formatPattern)) {
            return 0;
        }
        Date date1 = getDate(dateStr1, formatPattern);
        Date date2 = getDate(dateStr2, formatPattern);
        if (date1 == null || date2 == null)
            return 0;
        // Reversed comparison: positive when dateStr1 is earlier than dateStr2, negative when
        // later, 0 when equal.
        return date2.compareTo(date1);
    }
}
