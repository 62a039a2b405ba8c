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

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenOpensTheMonth() throws Exception {
        Backend.write("config.json", "{\"drainageOpen\":false,\"drainageTimes\":0,\"hideVersion\":0,\"hideChannel\":\"\"}");
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策及用户协议概要", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.tv_open).performClick();

        SharedPreferences prefs = app.getSharedPreferences("app", 0);
        assertTrue(prefs.getBoolean("private_agree", false));
        Backend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CalendarMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        CalendarMainActivity main = Robolectric.buildActivity(CalendarMainActivity.class, next).setup().get();
        String month = new SimpleDateFormat("yyyy年M月").format(new Date());
        assertEquals(month, main.getBinding().tvDate.getText().toString());
        assertFalse(main.getBinding().tvLunarDate.getText().toString().isEmpty());
        assertNotNull(main.calendarData);
    }
}
