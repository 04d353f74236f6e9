/*
 * Reads today's year and date from the default Calendar and clock, and splits a yyyy-MM-dd text
 * into its three numbers.
 */
package fule.com.mydatapicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers for the picker's limits.
 */
public class DateUtil {

    /**
     * 今年
     */
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getToday() {
        // Locale.US keeps the digits ASCII, so getDateForString can parse the text back.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * 拆分 yyyy-MM-dd：下标 0 年，1 月（1 到 12），2 日
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        // A part that is not a number throws NumberFormatException; a text without dashes gives a
        // one-item list.
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }
}
