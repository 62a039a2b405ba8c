/* Stand-in for the unserved library com.haibin.calendarview: only the members this app calls. */
package com.haibin.calendarview;

/** One day cell of the calendar views; only the getters the app's views read. */
public class Calendar {
    /**
     * No setters exist here, unlike the library, so every day stays 0 with empty texts.
     */
    private int day;
    private String lunar = "";
    private String scheme = "";
    private int schemeColor;
    private String solarTerm = "";
    private boolean currentDay;
    private boolean currentMonth;
    private boolean weekend;

    public int getDay() {
        return day;
    }

    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public String getSolarTerm() {
        return solarTerm;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isWeekend() {
        return weekend;
    }
}
