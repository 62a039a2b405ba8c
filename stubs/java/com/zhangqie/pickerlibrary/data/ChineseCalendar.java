/* Stand-in for the unserved library com.zhangqie.pickerlibrary: only the members this app calls. */
package com.zhangqie.pickerlibrary.data;

import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A Gregorian date that also answers its lunar year, month and day through get(LUNAR_*).
 * The lunar values come from the platform's ICU Chinese calendar.
 */
public class ChineseCalendar extends GregorianCalendar {
    public static final int LUNAR_YEAR = 801;
    /** Lunar month 1..12; a leap month reports the number of the month it repeats. */
    public static final int LUNAR_MONTH = 802;
    public static final int LUNAR_DAY = 803;

    // ICU's Chinese extended year minus this is the Gregorian-numbered lunar year.
    private static final int EPOCH_OFFSET = 2637;

    /** month is 0-based, as in java.util.Calendar. */
    public ChineseCalendar(int year, int month, int dayOfMonth) {
        super(year, month, dayOfMonth);
    }

    @Override
    public int get(int field) {
        switch (field) {
            case LUNAR_YEAR:
                return lunar(android.icu.util.Calendar.EXTENDED_YEAR) - EPOCH_OFFSET;
            case LUNAR_MONTH:
                return lunar(android.icu.util.Calendar.MONTH) + 1;
            case LUNAR_DAY:
                return lunar(android.icu.util.Calendar.DAY_OF_MONTH);
            default:
                return super.get(field);
        }
    }

    /** Reads one field of the ICU Chinese calendar for this Gregorian day. */
    private int lunar(int icuField) {
        // Both calendars work in GMT so the day cannot shift.
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        utc.clear();
        utc.set(super.get(YEAR), super.get(MONTH), super.get(DAY_OF_MONTH));
        android.icu.util.ChineseCalendar chinese =
                new android.icu.util.ChineseCalendar(android.icu.util.TimeZone.GMT_ZONE);
        chinese.setTimeInMillis(utc.getTimeInMillis());
        return chinese.get(icuField);
    }
}
