/*
 * Formats millis and Dates, parses time strings from the server, and builds display text from
 * them: relative times, day-part codes, weekday names, clock parts and month shifts. Parsing goes
 * through parseServerTime and formatting through format; both use "yyyy-MM-dd HH:mm:ss" when the
 * pattern is empty. A failed parse gives null, which callers turn into the input text, "" or
 * false. The language of the texts comes from isZh, which asks LanContextWrapper.
 */
package com.synefen.smarthome.utils.common;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化、解析与计算.
 */
public class DateUtil {

    /**
     * Pattern used when a caller passes an empty one.
     */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Indexed by DAY_OF_WEEK - 1, so index 0 is Sunday. Both arrays must keep seven entries in the
     * same order.
     */
    private static final String[] WEEK_ZH = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] WEEK_EN = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    public static String getStringForMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * Millis given as text. Text that is not a number is taken to be a date already and comes
     * back unchanged; null gives "".
     */
    public static String getStringForMillis(String millis, String pattern) {
        if (TextUtils.isEmpty(millis)) return "";
        try {
            // Whitespace around the digits is trimmed. A number too large for a long also falls
            // into the catch and comes back as given.
            return getStringForMillis(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * null gives "".
     */
    public static String getStringForDate(Date date, String pattern) {
        if (date == null) return "";
        return format(date, pattern);
    }

    /**
     * Parses a time sent by the server; an empty pattern means "yyyy-MM-dd HH:mm:ss". Returns null
     * when the text is empty or does not match.
     */
    public static Date parseServerTime(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            // Parsing is lenient by default, so a field out of range, such as minute 61, rolls
            // over instead of failing, and text after a match is ignored.
            return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault())
                    .parse(time.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 距现在多久："刚刚"、"5分钟前"、"3小时前"、"2天前"；超过30天或时间在将来时显示日期。
     * Text that cannot be parsed comes back unchanged.
     */
    public static String getDiffTime(String time, String pattern) {
        Date date = parseServerTime(time, pattern);
        if (date == null) return time;
        // A negative diff means the time lies ahead of now.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        boolean zh = isZh();
        // Checked first, so both future times and times 30 or more days old show a plain date.
        if (diff < 0 || diff >= 30 * day) {
            return format(date, "yyyy-MM-dd");
        } else if (diff < minute) {
            return zh ? "刚刚" : "just now";
        } else if (diff < hour) {
            // Division rounds down, so 119 seconds shows as 1 minute.
            return diff / minute + (zh ? "分钟前" : " min ago");
        } else if (diff < day) {
            return diff / hour + (zh ? "小时前" : " h ago");
        } else {
            // Reached only for 1 to 29 days; 36 hours shows as 1 day.
            return diff / day + (zh ? "天前" : " days ago");
        }
    }

    /**
     * 是否超时：创建时间距现在已超过24小时。不能解析的时间不算超时
     */
    public static boolean getTimeDifferent(String time, String pattern) {
        Date date = parseServerTime(time, pattern);
        if (date == null) return false;
        // The test is strictly greater, so exactly 24 hours is not yet overdue.
        return System.currentTimeMillis() - date.getTime() > 24 * 60 * 60 * 1000L;
    }

    /**
     * 当前时段：1 早上(5-9点)、2 上午(9-12点)、3 中午(12-14点)、4 下午(14-18点)、0 晚上
     */
    public static int CurrentIsMorning() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours run from 0 to 23, and 18:00 to 04:59 falls through to 0.
        if (hour >= 5 && hour < 9) return 1;
        if (hour >= 9 && hour < 12) return 2;
        if (hour >= 12 && hour < 14) return 3;
        if (hour >= 14 && hour < 18) return 4;
        return 0;
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd"；不能解析时原样返回，null 为 ""
     */
    public static String changeYMDHMS2YMD(String time) {
        return change(time, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 "yyyy-MM-dd HH:mm"；不能解析时原样返回，null 为 ""
     */
    public static String changeYMDHMS2YMDHM(String time) {
        return change(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * month is zero-based, as Calendar.MONTH.
     */
    public static Date dateChangeDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Values out of range roll over leniently, so month 12 becomes January of the next year.
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * 上一个月的同一天（没有这一天时为该月最后一天）
     */
    public static Date getTargetMouthLastMouth(Date date) {
        return addMonth(date, -1);
    }

    /**
     * 下一个月的同一天（没有这一天时为该月最后一天）
     */
    public static Date getTargetMouthNextMouth(Date date) {
        return addMonth(date, 1);
    }

    /**
     * 该日期所在月份的天数
     */
    public static int getDaysOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 星期名称，参数为 Calendar.DAY_OF_WEEK（1 为周日）
     */
    public static String getDaysOfWeek(int dayOfWeek) {
        // The modulo wraps values above 7, so 8 gives Sunday again. The next line maps negative
        // remainders, so 0 gives index 6, Saturday.
        int index = (dayOfWeek - 1) % 7;
        if (index < 0) index += 7;
        return isZh() ? WEEK_ZH[index] : WEEK_EN[index];
    }

    /**
     * 时间段里的时刻："2020-05-01 08:30:00" 显示为 "08:30"；null 为 ""
     */
    public static String formatTimeSplit(String time) {
        if (TextUtils.isEmpty(time)) return "";
        String clock = time.trim();
        int space = clock.lastIndexOf(' ');
        // Text without a space is taken whole, so "8:30:15" becomes "8:30". Text that is not
        // h:mm:ss, such as "08:30", comes back as it stands.
        if (space >= 0) clock = clock.substring(space + 1);
        if (clock.matches("\\d{1,2}:\\d{2}:\\d{2}")) {
            clock = clock.substring(0, clock.lastIndexOf(':'));
        }
        return clock;
    }

    /**
     * 今天 00:00:00.000
     */
    public static Calendar getCalenderYMD000() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY is used rather than HOUR, so an afternoon call still gives midnight and not
        // noon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * 当前是否为中文
     */
    public static boolean isZh() {
        return LanContextWrapper.languageIsChina();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault()).format(date);
    }

    private static String change(String time, String pattern) {
        if (TextUtils.isEmpty(time)) return "";
        // The input is always read with the default pattern, so text in any other layout comes
        // back as given.
        Date date = parseServerTime(time, DEFAULT_PATTERN);
        return date == null ? time : format(date, pattern);
    }

    private static Date addMonth(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day to the length of the target month, so the 31st of March one
        // month back becomes the last day of February.
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }
}
