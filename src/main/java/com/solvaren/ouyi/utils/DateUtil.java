/*
 * Every string-based helper goes through getTimeStamp, so each accepts either form and shares its
 * fallback of 0; formatting uses Locale.CHINA and the device's default time zone.
 */
package com.solvaren.ouyi.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", or millis), formatted for the screens.
 */
public class DateUtil {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Millis of a server time; 0 when it is empty or unreadable.
     */
    public static long getTimeStamp(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        // A string of digits only is taken as millis as is, e.g. "1556672400000".
        if (TextUtils.isDigitsOnly(time)) return Long.parseLong(time);
        try {
            // The pattern is cut to the input's length, so "2019-05-01" (10 chars) parses with
            // "yyyy-MM-dd" and "2019-05-01 09:00" (16 chars) with "yyyy-MM-dd HH:mm"; inputs
            // longer than 19 use the full pattern.
            return new SimpleDateFormat(SERVER_PATTERN.substring(0, Math.min(time.length(), SERVER_PATTERN.length())),
                    Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDateStr(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * An empty server time gives "".
     */
    public static String getDateStr(String time, String pattern) {
        return TextUtils.isEmpty(time) ? "" : getDateStr(getTimeStamp(time), pattern);
    }

    /**
     * Age in whole years on today's date.
     */
    public static int getYear(String birthday) {
        if (TextUtils.isEmpty(birthday)) return 0;
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(getTimeStamp(birthday));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Months count from 0, so month*100+day orders dates within a year; e.g. today May 1 gives
        // 401 and a June 15 birthday gives 515, so a 2000 birthday seen in 2019 counts 18, not 19.
        if (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) age--;
        // A birthday later than today would give a negative age, so it is raised to 0.
        return Math.max(age, 0);
    }

    /**
     * "2019-05-01 09:00-18:00" within one day, else both full times.
     */
    public static String getMergeSameDay(String start, String end) {
        String startDay = getDateStr(start, "yyyy-MM-dd");
        if (startDay.equals(getDateStr(end, "yyyy-MM-dd"))) {
            return getDateStr(start, "yyyy-MM-dd HH:mm") + "-" + getDateStr(end, "HH:mm");
        }
        return getDateStr(start, "yyyy-MM-dd HH:mm") + " 至 " + getDateStr(end, "yyyy-MM-dd HH:mm");
    }

    /**
     * 75 gives "01:15".
     */
    public static String secToMinStr(int seconds) {
        // Minutes are not wrapped into hours: 3600 gives "60:00".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 15 gives "15".
     */
    public static String secToSecondStr(long seconds) {
        return String.valueOf(seconds);
    }
}
