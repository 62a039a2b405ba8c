/*
 * Drives the main screen's update check against an update JSON that offer() writes to the UPDATE
 * path Backend serves, and then the dialog that follows: its texts, the download into the external
 * files folder, the install intent, refusing, denied storage and a retry. start() builds the main
 * screen and waits until its check has shown updateDialog. Version 2 brings up the dialog while
 * version 1 and a body that is not JSON bring up none. tearDown removes the offer so the next test
 * starts without one, and setUp clears FileProvider's static cache.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.weight.UpdateDialog;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import app.update.UpdateCheckCallback;
import okhttp3.Call;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Path of the update description on the server, used for both writing and removing the offer.
     */
    private static final String UPDATE = "product/android/update_rili/Update.json";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Order matters: the permission request is compared to this array element by element.
     */
    private final String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // FileProvider keeps its roots in a static cache; each test has its own files dir
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void tearDown() {
        // Removes the offer so a main screen built in a later test finds no update.
        Backend.delete(UPDATE);
    }

    @Test
    public void newerVersionDownloadsTheApkAndAsksToInstallIt() throws Exception {
        // 200,000 random bytes from a fixed seed, so every run downloads the same content and
        // compares it byte for byte.
        byte[] apk = new byte[200_000];
        new Random(1).nextBytes(apk);
        Backend.write("files/new.apk", apk);
        offer(2, false, "new.apk");
        // Storage already granted, so tapping the button downloads at once instead of asking
        // first.
        shadowOf(app).grantPermissions(storage);
        CalendarMainActivity main = start();
        UpdateDialog dialog = main.updateDialog;
        assertEquals("新版本", text(dialog, R.id.title));
        assertEquals("修复问题", text(dialog, R.id.content));
        // Version 2 without force shows the cancel button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());

        dialog.findViewById(R.id.sure).performClick();
        // The install screen is started only after the download ends, so its arrival is what the
        // test waits for.
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        File file = new File(main.getExternalFilesDir(null), "new.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // When the download ends the progress shows 100/100 and the button turns into install.
        assertEquals("下载进度：100/100", text(dialog, R.id.progress));
        assertEquals("安装", text(dialog, R.id.sure));
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is handed over through the app's FileProvider authority with read access granted
        // to the receiving app.
        assertEquals("com.evmenex.calendar.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void sameVersionOrUnreadableFileShowsNothing() throws Exception {
        app.getSharedPreferences("app", 0).edit().putBoolean("show_update", true).commit();
        // Built with no offer on the server; each body below is then fed straight to the callback
        // through a synchronous call on the test thread.
        CalendarMainActivity main = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        // Version 1 and an HTML body must both end without a dialog.
        for (String body : new String[]{json(1, false, "new.apk"), "<html>"}) {
            Backend.write(UPDATE, body);
            Call call = CalendarApplication.createHttpClient()
                    .newCall(new Request.Builder().url(Backend.SERVER.url() + "/" + UPDATE).build());
            new UpdateCheckCallback(main).onResponse(call, call.execute());
            // Runs anything the callback posted to the main thread before checking that no dialog
            // was made.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(main.updateDialog);
        }
    }

    @Test
    public void refuseStoresShowUpdate() {
        offer(2, false, "new.apk");
        UpdateDialog dialog = start().updateDialog;
        // Refusing closes the dialog and stores show_update true.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("app", 0).getBoolean("show_update", false));
    }

    @Test
    public void deniedStorageThenFailedDownloadThenRetry() throws Exception {
        // The apk is removed first so the first download attempt fails.
        Backend.delete("files/late.apk");
        offer(2, true, "late.apk");
        shadowOf(app).denyPermissions(storage);
        CalendarMainActivity main = start();
        UpdateDialog dialog = main.updateDialog;
        // A forced update hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        dialog.findViewById(R.id.sure).performClick();
        // Without storage access the button requests both storage permissions with request code
        // 2048.
        assertEquals(2048, shadowOf(main).getLastRequestedPermission().requestCode);
        assertArrayEquals(storage, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; one denial is enough for the go to
        // settings dialog.
        main.onRequestPermissionsResult(2048, storage, new int[]{0, -1});
        // Clears earlier intents so the next one popped is the settings page opened by the button.
        shadowOf(main).clearNextStartedActivities();
        Dialog denied = ShadowDialog.getLatestDialog();
        assertEquals("前往", text(denied, R.id.tv_cd_sure));
        denied.findViewById(R.id.tv_cd_sure).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // granted, but the server has no such file yet: the error toast, no install
        shadowOf(app).grantPermissions(storage);
        // All granted now, so the download starts and fails on the missing file.
        main.onRequestPermissionsResult(2048, storage, new int[]{0, 0});
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载更新出错"));
        // A failed download starts no install screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        // agreeing again once the file is there downloads it
        Backend.write("files/late.apk", "APK".getBytes());
        // Tapping the same dialog's button again retries the download.
        dialog.findViewById(R.id.sure).performClick();
        Backend.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("APK", new String(Files.readAllBytes(new File(main.getExternalFilesDir(null), "late.apk").toPath())));
    }

    /**
     * Builds the update description: the version, the force flag, fixed title and detail, and a
     * download URL under files/ on the test server.
     */
    private static String json(int version, boolean force, String apk) {
        return "{\"lastVersion\":" + version + ",\"force\":" + force + ",\"title\":\"新版本\",\"detail\":\"修复问题\",\"url\":\""
                + Backend.SERVER.url() + "/files/" + apk + "\"}";
    }

    private static void offer(int version, boolean force, String apk) {
        Backend.write(UPDATE, json(version, force, apk));
    }

    /** Starts the main screen, which checks for an update, and waits for the dialog. */
    private static CalendarMainActivity start() {
        // setup() runs the update check; the wait ends once the dialog exists and is showing.
        CalendarMainActivity main = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        Backend.waitFor(() -> main.updateDialog != null && main.updateDialog.isShowing());
        return main;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
