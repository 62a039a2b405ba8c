/*
 * Drives the main calendar screen under Robolectric through its overflow popup, its year view of
 * twelve month cards and its date picker dialogs, checking the title, the visible lists and the
 * selected days after each step. Each test builds the activity with launch(), which keeps the
 * controller for close() to destroy. The helpers then simulate users: openPopup and toggleMode tap
 * the popup, idle runs the main looper for delayed work, and monthDays, blanks and dayCell walk a
 * month card's day list. shown and pick read and turn the NumberPicker columns of a picker dialog.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.activity.common.BackStyleActivity;
import com.evmenex.calendar.activity.common.SettingActivity;
import com.evmenex.calendar.activity.common.WeekDialog;
import com.evmenex.calendar.adapter.home.DayAdapter;
import com.evmenex.calendar.bean.event.DateEvent;
import com.evmenex.calendar.bean.home.YearInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.calendar.image.ClickUtils;
import app.calendar.listener.CalendarPickerDialog;
import app.calendar.listener.CalendarPickerDialogAlt;
import app.calendar.model.CalendarDay;
import app.calendar.model.CalendarMonth;

@RunWith(RobolectricTestRunner.class)
public class PopupYearPickerTest {
    /**
     * Formatted as yyyyMMdd, so substring(4, 6) and substring(6, 8) give a two-digit month and
     * day; parseInt drops a leading zero, turning "03" into 3 to match titles such as "3月".
     */
    private final String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
    private final String year = today.substring(0, 4);
    /**
     * Set by launch() in every test, so close() always finds it non-null.
     */
    private ActivityController<CalendarMainActivity> controller;

    @After
    public void close() {
        // Destroying the activity after each test keeps one test's screen and its EventBus
        // registration from reaching the next.
        controller.destroy();
    }

    @Test
    public void popupEntriesDoWhatTheySay() {
        CalendarMainActivity main = launch();
        View popup = main.popupWindow.getContentView();
        // The same TextView toggles between the month and year views, and its label names the view
        // it will switch to next.
        TextView toggle = popup.findViewById(R.id.month_btn_jump);
        String month = main.getBinding().tvDate.getText().toString();

        openPopup(main);
        toggle.performClick();
        assertFalse(main.popupWindow.isShowing());
        assertEquals("按月显示", toggle.getText().toString());
        assertEquals(year + "年", main.getBinding().tvDate.getText().toString());
        assertEquals(View.VISIBLE, main.getBinding().rlYearList.getVisibility());
        assertEquals(View.GONE, main.getBinding().rlDay.getVisibility());
        openPopup(main);
        toggle.performClick();
        assertEquals("按年显示", toggle.getText().toString());
        assertEquals(month, main.getBinding().tvDate.getText().toString());
        assertEquals(View.GONE, main.getBinding().rlYearList.getVisibility());

        openPopup(main);
        // tv_action, setting and tv_switch_style are driven by a down event alone, while free and
        // month_btn_jump take performClick.
        touch(popup.findViewById(R.id.tv_action));
        // From the popup the picker is always the Alt dialog, while a title tap opens
        // CalendarPickerDialog in the year view and the Alt one in the month view.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CalendarPickerDialogAlt);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(main.popupWindow.isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        openPopup(main);
        touch(popup.findViewById(R.id.setting));
        // getNextStartedActivity consumes the intent it returns, so each check sees only the
        // activity the latest tap started.
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openPopup(main);
        touch(popup.findViewById(R.id.tv_switch_style));
        assertEquals(BackStyleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        openPopup(main);
        popup.findViewById(R.id.free).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, so the ACTION_SEND check reads it back from
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertFalse(share.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
        assertFalse(main.popupWindow.isShowing());
    }

    @Test
    public void yearViewOpensTheTappedMonth() {
        CalendarMainActivity main = launch();
        int m = Integer.parseInt(today.substring(4, 6));
        int d = Integer.parseInt(today.substring(6, 8));
        // The cards follow the year that the month screen has moved to, and back.
        EventBus.getDefault().post(new DateEvent(2024, 2, 10));
        idle(1);
        toggleMode(main);
        RecyclerView years = main.getBinding().rlYearList;
        // The DateEvent posted before the switch sets the year the cards show, so the title reads
        // the event's year and not the current one.
        assertEquals("2024年", main.getBinding().tvDate.getText().toString());
        // Paused and resumed in the year view, the title still opens the year picker.
        controller.pause().resume();
        // Cleared before each click the test needs to take effect, so that the click is not
        // measured against an earlier click's time.
        ClickUtils.lastClickTime = 0;
        main.getBinding().tvDate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CalendarPickerDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // Day 1 stands under its weekday: 2024-02-01 is a Thursday, 2024-09-01 a Sunday.
        assertEquals(4, blanks(monthDays(years, 2)));
        // The day list holds the leading blanks plus one cell per day and nothing after: 4 blanks
        // + 29 days of leap-year February gives 33.
        assertEquals(4 + 29, monthDays(years, 2).getAdapter().getItemCount());
        assertEquals(0, blanks(monthDays(years, 9)));
        // The cards still show 2024, so today's month and day carry no highlight there.
        assertNull(dayCell(monthDays(years, m), d).getBackground());
        // 每周首日 = 周一, set in 设置 opened from the year view, moves the cards too.
        openPopup(main);
        touch(main.popupWindow.getContentView().findViewById(R.id.setting));
        // The settings screen is built from the intent the popup started, so it runs the same way
        // as a real launch.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ClickUtils.lastClickTime = 0;
        settings.get().findViewById(R.id.ll_week).performClick();
        idle(1);
        ((WeekDialog) settings.get().getSupportFragmentManager().findFragmentByTag("week")).getBinding().layout1.performClick();
        settings.destroy();
        // Main goes through the restart and resume that follow returning from settings, which is
        // when it picks up the stored first day.
        controller.pause().stop().restart().resume();
        idle(1);
        toggleMode(main);
        // With Monday first, February 1 of 2024, a Thursday, is preceded only by Monday to
        // Wednesday: 3 blanks instead of 4.
        assertEquals(3, blanks(monthDays(years, 2)));
        assertEquals("1", dayCell(monthDays(years, 2), 1).getText().toString());
        toggleMode(main);
        // Moving back to today's date makes the cards show the current year again, so today can be
        // found and checked.
        EventBus.getDefault().post(new DateEvent(Integer.parseInt(year), m, d));
        idle(1);
        toggleMode(main);
        assertEquals(12, years.getAdapter().getItemCount());
        View card = years.findViewHolderForAdapterPosition(m - 1).itemView;
        assertEquals(m + "月", ((TextView) card.findViewById(R.id.date_text)).getText().toString());
        RecyclerView days = card.findViewById(R.id.day_list);
        TextView todayCell = dayCell(days, d);
        assertEquals(String.valueOf(d), todayCell.getText().toString());
        assertNotNull(todayCell.getBackground());
        assertEquals(main.getColor(R.color.white), todayCell.getCurrentTextColor());
        // Uses the 2nd when today is the 1st, so the unmarked cell is never today's.
        assertNull(dayCell(days, d == 1 ? 2 : 1).getBackground());

        // Adapter positions are zero-based, so position 2 is the March card and tapping it opens
        // March in the month view.
        years.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(1);
        assertEquals(year + "年3月", main.getBinding().tvDate.getText().toString());
        assertEquals(View.VISIBLE, main.getBinding().rlDay.getVisibility());

        toggleMode(main);
        RecyclerView july = years.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.day_list);
        ((View) dayCell(july, 5).getParent()).performClick();
        idle(1);
        assertEquals(year + "年7月", main.getBinding().tvDate.getText().toString());
        assertEquals(View.GONE, main.getBinding().rlYearList.getVisibility());
    }

    @Test
    public void dayPickerMovesTheMonthScreen() {
        CalendarMainActivity main = launch();
        ClickUtils.lastClickTime = 0;
        main.getBinding().tvDate.performClick();
        // In the month view a title tap opens the Alt picker, whose columns are year, month and
        // day.
        CalendarPickerDialogAlt dialog = (CalendarPickerDialogAlt) ShadowDialog.getLatestDialog();
        ViewGroup picker = dialog.calendarView;
        assertEquals(year + "年", shown(picker, 0));
        assertEquals(Integer.parseInt(today.substring(4, 6)) + "月", shown(picker, 1));
        assertEquals(Integer.parseInt(today.substring(6, 8)) + "日", shown(picker, 2));
        // The year column's value is the year minus 1900, the same mapping every pick of a year
        // here relies on.
        pick(picker, 0, 2024 - 1900);
        pick(picker, 1, 2);
        pick(picker, 2, 10);
        // The lunar tab shows the same date as 正月初一.
        ((ViewGroup) dialog.indicatorView).getChildAt(1).performClick();
        // February 10 of 2024 is the first day of the first lunar month, so the lunar tab shows 初一
        // in the day column.
        assertEquals("初一", shown(picker, 2));
        dialog.confirmButton.performClick();
        idle(1);
        assertFalse(dialog.isShowing());
        assertEquals("2024年2月", main.getBinding().tvDate.getText().toString());
        // Only the picked day 10 is selected across the whole displayed grid, adjacent-month cells
        // included.
        for (CalendarDay day : main.calendarData.getDisplayDays()) {
            assertEquals(day.getDay() == 10, day.isSelected());
        }
        // The lunar line names 春节, the festival on that first lunar day.
        assertTrue(main.getBinding().tvLunaJoin.getText().toString().contains("春节"));
    }

    @Test
    public void dateEventMovesOnlyWhatChanged() {
        CalendarMainActivity main = launch();
        CalendarMonth data = main.calendarData;
        DayAdapter grid = main.getDayAdapter();
        String title = main.getBinding().tvDate.getText().toString();
        int month = Integer.parseInt(data.getSelectedMonth());
        // Picks a day other than the one already selected, so the event always moves the
        // selection.
        int day = data.getSelectedDay() == 10 ? 11 : 10;
        EventBus.getDefault().post(new DateEvent(Integer.parseInt(year), month, day));
        // The same adapter instance proves a change of day within the shown month redraws cells in
        // place and does not rebuild the grid.
        assertSame(grid, main.getDayAdapter());
        assertEquals(title, main.getBinding().tvDate.getText().toString());
        assertEquals(day, data.getSelectedDay());
        for (CalendarDay cell : data.getDisplayDays()) {
            assertEquals(cell.getDay() == day, cell.isSelected());
            if (cell.isSelected()) {
                // The lunar date line ends with the selected cell's lunar day, so it follows the
                // new selection.
                assertTrue(main.getBinding().tvLunarDate.getText().toString().endsWith(cell.getLunarDay()));
            }
        }

        toggleMode(main);
        YearInfo january = data.yearInfos.get(0);
        EventBus.getDefault().post(new DateEvent(Integer.parseInt(year), month == 1 ? 2 : 1, 1));
        // In the year view a different month of the same year leaves the list of month cards as it
        // was: January is the very same object.
        assertSame(january, data.yearInfos.get(0));
        assertEquals(year + "年", main.getBinding().tvDate.getText().toString());

        ClickUtils.lastClickTime = 0;
        main.getBinding().tvDate.performClick();
        CalendarPickerDialog dialog = (CalendarPickerDialog) ShadowDialog.getLatestDialog();
        ViewGroup picker = dialog.calendarView;
        assertEquals(year + "年", shown(picker, 0));
        // In the year view the picker keeps only its year column; month, day and the solar or
        // lunar tab are hidden.
        assertEquals(View.GONE, picker.getChildAt(1).getVisibility());
        assertEquals(View.GONE, picker.getChildAt(2).getVisibility());
        assertEquals(View.GONE, dialog.indicatorView.getVisibility());
        pick(picker, 0, 2024 - 1900);
        dialog.confirmButton.performClick();
        idle(1);
        assertEquals("2024年", main.getBinding().tvDate.getText().toString());
        assertEquals("2024", data.yearInfos.get(1).getYear());
        // Index 1 is February, and picking the leap year 2024 gives it 29 days.
        assertEquals(29, data.yearInfos.get(1).getMaxDay());
        assertEquals(View.VISIBLE, main.getBinding().rlYearList.getVisibility());
        // 按月显示 then shows the selected month of the picked year.
        toggleMode(main);
        assertEquals("2024年" + month + "月", main.getBinding().tvDate.getText().toString());
        // Index 8 lies in the grid's second row, well after any leading cells from the previous
        // month, so its year shows which year was loaded.
        assertEquals(2024, data.getDisplayDays().get(8).getYear());
        // Back in the year view, the current year picked and 今 pressed: today's month shows.
        toggleMode(main);
        ClickUtils.lastClickTime = 0;
        main.getBinding().tvDate.performClick();
        dialog = (CalendarPickerDialog) ShadowDialog.getLatestDialog();
        pick(dialog.calendarView, 0, Integer.parseInt(year) - 1900);
        dialog.confirmButton.performClick();
        idle(1);
        ClickUtils.lastClickTime = 0;
        main.getBinding().ivToDay.performClick();
        idle(1);
        // The month restored is the one selected at launch, which the month view began on.
        assertEquals(year + "年" + month + "月", main.getBinding().tvDate.getText().toString());
    }

    private CalendarMainActivity launch() {
        // Runs before the activity is built, as open() in SettingsTest does.
        Backend.read("none");
        // setup() takes the activity through create, start and resume and shows it.
        controller = Robolectric.buildActivity(CalendarMainActivity.class).setup();
        idle(3); // the year grid is set up 2 s after loading
        return controller.get();
    }

    private static void idle(int seconds) {
        // Advancing the paused main looper by virtual time runs the posted and delayed tasks due
        // within it, without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void openPopup(CalendarMainActivity main) {
        ClickUtils.lastClickTime = 0;
        main.getBinding().ivMore.performClick();
        // Fails at once if the popup did not open, rather than later on a hidden view.
        assertTrue(main.popupWindow.isShowing());
    }

    private static void toggleMode(CalendarMainActivity main) {
        openPopup(main);
        // The toggle is clicked after the popup opens, and one idle second lets the switch finish
        // before the caller checks the view.
        main.popupWindow.getContentView().findViewById(R.id.month_btn_jump).performClick();
        idle(1);
    }

    private static RecyclerView monthDays(RecyclerView years, int month) {
        // Cards sit at month - 1, so month 2 reads position 1.
        return years.findViewHolderForAdapterPosition(month - 1).itemView.findViewById(R.id.day_list);
    }

    /** The hidden cells before day 1 in a year-view month card. */
    private static int blanks(RecyclerView days) {
        int n = 0;
        // Leading cells keep their tv_title GONE; the count stops at the first visible one, day 1.
        while (days.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.tv_title).getVisibility() == View.GONE) {
            n++;
        }
        return n;
    }

    /** The cell of a day in a year-view month card. */
    private static TextView dayCell(RecyclerView days, int day) {
        // Day 1 sits right after the blanks, so day d is at blanks + d - 1: with 4 blanks, day 1
        // is at 4 and day 29 at 32.
        return days.findViewHolderForAdapterPosition(blanks(days) + day - 1).itemView.findViewById(R.id.tv_title);
    }

    private static String shown(ViewGroup picker, int column) {
        NumberPicker p = (NumberPicker) picker.getChildAt(column);
        // The value is a 1-based index into the displayed labels, so value v shows label v - 1.
        return p.getDisplayedValues()[p.getValue() - 1];
    }

    /** Turns one column of the picker to value as a user's scroll does. */
    private static void pick(ViewGroup picker, int column, int value) {
        NumberPicker p = (NumberPicker) picker.getChildAt(column);
        int old = p.getValue();
        p.setValue(value);
        // NumberPicker.setValue does not notify its listener, so the listener the dialog set is
        // called by hand with the old and new values.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }
}
