/*
 * Walks the start screen flow against the files Backend serves: the consent dialog, what the start
 * screen stores, and which screens it opens and in what order. The start screen's work finishes
 * off the test thread, so Backend.waitFor polls for a condition before assertions. State is kept
 * in the "app" preferences (private_agree, sid, drainage_open, drainage_open_times,
 * drainage_shown_times, show_drainage, hidden_channel) and in "system_config". Robolectric gives
 * each test a fresh application and preferences, and each test writes config.json before starting.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evmenex.calendar.activity.CalendarMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.evmenex.calendar.activity.DrainageActivity;
import com.evmenex.calendar.activity.StartActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOpensTheMonth() throws Exception {
        // Prompt turned off, so agreeing should lead straight to the main calendar.
        Backend.write("config.json", "{\"drainageOpen\":false,\"drainageTimes\":0,\"hideVersion\":0,\"hideChannel\":\"\"}");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is taken from the manifest's launch intent instead of being named, so
        // the test also checks which activity starts the app.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        // The consent dialog is shown while the start screen is being set up, so it is the latest
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策及用户协议概要", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.onBackPressed(); // the back key makes no choice
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_open).performClick();

        SharedPreferences prefs = app.getSharedPreferences("app", 0);
        assertTrue(prefs.getBoolean("private_agree", false));
        // The next screen starts later than the click, hence the wait before popping the intent.
        Backend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CalendarMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        CalendarMainActivity main = Robolectric.buildActivity(CalendarMainActivity.class, next).setup().get();
        // Formatted with the unpadded month, the same way as the title the main screen shows for
        // the current month.
        String month = new SimpleDateFormat("yyyy年M月").format(new Date());
        assertEquals(month, main.getBinding().tvDate.getText().toString());
        assertFalse(main.getBinding().tvLunarDate.getText().toString().isEmpty());
        assertNotNull(main.calendarData);
    }

    @Test
    public void consentStoresConfigAndSidThenShowsThePrompt() {
        // The prompt is on and allowed once; drainage.json holds the texts the prompt screen
        // shows.
        Backend.write("config.json", "{\"url\":\"u\",\"drainageOpen\":true,\"drainageTimes\":1,\"hideVersion\":0,\"hideChannel\":\"\"}");
        Backend.write("drainage.json", "{\"title\":\"关注\",\"sub\":\"复制\",\"cancel\":\"不再提示\",\"name\":\"n\",\"type\":2}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open).performClick();

        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
        // Waits for both finishing and a stored sid, as the sid is saved by a separate step that
        // can end later than the finish.
        Backend.waitFor(() -> start.isFinishing() && prefs.getString("sid", null) != null);
        assertTrue(prefs.getBoolean("drainage_open", false));
        assertEquals(1, prefs.getLong("drainage_open_times", 0));
        assertEquals("u", start.getSharedPreferences("system_config", 0).getString("url", null));
        // Backend records each device as a line of its sid, a tab and a JSON object, here with
        // brand robolectric and channel official.
        assertTrue(Backend.read("devices.txt").contains(prefs.getString("sid", null) + "\t{\"brand\":\"robolectric\",\"channel\":\"official\""));
        // Intents come back most recent first, so the prompt, started after the main screen, is
        // popped before it.
        Intent prompt = shadowOf(start).getNextStartedActivity();
        assertEquals(DrainageActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals(CalendarMainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        DrainageActivity drainage = Robolectric.buildActivity(DrainageActivity.class, prompt).setup().get();
        // The prompt's texts arrive asynchronously, so the test waits for the title before reading
        // the subtitle.
        Backend.waitFor(() -> drainage.binding.titleView.getText().toString().equals("关注"));
        assertEquals("复制", drainage.binding.subView.getText().toString());
        // The "不再提示" view stores show_drainage true and closes the prompt.
        drainage.binding.cancelView.performClick();
        assertTrue(prefs.getBoolean("show_drainage", false));
        assertTrue(drainage.isFinishing());
    }

    @Test
    public void laterStartsShowThePromptOnlyAsTheConfigSays() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
        // Consent and a sid are already stored, so no consent dialog appears and the start screen
        // goes straight on.
        prefs.edit().putBoolean("private_agree", true).putString("sid", "s").apply();
        Backend.write("config.json", "{\"drainageOpen\":false,\"drainageTimes\":5,\"hideVersion\":0,\"hideChannel\":\"\"}");
        // Prompt off: only the main screen opens.
        assertEquals(1, startScreens().size());
        // Prompt on, but with hideVersion 1 and a channel list naming official no prompt opens;
        // the list is kept under hidden_channel.
        Backend.write("config.json", "{\"drainageOpen\":true,\"drainageTimes\":5,\"hideVersion\":1,\"hideChannel\":\"x,official\"}");
        assertEquals(1, startScreens().size());
        assertEquals("x,official", prefs.getString("hidden_channel", null));
        // With hideVersion 2 and drainageTimes 2 the prompt opens, second in start order after the
        // main screen.
        Backend.write("config.json", "{\"drainageOpen\":true,\"drainageTimes\":2,\"hideVersion\":2,\"hideChannel\":\"official\"}");
        assertEquals(DrainageActivity.class.getName(), startScreens().get(1));
        // a network failure keeps the stored config: shown a second time, then no more
        Backend.delete("config.json");
        // The stored limit of 2 still counts: the second start shows the prompt, the third does
        // not, and drainage_open_times stays 2.
        assertEquals(2, startScreens().size());
        assertEquals(1, startScreens().size());
        assertEquals(2, prefs.getLong("drainage_open_times", 0));

        // show_drainage wins over the count: even with drainage_shown_times reset to 0 the prompt
        // stays away.
        prefs.edit().putLong("drainage_shown_times", 0).putBoolean("show_drainage", true).apply();
        assertEquals(1, startScreens().size());
    }

    /** A later start: the classes of the screens it opens, the main calendar first. */
    private static List<String> startScreens() {
        // Waits for the start screen to finish so every screen it starts has been recorded.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Backend.waitFor(start::isFinishing);
        List<String> opened = new ArrayList<>();
        // The shadow hands back intents most recent first; inserting each at the front turns that
        // into start order.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            opened.add(0, next.getComponent().getClassName());
        }
        // Every start must open the main calendar first.
        assertEquals(CalendarMainActivity.class.getName(), opened.get(0));
        return opened;
    }
}
