/*
 * Tests the prompt screen that loads title, content, button labels, name, type and force from
 * drainage.json on the local server, and acts by type when its sub button is pressed. open writes
 * that JSON, starts the activity and waits until the sub button shows the served label. The bound
 * texts show the fetch has finished and the loading dialog is closed. The tests register in
 * Robolectric's package manager the apps each type should start.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmenex.calendar.activity.DrainageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DrainageTest {

    /** Opens the prompt served with this type, force flag and name, once it is bound. */
    private static DrainageActivity open(int type, boolean force, String name) {
        // The name is spliced into the JSON as is, so test names must not contain quotes or
        // backslashes.
        Backend.write("drainage.json", "{\"title\":\"t\",\"content\":\"c\",\"sub\":\"go\",\"cancel\":\"no\",\"name\":\""
                + name + "\",\"type\":" + type + ",\"force\":" + force + "}");
        DrainageActivity activity = Robolectric.buildActivity(DrainageActivity.class).setup().get();
        // The answer arrives on another thread, so waitFor idles the main looper until the label
        // is bound.
        Backend.waitFor(() -> activity.binding.subView.getText().toString().equals("go"));
        assertEquals("加载中", ((TextView) activity.loadingDialog.findViewById(R.id.tv_loading)).getText().toString());
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("c", activity.binding.contentView.getText().toString());
        return activity;
    }

    @Test
    public void eachTypeOfButton() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.invalid/a"));
        // A resolver is registered for the link, so the view intent can be started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(link, resolve("org.browser"));
        DrainageActivity activity = open(0, false, "https://example.invalid/a");
        // Type 0 opens the name as a link through ACTION_VIEW and finishes.
        activity.binding.subView.performClick();
        assertEquals(link.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(activity.isFinishing());

        activity = open(1, true, "x");
        // With force true the cancel button is GONE. Type 1 starts nothing and finishes, leaving
        // show_drainage false.
        assertEquals(View.GONE, activity.binding.cancelView.getVisibility());
        activity.binding.subView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("app", 0).getBoolean("show_drainage", false));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Type 2 needs its target package both installed and resolvable through a launcher intent.
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(main, resolve("com.tencent.mm"));
        activity = open(2, false, "号");
        // Type 2 copies the name to the clipboard right away but starts the package later. 500 ms
        // of looper time is enough, and only then does the screen finish.
        activity.binding.subView.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("号", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchClosesThePrompt() {
        // Without drainage.json the fetch fails, and the screen closes itself and hides the
        // loading dialog.
        Backend.delete("drainage.json");
        DrainageActivity activity = Robolectric.buildActivity(DrainageActivity.class).setup().get();
        Backend.waitFor(activity::isFinishing);
        assertFalse(activity.loadingDialog.isShowing());
    }

    /**
     * Holds only a package and an activity name derived from it, which is what
     * addResolveInfoForIntent needs to resolve the intents above.
     */
    private static android.content.pm.ResolveInfo resolve(String pkg) {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        return info;
    }
}
