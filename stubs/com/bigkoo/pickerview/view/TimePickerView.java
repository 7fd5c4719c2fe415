// Stand-in for Android-PickerView's TimePickerView: wheels for the date/time fields setType turns on
// (year, month, day as solar numbers or as lunar names), kept inside the range given.
package com.bigkoo.pickerview.view;

import android.icu.util.ChineseCalendar;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.utils.ChinaDate;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar date, start, end;
    private int firstLunarYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate, 1900);
        end = copy(options.endDate, 2100);
        date = copy(options.date, Calendar.getInstance().get(Calendar.YEAR));
        for (int i = 0; i < wheels.length; i++) {
            if (!options.type[i]) continue;
            wheels[i] = addWheel(options.lunar && i < 3 ? null : LABELS[i]);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged());
        }
        showDate();
    }

    /**
     * Without a date, only the year is set and today's month, day and time stay, so the default
     * range runs from today's date in 1900 to today's date in 2100; Android-PickerView's default
     * range spans the whole years.
     */
    private static Calendar copy(Calendar c, int defaultYear) {
        if (c != null) return (Calendar) c.clone();
        Calendar d = Calendar.getInstance();
        d.set(Calendar.YEAR, defaultYear);
        return d;
    }

    private int wheelValue(int i, int otherwise) {
        return wheels[i] != null ? wheels[i].getCurrentItem() : otherwise;
    }

    private void onWheelChanged() {
        Calendar picked = (Calendar) date.clone();
        picked.set(Calendar.DAY_OF_MONTH, 1);
        if (options.lunar) {
            ChineseCalendar lunar = ChinaDate.lunar(date);
            int year = firstLunarYear + wheelValue(0, lunar.get(ChineseCalendar.EXTENDED_YEAR) - firstLunarYear);
            List<int[]> months = ChinaDate.months(year);
            int[] month = months.get(Math.min(wheelValue(1, 0), months.size() - 1));
            Calendar solar = ChinaDate.solar(year, month[0], month[1] == 1,
                    Math.min(wheelValue(2, lunar.get(ChineseCalendar.DAY_OF_MONTH) - 1) + 1, month[2]));
            picked.set(solar.get(Calendar.YEAR), solar.get(Calendar.MONTH), solar.get(Calendar.DAY_OF_MONTH));
        } else {
            picked.set(Calendar.YEAR, start.get(Calendar.YEAR) + wheelValue(0, date.get(Calendar.YEAR) - start.get(Calendar.YEAR)));
            picked.set(Calendar.MONTH, wheelValue(1, date.get(Calendar.MONTH)));
            picked.set(Calendar.DAY_OF_MONTH, Math.min(wheelValue(2, date.get(Calendar.DAY_OF_MONTH) - 1) + 1,
                    picked.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        for (int i = 3; i < wheels.length; i++) picked.set(FIELDS[i], wheelValue(i, date.get(FIELDS[i])));
        date.setTimeInMillis(picked.getTimeInMillis());
        showDate();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
    }

    /** Brings date back into the range, then fills the wheels from it. */
    private void showDate() {
        if (date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        if (options.lunar) {
            ChineseCalendar lunar = ChinaDate.lunar(date);
            int year = lunar.get(ChineseCalendar.EXTENDED_YEAR);
            firstLunarYear = ChinaDate.lunar(start).get(ChineseCalendar.EXTENDED_YEAR);
            List<String> years = new ArrayList<>();
            for (int y = firstLunarYear; y <= ChinaDate.lunar(end).get(ChineseCalendar.EXTENDED_YEAR); y++) {
                years.add((y - 2637) + ChinaDate.yearName(y) + "年");
            }
            show(0, years, year - firstLunarYear);
            List<int[]> lunarMonths = ChinaDate.months(year);
            List<String> months = new ArrayList<>();
            int current = 0;
            for (int[] m : lunarMonths) {
                if (m[0] == lunar.get(ChineseCalendar.MONTH) && m[1] == lunar.get(ChineseCalendar.IS_LEAP_MONTH)) current = months.size();
                months.add(ChinaDate.monthName(m[0], m[1] == 1));
            }
            show(1, months, current);
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= lunarMonths.get(current)[2]; d++) days.add(ChinaDate.dayName(d));
            show(2, days, lunar.get(ChineseCalendar.DAY_OF_MONTH) - 1);
        } else {
            show(0, range(start.get(Calendar.YEAR), end.get(Calendar.YEAR)), date.get(Calendar.YEAR) - start.get(Calendar.YEAR));
            // The month and day wheels always list the full year and month, and showDate pulls an
            // out-of-range pick back, where Android-PickerView shortens those wheels in the
            // range's first and last year.
            show(1, range(1, 12), date.get(Calendar.MONTH));
            show(2, range(1, date.getActualMaximum(Calendar.DAY_OF_MONTH)), date.get(Calendar.DAY_OF_MONTH) - 1);
        }
        show(3, range(0, 23), date.get(Calendar.HOUR_OF_DAY));
        show(4, range(0, 59), date.get(Calendar.MINUTE));
        show(5, range(0, 59), date.get(Calendar.SECOND));
    }

    private void show(int wheel, List<?> items, int index) {
        if (wheels[wheel] == null) return;
        wheels[wheel].setAdapter(adapter(items));
        wheels[wheel].setCurrentItem(index);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    @Override
    public void returnData() {
        // Unlike Android-PickerView, this throws when no listener is set and passes null instead
        // of the clicked view.
        options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
