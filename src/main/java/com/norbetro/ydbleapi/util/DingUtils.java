/*
 * Joins byte arrays, strips a known prefix, and converts date text to second timestamps. It also
 * splits timestamps into the lock's six time fields, using the device's default time zone. Each
 * getter builds its own Calendar, so reading all six fields converts the same timestamp six times.
 */
package com.norbetro.ydbleapi.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 字节和时间工具。门锁的时间是 6 个字节：年（减去 2000）、月（1-12）、日、时、分、秒，
 * 按手机的时区；下面的 getYear..getSecond 取的就是这 6 个值，参数是秒级时间戳。
 */
public class DingUtils {

    /**
     * 把 second 接在 first 后面。first 为 null 时返回 second 的副本。
     */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        // Either argument may be null and is treated as empty, so two nulls give a zero-length
        // array, never null.
        if (first == null) {
            first = new byte[0];
        }
        if (second == null) {
            second = new byte[0];
        }
        byte[] ret = new byte[first.length + second.length];
        System.arraycopy(first, 0, ret, 0, first.length);
        System.arraycopy(second, 0, ret, first.length, second.length);
        return ret;
    }

    /**
     * data 以 head 开头时去掉这个开头，否则原样返回。例如 {AB 01 02} 去掉 {AB} 得到 {01 02}。
     */
    public static byte[] byteSub(byte[] data, byte[] head) {
        // In these cases and on a prefix mismatch the same array object comes back; an empty head
        // skips the loop and yields a full copy.
        if (data == null || head == null || data.length < head.length) {
            return data;
        }
        for (int i = 0; i < head.length; i++) {
            if (data[i] != head[i]) {
                return data;
            }
        }
        byte[] ret = new byte[data.length - head.length];
        System.arraycopy(data, head.length, ret, 0, ret.length);
        return ret;
    }

    /**
     * 按 format 解析日期文本，返回秒级时间戳；解析失败返回 0。
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            // SimpleDateFormat parses in the default time zone and locale, and dividing
            // milliseconds by 1000 drops any fraction of a second; only ParseException is caught.
            return new SimpleDateFormat(format).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getYear(long timeStamp) {
        // A timestamp in year 2000 gives 0, and any earlier year gives a negative value.
        return calendar(timeStamp).get(Calendar.YEAR) - 2000;
    }

    public static int getMonth(long timeStamp) {
        // Calendar.MONTH counts from 0, so adding 1 yields 1 to 12.
        return calendar(timeStamp).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long timeStamp) {
        return calendar(timeStamp).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(long timeStamp) {
        return calendar(timeStamp).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long timeStamp) {
        return calendar(timeStamp).get(Calendar.MINUTE);
    }

    public static int getSecond(long timeStamp) {
        return calendar(timeStamp).get(Calendar.SECOND);
    }

    private static Calendar calendar(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        // Seconds are scaled to milliseconds; getInstance uses the default time zone, matching
        // date2TimeStamp.
        calendar.setTimeInMillis(timeStamp * 1000);
        return calendar;
    }
}
