/*
 * Checks the settings screen and what it changes elsewhere: the vacation and lunar switches and
 * the first weekday redraw the main month grid, the style result recolors the settings card, the
 * about page opens its documents, and the upgrade flow shows toasts and an upgrade screen. Every
 * screen is launched through open(), which records its controller so closeAll() destroys it after
 * the test. Main is first moved to April 2026 so cell positions are fixed, and the grid helpers
 * find a day by locating day 1 in the displayed days.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.activity.UpgradeActivity;
import com.evmenex.calendar.activity.common.SettingActivity;
import com.evmenex.calendar.activity.common.WebViewActivity;
import com.evmenex.calendar.activity.common.WeekDialog;
import com.evmenex.calendar.activity.me.AboutActivity;
import com.evmenex.calendar.bean.event.DateEvent;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.proguard.B;
import com.tencent.bugly.proguard.x;
import com.tencent.bugly.proguard.y;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.calendar.image.ClickUtils;
import app.update.ActivityStack;
import calendar.app.UpgradeRedirector;
import calendar.app.UpgradeStateHandler;
import app.calendar.model.CalendarDay;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Every controller from open() is added here, so one that a test destroys itself must be
     * removed to avoid a second destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    @Test
    public void switchesAreStoredAndRedrawTheGrid() {
        // Mode 0 is MODE_PRIVATE, the same "app" file the screens read and storedWeek() checks.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
        // Stored before main and settings open, so the card's first color comes from these values.
        prefs.edit().putInt("BackStyleIndex", 1).putInt("BackStyleCheck", 2).apply();
        CalendarMainActivity main = mainAtApril2026();
        ActivityController<SettingActivity> settings = openSettings(main);
        SettingActivity s = settings.get();
        assertEquals(Color.parseColor("#E89B38"), cardColor(s));
        ClickUtils.lastClickTime = 0;
        s.findViewById(R.id.ll_back).performClick();
        Intent style = shadowOf(s).getNextStartedActivity();
        prefs.edit().putInt("BackStyleCheck", 5).apply(); // the style screen stores the choice
        // Delivering the style screen's result makes settings read the stored choice again and
        // recolor its card.
        shadowOf(s).receiveResult(style, Activity.RESULT_OK, null);
        assertEquals(Color.parseColor("#805529"), cardColor(s));
        // The 4th of that April carries a rest badge while holidays are shown.
        TextView rest = cell(main, 4).findViewById(R.id.tv_bun);
        assertEquals("休", rest.getText().toString());
        assertEquals(View.VISIBLE, rest.getVisibility());

        s.findViewById(R.id.first_switch).performClick();
        // The default of true means false can only come from the switch having written the
        // setting.
        assertFalse(prefs.getBoolean("VacationCheck", true));
        // The grid takes the change only once settings has paused and stopped and the looper has
        // run.
        leaveAndCome(settings);
        assertEquals(View.GONE, cell(main, 4).findViewById(R.id.tv_bun).getVisibility());
        // Switched back in a later visit: the grid is told again.
        s.findViewById(R.id.first_switch).performClick();
        leaveAndCome(settings);
        assertEquals(View.VISIBLE, cell(main, 4).findViewById(R.id.tv_bun).getVisibility());

        TextView lunar = cell(main, 2).findViewById(R.id.tv_content);
        assertEquals(View.VISIBLE, lunar.getVisibility());
        s.findViewById(R.id.second_switch).performClick();
        assertFalse(prefs.getBoolean("LunarCalendarCheck", true));
        leaveAndCome(settings);
        // isShown also looks at the ancestors, so this holds whether the text itself or a parent
        // is hidden.
        assertFalse(cell(main, 2).findViewById(R.id.tv_content).isShown());
    }

    @Test
    public void weekDialogStoresTheFirstDayAndRepadsTheGrid() {
        CalendarMainActivity main = mainAtApril2026();
        SettingActivity s = openSettings(main).get();
        TextView row = s.findViewById(R.id.version_text);
        // version_text is the week row's label here, showing the stored first day.
        assertEquals("周日", row.getText().toString());
        // April 1 of 2026 is a Wednesday, so with Sunday first day 1 sits at index 3 and with
        // Monday first at index 2.
        assertEquals(3, dayOnePosition(main));

        WeekDialog dialog = openWeekDialog(s);
        assertEquals(View.VISIBLE, dialog.getBinding().iv7.getVisibility());
        // The visible check mark marks the current choice: iv7 is Sunday, iv1 Monday.
        assertEquals(View.INVISIBLE, dialog.getBinding().iv1.getVisibility());
        dialog.getBinding().layout1.performClick();
        idle();
        assertEquals(1, storedWeek());
        // Choosing a row stores it and dismisses the dialog, so it is no longer added.
        assertFalse(dialog.isAdded());
        assertEquals("周一", row.getText().toString());
        assertEquals("一", header(main));
        assertEquals(2, dayOnePosition(main));

        // Back to Sunday in the same visit: the grid follows again.
        dialog = openWeekDialog(s);
        assertEquals(View.VISIBLE, dialog.getBinding().iv1.getVisibility());
        dialog.getBinding().layout7.performClick();
        idle();
        assertEquals("周日", row.getText().toString());
        assertEquals("日", header(main));
        assertEquals(3, dayOnePosition(main));
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePages() throws Exception {
        SettingActivity s = open(SettingActivity.class, null).get();
        ClickUtils.lastClickTime = 0;
        s.findViewById(R.id.ll_about).performClick();
        AboutActivity about = open(AboutActivity.class, shadowOf(s).getNextStartedActivity()).get();
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The version row is "V", the package's versionName and the ".official" suffix.
        assertEquals("V" + versionName + ".official", ((TextView) about.findViewById(R.id.version_text)).getText().toString());

        about.findViewById(R.id.topic_layout).performClick();
        assertEquals("隐私协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
        about.findViewById(R.id.support_layout).performClick();
        WebViewActivity web = open(WebViewActivity.class, shadowOf(about).getNextStartedActivity()).get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.right_text)).getText().toString());
        web.findViewById(R.id.back_button).performClick();
        // Back finishes the screen without starting another.
        assertTrue(web.isFinishing());
        about.findViewById(R.id.back_button).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void upgradeToastsOnlyWhileSettingsIsOpen() {
        CalendarApplication app = (CalendarApplication) RuntimeEnvironment.getApplication();
        ActivityStack.getInstance();
        // The stack is static, so screens kept from earlier tests must go before the check.
        ActivityStack.activities.clear(); // screens other test classes left open
        UpgradeStateListener states = new UpgradeStateHandler(app);
        states.onUpgrading(true);
        states.onUpgradeNoVersion(true);
        // With no settings screen in the stack, upgrade states show no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        ActivityController<SettingActivity> settings = open(SettingActivity.class, null);
        ClickUtils.lastClickTime = 0;
        // Pressing update in settings starts the check whose states then come back as toasts.
        settings.get().findViewById(R.id.ll_update).performClick();
        states.onUpgrading(true);
        assertEquals("正在检查更新..", ShadowToast.getTextOfLatestToast());
        states.onUpgradeFailed(true);
        assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
        states.onUpgradeNoVersion(true);
        assertEquals("您已是最新版本", ShadowToast.getTextOfLatestToast());
        settings.pause().stop().destroy();
        opened.remove(settings);
        states.onUpgradeFailed(true);
        // After settings is destroyed, the failure shows no toast, so the count stays at the three
        // shown while it was open.
        assertEquals(3, ShadowToast.shownToastCount());

        // A check that finds no new version hands Bugly's listener no strategy: nothing opens.
        app.initThirdPartySdks(); // as after consent
        Beta.upgradeListener.onUpgrade(-1, null, true, false);
        // A null UpgradeInfo starts no activity.
        assertNull(shadowOf(app).getNextStartedActivity());
        B strategy = new B();
        strategy.j = new y();
        strategy.k = new x();
        strategy.q = new HashMap<>();
        // Built from that hand-made object, without any download.
        UpgradeInfo info = new UpgradeInfo(strategy);
        // With no downloaded strategy, an optional upgrade can still be cancelled.
        info.upgradeType = 1;
        Beta.upgradeListener.onUpgrade(0, info, true, false);
        UpgradeActivity optional = open(UpgradeActivity.class, shadowOf(app).getNextStartedActivity()).get();
        optional.binding.cancel.performClick();
        assertTrue(optional.isFinishing());
        info.upgradeType = 2;
        // Calling UpgradeRedirector directly with type 2 opens an upgrade screen that hides cancel
        // and stays open.
        new UpgradeRedirector(app).onUpgrade(0, info, true, false);
        Intent intent = shadowOf(app).getNextStartedActivity();
        UpgradeActivity upgrade = open(UpgradeActivity.class, intent).get();
        assertEquals(View.GONE, upgrade.binding.cancel.getVisibility());
        assertFalse(upgrade.isFinishing());
    }

    private CalendarMainActivity mainAtApril2026() {
        CalendarMainActivity main = open(CalendarMainActivity.class, null).get();
        // Posting this date makes the shown month April 2026, so the cell positions used by the
        // tests are known.
        EventBus.getDefault().post(new DateEvent(2026, 4, 1));
        idle();
        return main;
    }

    private ActivityController<SettingActivity> openSettings(CalendarMainActivity main) {
        ClickUtils.lastClickTime = 0;
        main.getBinding().ivMore.performClick();
        main.popupWindow.getContentView().findViewById(R.id.setting)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Settings is built from the intent the popup tap started on main.
        return open(SettingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** Launches a screen, with the app's backend settings pointed at the local server first. */
    private <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        Backend.read("none");
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded so closeAll() destroys it after the test.
        opened.add(controller);
        return controller;
    }

    private static WeekDialog openWeekDialog(SettingActivity s) {
        ClickUtils.lastClickTime = 0;
        s.findViewById(R.id.ll_week).performClick();
        idle();
        // The dialog is found by the "week" tag it is added with, after the idle lets it attach.
        return (WeekDialog) s.getSupportFragmentManager().findFragmentByTag("week");
    }

    private static int cardColor(SettingActivity s) {
        // The card's color is read from its GradientDrawable's ColorStateList, using the default
        // state.
        return ((GradientDrawable) s.findViewById(R.id.item_layout).getBackground()).getColor().getDefaultColor();
    }

    private static void leaveAndCome(ActivityController<SettingActivity> settings) {
        settings.pause().stop();
        idle();
        settings.restart().resume();
    }

    private static int storedWeek() {
        // A 0 means nothing has been stored yet.
        return RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).getInt("WeekCheck", 0);
    }

    /** The grid cell of the given day of the shown month. */
    private static View cell(CalendarMainActivity main, int day) {
        // With day 1 at index 3, day 4 is at 3 + 4 - 1 = 6.
        return main.getBinding().rlDay.findViewHolderForAdapterPosition(dayOnePosition(main) + day - 1).itemView;
    }

    private static int dayOnePosition(CalendarMainActivity main) {
        List<CalendarDay> days = main.calendarData.getDisplayDays();
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDay() == 1) {
                return i;
            }
        }
        // -1 means no displayed day is a 1, which a built month grid is not expected to give.
        return -1;
    }

    private static String header(CalendarMainActivity main) {
        // The first header cell shows the first weekday, "日" for Sunday or "一" for Monday.
        return ((TextView) main.getBinding().rlWeek.getChildAt(0).findViewById(R.id.date_text)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
