/* Stand-in for the unserved library com.zhangqie.pickerlibrary: only the members this app calls. */
package com.zhangqie.pickerlibrary.view;

import static android.icu.util.Calendar.DAY_OF_MONTH;
import static android.icu.util.Calendar.EXTENDED_YEAR;
import static android.icu.util.Calendar.IS_LEAP_MONTH;
import static android.icu.util.Calendar.MONTH;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.zhangqie.pickerlibrary.data.ChineseCalendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Year, month and day pickers showing one date either in the Gregorian or in the lunar calendar.
 * The chosen date is kept as a Gregorian date; lunar conversion goes through ICU.
 */
public class GregorianLunarCalendarView extends LinearLayout {

    /** The chosen date. */
    public static class CalendarData {
        public final ChineseCalendar chineseCalendar;

        private CalendarData(ChineseCalendar chineseCalendar) {
            this.chineseCalendar = chineseCalendar;
        }
    }

    // Gregorian theme colour, lunar theme colour and normal text colour.
    public int mThemeColorG = 0xFFBE4B46;
    public int mThemeColorL = 0xFF3F7FBF;
    public int mNormalTextColor = 0xFF555555;

    private static final int MIN_YEAR = 1901;
    private static final int MAX_YEAR = 2099;
    // ICU's Chinese extended year minus this is the Gregorian-numbered lunar year.
    private static final int EPOCH_OFFSET = 2637;

