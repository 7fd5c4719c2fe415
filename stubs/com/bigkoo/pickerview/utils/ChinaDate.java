// Stand-in for Android-PickerView's ChinaDate: Chinese lunar calendar dates, computed with the
// platform's android.icu ChineseCalendar (Android 7.0 and later).
package com.bigkoo.pickerview.utils;

import android.icu.util.ChineseCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChinaDate {
    private static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥";
    private static final String MONTHS = "正二三四五六七八九十冬腊", DIGITS = "一二三四五六七八九十";

    /** The lunar date of a solar one (month 1-12), e.g. 2024, 2, 10 gives "甲辰年正月初一". */
    public static String oneDay(int year, int month, int day) {
        Calendar solar = Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day, 12, 0);
        ChineseCalendar lunar = lunar(solar);
        return yearName(lunar.get(ChineseCalendar.EXTENDED_YEAR)) + "年"
                + monthName(lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1)
                + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH));
    }

    /** The lunar calendar at noon of the solar calendar's day. */
    public static ChineseCalendar lunar(Calendar solar) {
        Calendar noon = (Calendar) solar.clone();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(noon.getTimeInMillis());
        return lunar;
    }

    /** The solar day (at noon) of a lunar date; month counts from 0. */
    public static Calendar solar(int extendedYear, int month, boolean leap, int day) {
        ChineseCalendar lunar = lunarDay(extendedYear, month, leap, day);
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(lunar.getTimeInMillis());
        return solar;
    }

    /** The months of a lunar year in order, each {month from 0, 1 if leap, number of days}. */
    public static List<int[]> months(int extendedYear) {
        List<int[]> months = new ArrayList<>();
        ChineseCalendar lunar = lunarDay(extendedYear, 0, false, 1);
        while (lunar.get(ChineseCalendar.EXTENDED_YEAR) == extendedYear) {
            months.add(new int[]{lunar.get(ChineseCalendar.MONTH), lunar.get(ChineseCalendar.IS_LEAP_MONTH),
                    lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH)});
            lunar.add(ChineseCalendar.MONTH, 1);
        }
        return months;
    }

    /** Stem and branch of the year, e.g. "甲辰". */
    public static String yearName(int extendedYear) {
        int cycle = (extendedYear - 1) % 60;
        return "" + GAN.charAt(cycle % 10) + ZHI.charAt(cycle % 12);
    }

    public static String monthName(int month, boolean leap) {
        return (leap ? "闰" : "") + MONTHS.charAt(month) + "月";
    }

    public static String dayName(int day) {
        if (day == 10) return "初十";
        if (day % 10 == 0) return DIGITS.charAt(day / 10 - 1) + "十";
        return "初十廿".charAt(day / 10) + "" + DIGITS.charAt(day % 10 - 1);
    }

    private static ChineseCalendar lunarDay(int extendedYear, int month, boolean leap, int day) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.clear();
        lunar.set(ChineseCalendar.EXTENDED_YEAR, extendedYear);
        lunar.set(ChineseCalendar.MONTH, month);
        lunar.set(ChineseCalendar.IS_LEAP_MONTH, leap ? 1 : 0);
        lunar.set(ChineseCalendar.DAY_OF_MONTH, day);
        lunar.set(ChineseCalendar.HOUR_OF_DAY, 12);
        return lunar;
    }
}
