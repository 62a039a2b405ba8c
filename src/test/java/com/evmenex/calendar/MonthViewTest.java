/*
 * Builds a fresh CalendarMainActivity in UTC for each test and reaches its model through
 * main.calendarData. show sets year and month on the model and calls loadMonth. The view helpers
 * idle the main looper before every read, so the RecyclerViews have bound their holders. Week
 * start and display settings are changed by writing preferences and then posting a DayEvent, which
 * the activity handles by re-padding and redrawing. Model checks read CalendarDay fields through
 * day, while grid checks read the drawn cells through cell.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.bean.event.DayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.calendar.image.ClickUtils;
import app.calendar.model.CalendarDay;
import app.calendar.model.CalendarMonth;
import common.util.ActivityHelper;

/** The month screen: lunar data per day, the day grid, the date lines, arrows, taps and today. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MonthViewTest {
    private ActivityController<CalendarMainActivity> controller;
    private CalendarMainActivity main;
    private CalendarMonth cm;
    /**
     * The JVM default zone is saved so close can restore it, since setDefault is global and would
     * leak into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void launch() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC")); // no clock changes, and not the app's GMT+8
        Backend.SERVER.url(); // the app's addresses point at the local server before it starts
        controller = Robolectric.buildActivity(CalendarMainActivity.class).setup();
        main = controller.get();
        cm = main.calendarData;
    }

    @After
    public void close() {
        controller.destroy(); // leaves EventBus
        TimeZone.setDefault(zone);
    }

    @Test
    public void februaryTwentySixSteppedToTappedAndBackToToday() {
        // Starting at January and pressing left checks the wrap to December of the year before.
        // Two rights then cross back over the year end to February.
        cm.setSelectedYear("2026");
        cm.setSelectedMonth("01");
        main.getBinding().ivMonthLeft.performClick();
        assertEquals("2025年12月", text(main.getBinding().tvDate));
        main.getBinding().ivMonthRight.performClick();
        main.getBinding().ivMonthRight.performClick();
        assertEquals("2026年2月", text(main.getBinding().tvDate));
        assertEquals("日一二三四五六", header());
        assertEquals("1 十四", cell(0)); // 1 February 2026 is a Sunday
        // Index 16 is the 17th, because with the default week start February 2026 has no leading
        // blanks.
        assertEquals("17 春节 休", cell(16));

        tap(16);
        assertEquals("二零二六年 正月 初一", text(main.getBinding().tvLunarDate));
        assertEquals("丙午(马) 庚寅 壬戌日", text(main.getBinding().tvLunaCalendarContent));
        assertEquals("春节", text(main.getBinding().tvLunaJoin).trim());
        assertEquals("5 十八", cell(4));

        ActivityHelper.setWeekCheck(main, 1); // Monday first, as the week dialog stores it
        EventBus.getDefault().post(new DayEvent(1, 1));
        assertEquals("一二三四五六日", header());
        // With Monday first, a Sunday 1st moves to the last column. That gives 6 blanks, so cell 5
        // is empty and cell 6 is day 1.
        assertEquals("", cell(5));
        assertEquals("1 十四", cell(6));
        String firstDay = text(main.getBinding().tvLunarDate);
        // Tapping a blank cell must leave the selected day's lines unchanged.
        tap(0); // a blank cell
        assertEquals(firstDay, text(main.getBinding().tvLunarDate));

        // lastClickTime is cleared before the guarded today button, as before every such click in
        // these tests.
        ClickUtils.lastClickTime = 0;
        main.getBinding().ivToDay.performClick();
        assertEquals(new SimpleDateFormat("yyyy年M月").format(new Date()), text(main.getBinding().tvDate));

        // the coming festivals of the same month next year, each with its day count
        LocalDate next = LocalDate.now().plusYears(1).withDayOfMonth(1);
        // The expected list is built from the model's own display days for next year's month.
        // Padding cells with lunar year -1 are skipped.
        show(next.getYear(), next.getMonthValue());
        CalendarDay first = null;
        int count = 0;
        for (CalendarDay d : cm.getDisplayDays()) {
            // A day counts when it is a real day and any of its festival, solar term or other
            // festival is non-empty.
            if (d.getLunarYear() != -1 && !(d.getFestival() + d.getSolarTerm() + d.getOtherFestival()).isEmpty()) {
                count++;
                first = first == null ? d : first;
            }
        }
        RecyclerView list = main.getBinding().rlSolarTerms;
        idle();
        assertEquals(count, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String date = first.getYear() + "-" + first.getMonth() + "-" + first.getDay() + " ";
        assertTrue(text(row.findViewById(R.id.date_text)).startsWith(date));
        // The name text holds the day count from today to the first listed day. A day 40 days
        // ahead would read 40天后.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(first.getYear(), first.getMonth(), first.getDay())) + "天后",
                text(row.findViewById(R.id.name_text)));
    }

    @Test
    public void todayButtonAndReturningArrowsShowTodaysDateLines() {
        // todayDate holds year, month and day as digits, so substring(6) is the day of month;
        // 20260228 gives 28.
        int today = Integer.parseInt(cm.todayDate.substring(6));
        String todayLine = text(main.getBinding().tvLunarDate);
        // Taps the 1st, or the 2nd when today is the 1st, so the tapped day always differs from
        // today.
        tap(cm.getBlankCount() + (today == 1 ? 1 : 0));
        assertNotEquals(todayLine, text(main.getBinding().tvLunarDate));
        ClickUtils.lastClickTime = 0;
        main.getBinding().ivToDay.performClick();
        assertEquals(todayLine, text(main.getBinding().tvLunarDate));
        // Today's cell sits at blank count plus day minus 1.
        assertTrue(cm.getDisplayDays().get(cm.getBlankCount() + today - 1).isSelected());

        // Leaving today's month and coming back must show today's lines again, not a stale
        // selection.
        main.getBinding().ivMonthRight.performClick();
        main.getBinding().ivMonthLeft.performClick();
        assertEquals(todayLine, text(main.getBinding().tvLunarDate));
    }

    @Test
    public void lunarDatesAcrossLeapMonthAndYearEnds() {
        assertEquals("1900庚子鼠 正月初一 春节", lunar(1900, 1, 31)); // first day of the tables
        assertEquals("2023癸卯兔 二月初二 龙抬头", lunar(2023, 2, 21));
        assertEquals("2023癸卯兔 二月三十 ", lunar(2023, 3, 21));
        assertEquals("2023癸卯兔 闰二月初一 ", lunar(2023, 3, 22));
        assertEquals("2023癸卯兔 闰二月初二 ", lunar(2023, 3, 23)); // no festival in a leap month
        assertEquals("2023癸卯兔 三月初一 ", lunar(2023, 4, 20));
        assertEquals("2023癸卯兔 腊月三十 除夕", lunar(2024, 2, 9));
        assertEquals("2024甲辰龙 正月初一 春节", lunar(2024, 2, 10));
        assertEquals("2024甲辰龙 腊月初一 ", lunar(2024, 12, 31));
        assertEquals("2024甲辰龙 腊月初二 ", lunar(2025, 1, 1));
        assertEquals("2024甲辰龙 腊月廿九 除夕", lunar(2025, 1, 28)); // a 29-day last month
        assertEquals("2025乙巳蛇 正月初一 春节", lunar(2025, 1, 29));
        assertEquals("2026丙午马 正月初一 春节", lunar(2026, 2, 17));
    }

    @Test
    public void solarTermsFestivalsAndGanZhi() {
        // An empty solar term leaves a leading space, and the month gan-zhi changes on the day of
        // the solar term, not on the 1st.
        assertEquals(" 甲子", term(2024, 1, 5));
        assertEquals("小寒 乙丑", term(2024, 1, 6));
        assertEquals(" 丙寅", term(2024, 3, 4));
        assertEquals("惊蛰 丁卯", term(2024, 3, 5));
        assertEquals("春分 丁卯", term(2024, 3, 20));
        assertEquals("冬至 丙子", term(2024, 12, 21));
        assertEquals("立春 庚寅", term(2026, 2, 4));

        assertEquals("戊辰", day(2024, 3, 5).getDayGanZhi());
        assertEquals("丁巳", day(1999, 12, 31).getDayGanZhi());
        assertEquals("戊午", day(2000, 1, 1).getDayGanZhi());
        assertEquals("癸酉", day(1900, 3, 1).getDayGanZhi()); // 1900 has no 29 February

        assertEquals("国庆节", day(2026, 10, 1).getSolarFestival());
        assertEquals("母亲节", day(2026, 5, 10).getSolarFestival());
        // Two solar festivals on one day are joined by a space.
        assertEquals("护士节 母亲节", day(2024, 5, 12).getSolarFestival());
    }

    @Test
    public void dayOneSitsUnderItsWeekdayForEachFirstDay() {
        // first runs 1 to 7, numbered as LocalDate numbers weekdays, with 1 for Monday. The header
        // starts at first and ends on the day before, so first 1 ends on 7.
        for (int first = 1; first <= 7; first++) {
            ActivityHelper.setWeekCheck(main, first);
            EventBus.getDefault().post(new DayEvent(1, 1)); // re-pads the month shown
            assertEquals(first, (int) cm.getWeekHeaders().get(0));
            assertEquals(first == 1 ? 7 : first - 1, (int) cm.getWeekHeaders().get(6));
            checkBlanks(first);
            for (int month : new int[] {1, 2, 4, 5, 6, 8, 9}) { // 2026: each weekday starts one
                show(2026, month);
                checkBlanks(first);
            }
        }
    }

    @Test
    public void settingsDecideTheCellTextAndRedrawnCellsKeepNoStaleMarks() {
        // Today set to the 28th puts it in the last row of February, where checkRedrawn expects
        // white title text.
        cm.todayDate = "20260228"; // today in the last row, as at the end of a month
        show(2026, 2);
        tap(16);
        assertCells("17 春节 休", "18 雨水 休", "14 情人节 班", "5 十八", "7 二十");
        // This runs before and after the setting changes, so recycled cells carrying other days'
        // marks or colours would fail it.
        checkRedrawn();
        // Each call stores both flags with commit and then posts a DayEvent whose code picks how
        // the activity redraws.
        settings(true, false, 4);
        // With lunar text off, only the 17th keeps its content. The other cells keep their content
        // slot INVISIBLE, read as -, and still show 休 or 班.
        assertCells("17 春节 休", "18 - 休", "14 - 班", "5 -");
        settings(false, true, 4);
        // With festivals off, the 17th shows its lunar day and the 休 and 班 marks disappear.
        assertCells("17 初一", "18 雨水", "14 情人节", "5 十八");
        settings(false, false, 3);
        // With both flags off and event 3, only the day number remains, because the content is
        // GONE rather than INVISIBLE.
        assertCells("17", "18", "14", "5");
        settings(true, true, 3);
        assertCells("17 春节 休", "18 雨水 休", "14 情人节 班", "5 十八");
        checkRedrawn();
    }

    private void checkBlanks(int first) {
        List<CalendarDay> days = cm.getDisplayDays();
        int blanks = 0;
        // Leading padding cells are the ones with lunar year -1.
        while (days.get(blanks).getLunarYear() == -1) {
            blanks++;
        }
        CalendarDay one = days.get(blanks);
        int weekday = LocalDate.of(one.getYear(), one.getMonth(), 1).getDayOfWeek().getValue();
        // The expected blanks are (weekday of the 1st − first + 7) % 7. A Sunday 1st (7) gives 6
        // blanks with Monday first (1) and 0 with Sunday first (7).
        assertEquals(one + " first " + first, (weekday - first + 7) % 7, blanks);
        assertEquals(1, one.getDay());
        assertEquals(blanks, cm.getBlankCount());
    }

    /** Every cell of February 2026: 休/班 only on the arranged days, today's white text only on the 28th. */
    private void checkRedrawn() {
        for (int i = 0; i < 28; i++) {
            CalendarDay d = cm.getDisplayDays().get(i);
            View cell = holder(i);
            // The 休 or 班 mark is visible exactly when holiday type plus holiday status is
            // positive.
            assertEquals(d.toString(), d.getHolidayType() + d.getHolidayStatus() > 0,
                    cell.findViewById(R.id.tv_bun).getVisibility() == View.VISIBLE);
            // Only index 27, the 28th set as today, has white title text; every other cell must
            // have 0xFF333333.
            assertEquals(d.toString(), i == 27 ? Color.WHITE : 0xFF333333,
                    ((TextView) cell.findViewById(R.id.tv_title)).getCurrentTextColor());
        }
    }

    private void assertCells(String... cells) {
        for (String c : cells) {
            // The day number is the first word and the cell index is day − 1, which holds only
            // while the shown month has no leading blanks.
            int day = Integer.parseInt(c.split(" ")[0]);
            assertEquals(c, cell(day - 1));
        }
    }

    private void settings(boolean festivals, boolean lunar, int event) {
        main.getSharedPreferences("app", 0).edit().putBoolean("VacationCheck", festivals)
                .putBoolean("LunarCalendarCheck", lunar).commit();
        EventBus.getDefault().post(new DayEvent(event, event));
    }

    private String lunar(int y, int m, int d) {
        CalendarDay c = day(y, m, d);
        // A day's lunar text is year, year gan-zhi, animal, the lunar month and day, and the
        // festival, with an empty festival leaving a trailing space.
        return c.getLunarYear() + c.getYearGanZhi() + c.getAnimal() + " " + c.getLunarMonth() + c.getLunarDay() + " " + c.getFestival();
    }

    private String term(int y, int m, int d) {
        CalendarDay c = day(y, m, d);
        return c.getSolarTerm() + " " + c.getMonthGanZhi();
    }

    private CalendarDay day(int y, int m, int d) {
        show(y, m);
        // Adding the blank count makes the index independent of the current week start.
        return cm.getDisplayDays().get(cm.getBlankCount() + d - 1);
    }

    private void show(int y, int m) {
        cm.setSelectedYear(String.valueOf(y));
        cm.setSelectedMonth(String.format("%02d", m));
        // The year is set as plain digits and the month zero-padded, 2 becoming 02, before
        // loadMonth rebuilds the display days.
        cm.loadMonth();
    }

    private String header() {
        idle();
        RecyclerView week = main.getBinding().rlWeek;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            s.append(text(week.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.date_text)));
        }
        return s.toString();
    }

    /** "day content mark" as drawn: an invisible content is "-", a gone one and a blank cell are left out. */
    private String cell(int position) {
        View cell = holder(position);
        // A cell whose rl_model is not VISIBLE is a padding cell and reads as an empty string.
        if (cell.findViewById(R.id.rl_model).getVisibility() != View.VISIBLE) {
            return "";
        }
        TextView content = cell.findViewById(R.id.tv_content);
        TextView mark = cell.findViewById(R.id.tv_bun);
        return text(cell.findViewById(R.id.tv_title))
                + (content.getVisibility() == View.VISIBLE ? " " + content.getText() : content.getVisibility() == View.INVISIBLE ? " -" : "")
                + (mark.getVisibility() == View.VISIBLE ? " " + mark.getText() : "");
    }

    private void tap(int position) {
        holder(position).performClick();
        idle();
    }

    private View holder(int position) {
        idle();
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // tall screen in @Config leaves room for every row of a month.
        return main.getBinding().rlDay.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view) {
        idle();
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