    private static final String[] YEARS = numbered(MIN_YEAR, MAX_YEAR, "年");
    private static final String[] MONTHS = numbered(1, 12, "月");
    private static final String[] DAYS = numbered(1, 31, "日");
    private static final String[] LUNAR_MONTHS = {
            "正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_DAYS = {
            "初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final Paint bandPaint = new Paint();
    private int themeColor = mThemeColorG;
    private int normalColor = mNormalTextColor;
    private boolean gregorian = true;
    // Chosen Gregorian date, month 0-based.
    private int year;
    private int month;
    private int day;
    // Shown lunar date in lunar mode: year, month 1..12, leap flag 0/1, day.
    private int[] lunar;
    // Last computed month list, as ICU takes a few milliseconds per year.
    private int cachedYear;
    private List<int[]> cachedMonths;

    public GregorianLunarCalendarView(Context context) {
        this(context, null);
    }

    public GregorianLunarCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        Calendar today = Calendar.getInstance();
        setChosen(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH));
        applyColors();
        showDate();
    }

    public void setThemeColor(int color) {
        themeColor = color;
        applyColors();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        applyColors();
    }

    /** Shows the Gregorian date of c, in Gregorian or lunar mode. There is no animation. */
    public void setConfigs(Calendar c, boolean isGregorian, boolean anim) {
        setChosen(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        gregorian = isGregorian;
        showDate();
    }

    /** Switches between Gregorian and lunar display, keeping the chosen date. */
    public void setGregorian(boolean isGregorian, boolean anim) {
        gregorian = isGregorian;
        showDate();
    }

    public void setNumberPickerDayVisibility(int visibility) {
        dayPicker.setVisibility(visibility);
    }

    public void setNumberPickerMonthVisibility(int visibility) {
        monthPicker.setVisibility(visibility);
    }

    public CalendarData getCalendarData() {
        return new CalendarData(new ChineseCalendar(year, month, day));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A band in the theme colour behind the selected row (the pickers' middle 48dp).
        float centre = yearPicker.getTop() + yearPicker.getHeight() / 2f;
        float half = 24 * getResources().getDisplayMetrics().density;
        canvas.drawRect(getPaddingLeft(), centre - half, getWidth() - getPaddingRight(), centre + half,
                bandPaint);
        super.dispatchDraw(canvas);
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        // No keyboard: values are only picked by scrolling.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldValue, newValue) -> onPicked(p, newValue));
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void applyColors() {
        bandPaint.setColor((themeColor & 0x00FFFFFF) | 0x26000000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            yearPicker.setTextColor(normalColor);
            monthPicker.setTextColor(normalColor);
            dayPicker.setTextColor(normalColor);
        }
        invalidate();
    }

    /** Reads the pickers after the user moved one of them. Picker values are 1-based indexes. */
    private void onPicked(NumberPicker picker, int value) {
        if (gregorian) {
            int y = MIN_YEAR + yearPicker.getValue() - 1;
            int m = monthPicker.getValue() - 1;
            setChosen(y, m, Math.min(dayPicker.getValue(), gregorianMonthLength(y, m)));
        } else {
            int lunarYear = lunar[0];
            int lunarDay = lunar[3];
            if (picker == yearPicker) {
                lunarYear = MIN_YEAR + value - 1;
            } else if (picker == dayPicker) {
                lunarDay = value;
            }
            List<int[]> months = monthsOf(lunarYear);
            // A new year keeps the month; its leap month falls back to the plain one.
            int index = picker == monthPicker ? value - 1 : findMonth(months, lunar[1], lunar[2]);
            int[] m = months.get(index);
            int[] g = fromLunar(lunarYear, m[0], m[1], Math.min(lunarDay, m[2]));
            setChosen(g[0], g[1], g[2]);
        }
        showDate();
    }

    /** Stores a Gregorian date, kept within MIN_YEAR-01-01 .. MAX_YEAR-12-31. */
    private void setChosen(int y, int m, int dayOfMonth) {
        if (y < MIN_YEAR) {
            y = MIN_YEAR;
            m = 0;
            dayOfMonth = 1;
        } else if (y > MAX_YEAR) {
            y = MAX_YEAR;
            m = 11;
            dayOfMonth = 31;
        }
        year = y;
        month = m;
        day = dayOfMonth;
    }

    /** Sets the pickers from the chosen date in the current mode. */
    private void showDate() {
        if (gregorian) {
            setLabels(yearPicker, YEARS, year - MIN_YEAR + 1);
            setLabels(monthPicker, MONTHS, month + 1);
            setLabels(dayPicker, Arrays.copyOf(DAYS, gregorianMonthLength(year, month)), day);
            return;
        }
        lunar = toLunar(year, month, day);
        if (lunar[0] < MIN_YEAR) {
            // Early January 1901 still belongs to lunar 1900: move to lunar new year 1901.
            int[] g = fromLunar(MIN_YEAR, 1, 0, 1);
            setChosen(g[0], g[1], g[2]);
            lunar = toLunar(year, month, day);
        }
        List<int[]> months = monthsOf(lunar[0]);
        String[] names = new String[months.size()];
        for (int i = 0; i < names.length; i++) {
            int[] m = months.get(i);
            names[i] = (m[1] == 1 ? "闰" : "") + LUNAR_MONTHS[m[0] - 1];
        }
        int index = findMonth(months, lunar[1], lunar[2]);
        setLabels(yearPicker, YEARS, lunar[0] - MIN_YEAR + 1);
        setLabels(monthPicker, names, index + 1);
        setLabels(dayPicker, Arrays.copyOf(LUNAR_DAYS, months.get(index)[2]), lunar[3]);
    }

    private List<int[]> monthsOf(int lunarYear) {
        if (cachedMonths == null || cachedYear != lunarYear) {
            cachedMonths = lunarMonths(lunarYear);
            cachedYear = lunarYear;
        }
        return cachedMonths;
    }

    /** Gives a picker the values 1..labels.length shown as labels, then selects value. */
    private static void setLabels(NumberPicker picker, String[] labels, int value) {
        if (!Arrays.equals(picker.getDisplayedValues(), labels)) {
            // Clear the labels first so the range can change without index errors.
            picker.setDisplayedValues(null);
            picker.setMinValue(1);
            picker.setMaxValue(labels.length);
            picker.setDisplayedValues(labels);
        }
        if (picker.getValue() != value) {
            picker.setValue(value);
        }
    }

    private static String[] numbered(int from, int to, String suffix) {
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (from + i) + suffix;
        }
        return labels;
    }

    private static int gregorianMonthLength(int y, int m) {
        return new GregorianCalendar(y, m, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Index of the month in the list, or of the plain month with that number. */
    private static int findMonth(List<int[]> months, int lunarMonth, int leap) {
        int plain = 0;
        for (int i = 0; i < months.size(); i++) {
            int[] m = months.get(i);
            if (m[0] == lunarMonth && m[1] == leap) {
                return i;
            }
            if (m[0] == lunarMonth && m[1] == 0) {
                plain = i;
            }
        }
        return plain;
    }

    // ICU conversions. All calendars work in GMT so days never shift.

    private static android.icu.util.ChineseCalendar newChinese() {
        return new android.icu.util.ChineseCalendar(android.icu.util.TimeZone.GMT_ZONE);
    }

    /** Lunar {year, month 1..12, leap 0/1, day} of a Gregorian date (month 0-based). */
    private static int[] toLunar(int y, int m, int dayOfMonth) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        utc.clear();
        utc.set(y, m, dayOfMonth);
        android.icu.util.ChineseCalendar c = newChinese();
        c.setTimeInMillis(utc.getTimeInMillis());
        return new int[]{c.get(EXTENDED_YEAR) - EPOCH_OFFSET, c.get(MONTH) + 1,
                c.get(IS_LEAP_MONTH), c.get(DAY_OF_MONTH)};
    }

    /** Gregorian {year, month 0-based, day} of a lunar date. */
    private static int[] fromLunar(int lunarYear, int lunarMonth, int leap, int lunarDay) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        utc.setTimeInMillis(lunarDate(lunarYear, lunarMonth, leap, lunarDay).getTimeInMillis());
        return new int[]{utc.get(Calendar.YEAR), utc.get(Calendar.MONTH),
                utc.get(Calendar.DAY_OF_MONTH)};
    }

    private static android.icu.util.ChineseCalendar lunarDate(int lunarYear, int lunarMonth, int leap,
            int lunarDay) {
        android.icu.util.ChineseCalendar c = newChinese();
        c.clear();
        c.set(EXTENDED_YEAR, lunarYear + EPOCH_OFFSET);
        c.set(MONTH, lunarMonth - 1);
        c.set(IS_LEAP_MONTH, leap);
        c.set(DAY_OF_MONTH, lunarDay);
        return c;
    }

    /** The months of a lunar year in order, leap month included: {month 1..12, leap 0/1, days}. */
    private static List<int[]> lunarMonths(int lunarYear) {
        android.icu.util.ChineseCalendar c = lunarDate(lunarYear, 1, 0, 1);
        List<int[]> months = new ArrayList<>();
        while (c.get(EXTENDED_YEAR) == lunarYear + EPOCH_OFFSET) {
            months.add(new int[]{c.get(MONTH) + 1, c.get(IS_LEAP_MONTH),
                    c.getActualMaximum(DAY_OF_MONTH)});
            c.add(MONTH, 1);
        }
        return months;
    }
}
