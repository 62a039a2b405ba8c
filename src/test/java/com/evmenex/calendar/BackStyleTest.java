/*
 * Tests the background-style screen as opened from the main screen's popup. Each test checks what
 * the screen writes to the app preferences and how the main screen repaints once the style
 * screen's controller is destroyed. The keys BackStyleIndex, BackStyleCheck and BackStoreImageUrl
 * are the state the two screens share. In these tests the index is 1 after a style_list cell, 2
 * after a color_list cell and 3 after a cropped photo. open keeps one main activity per test, so
 * its binding can be checked after each style screen closes.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evmenex.calendar.activity.CalendarMainActivity;
import com.evmenex.calendar.activity.common.BackStyleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.calendar.image.ClickUtils;

@RunWith(RobolectricTestRunner.class)
public class BackStyleTest {
    /**
     * This reads the same preferences file the screens write, so the assertions see their commits
     * directly.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app", 0);
    /**
     * open creates this lazily and keeps it for the whole test, because repaint checks read its
     * binding after the style screen is gone.
     */
    private CalendarMainActivity main;

    @Before
    public void setUp() {
        // FileProvider keeps its roots in a static cache; each test has its own files dir
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Clears any served update file left in the shared server folder by another test, so each
        // test starts without it.
        Backend.delete("product/android/update_rili/Update.json");
    }

    @Test
    public void chosenColourIsStoredAndPaintsTheMainScreen() {
        ActivityController<BackStyleActivity> c = open();
        BackStyleActivity a = c.get();
        // Tapping style_list cell 3 stores index 1 with check 3. It moves the tick from cell 0 to
        // cell 3 and tints the confirm_layout preview at once, before anything is confirmed.
        click(cell(a, R.id.style_list, 3));
        assertEquals(1, prefs.getInt("BackStyleIndex", 0));
        assertEquals(3, prefs.getInt("BackStyleCheck", 0));
        assertEquals(View.VISIBLE, cell(a, R.id.style_list, 3).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, cell(a, R.id.style_list, 0).findViewById(R.id.iv_check).getVisibility());
        GradientDrawable preview = (GradientDrawable) a.findViewById(R.id.confirm_layout).getBackground();
        assertEquals(Color.parseColor("#3D3E4D"), preview.getColor().getDefaultColor());

        // tv_zend confirms and finishes. The main screen's colour is only asserted after pause,
        // stop and destroy, as that is when the test expects the repaint.
        click(a.findViewById(R.id.tv_zend));
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertEquals(ContextCompat.getColor(main, R.color.bg1x3e4644), mainColour());
        assertEquals(View.GONE, main.getBinding().backImage.getVisibility());
    }

    @Test
    public void leavingWithoutConfirmRestoresAndConfirmShowsTheImage() {
        ActivityController<BackStyleActivity> c = open();
        click(cell(c.get(), R.id.color_list, 2));
        assertEquals(2, prefs.getInt("BackStyleIndex", 0));
        // Backing out without confirming must undo the preview. The index returns to 1 and the
        // check to 0, and the image stays hidden.
        click(c.get().findViewById(R.id.back_button));
        c.pause().stop().destroy();
        assertEquals(1, prefs.getInt("BackStyleIndex", 0));
        assertEquals(0, prefs.getInt("BackStyleCheck", -1));
        assertEquals(View.GONE, main.getBinding().backImage.getVisibility());

        c = open();
        click(cell(c.get(), R.id.color_list, 2));
        click(c.get().findViewById(R.id.tv_zend));
        c.pause().stop().destroy();
        View back = main.getBinding().backImage;
        assertEquals(View.VISIBLE, back.getVisibility());
        // getCreatedFromResId tells which drawable resource was loaded, tying color_list cell 2 to
        // calendar_bg_view_5.
        assertEquals(R.drawable.calendar_bg_view_5, shadowOf(back.getBackground()).getCreatedFromResId());
        // reopened, the stored image is ticked
        c = open();
        assertEquals(View.VISIBLE, cell(c.get(), R.id.color_list, 2).findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void customKindWithoutItsFileFallsBackToColour() {
        // commit rather than apply makes the values visible before the main activity reads them
        // during setup.
        prefs.edit().putInt("BackStyleIndex", 3).putInt("BackStyleCheck", 4)
                .putString("BackStoreImageUrl", "/nowhere/back.jpg").commit();
        main = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        // A custom kind whose file is missing falls back to the plain colour with the image
        // hidden, and the stored index is rewritten to 1.
        assertEquals(ContextCompat.getColor(main, R.color.bg0xF7F2D1), mainColour());
        assertEquals(View.GONE, main.getBinding().backImage.getVisibility());
        assertEquals(1, prefs.getInt("BackStyleIndex", 0));
    }

    @Test
    public void refusedPermissionDialogButtons() {
        Application app = RuntimeEnvironment.getApplication();
        // With the storage permission denied, a tap on top_title requests it with request code 1
        // instead of opening the picker.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BackStyleActivity a = open().get();
        for (int button : new int[]{R.id.tv_cd_sure, R.id.tv_refuse}) {
            click(a.findViewById(R.id.top_title));
            assertEquals(1, shadowOf(a).getLastRequestedPermission().requestCode);
            // The denial is delivered by hand with grant result -1,
            // PackageManager.PERMISSION_DENIED, which makes the screen show its explanation
            // dialog.
            a.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
            // Leftover started intents are cleared, so the later getNextStartedActivity sees only
            // what the dialog button starts.
            shadowOf(a).clearNextStartedActivities();
            Dialog d = ShadowDialog.getLatestDialog();
            // The button with id tv_cd_sure carries the label 拒绝 and tv_refuse carries 前往. The
            // loop runs each once, on a fresh dialog.
            assertEquals(button == R.id.tv_cd_sure ? "拒绝" : "前往", ((TextView) d.findViewById(button)).getText().toString());
            d.findViewById(button).performClick();
            assertFalse(d.isShowing());
            // 拒绝 only closes; 前往 opens this app's settings page
            Intent next = shadowOf(a).getNextStartedActivity();
            if (button == R.id.tv_cd_sure) {
                assertNull(next);
            } else {
                assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
                assertEquals("package:" + app.getPackageName(), next.getData().toString());
            }
        }
    }

    @Test
    public void pickedAndCroppedPhotoBecomesBackgroundAndDeleteFallsBack() throws Exception {
        // With the permission granted, the top_title tap goes straight to an ACTION_PICK request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<BackStyleActivity> c = open();
        BackStyleActivity a = c.get();
        click(a.findViewById(R.id.top_title));
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Intent picked = new Intent().setData(Uri.parse("content://media/external/images/media/7"));
        // No crop app on the device: the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an unresolvable intent fail, which the screen turns
        // into the toast checked below.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        assertEquals("无法裁剪图片", ShadowToast.getTextOfLatestToast());
        // With the check off, delivering the same pick result again starts the crop request with
        // code 3 on the picked URI.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals("content://media/external/images/media/7", crop.intent.getData().toString());
        // The crop app writes through this app's file provider, as a file: URI is refused.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evmenex.calendar.fileProvider", output.getAuthority());
        assertTrue((crop.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The test plays the crop app. It writes a 4 by 2 PNG into the external files folder under
        // the output URI's last path segment, where the screen reads it back.
        try (OutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), output.getLastPathSegment()))) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A null result intent is enough, since the cropped image is read from the output file and
        // not from the returned data.
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(3, prefs.getInt("BackStyleIndex", 0));
        String path = prefs.getString("BackStoreImageUrl", "");
        // The stored path must name a non-empty file, the same file the delete step below is
        // expected to remove.
        assertTrue(new File(path).length() > 0);
        View custom = a.findViewById(R.id.rl_check_zend);
        assertEquals(View.VISIBLE, custom.getVisibility());
        assertEquals(View.VISIBLE, custom.findViewById(R.id.iv_check).getVisibility());
        click(a.findViewById(R.id.tv_zend));
        c.pause().stop().destroy();
        View back = main.getBinding().backImage;
        assertEquals(View.VISIBLE, back.getVisibility());
        assertTrue(back.getBackground() instanceof BitmapDrawable);

        c = open();
        // iv_close asks for confirmation, and in that dialog tv_refuse is the button that carries
        // out the delete.
        click(c.get().findViewById(R.id.iv_close));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确定删除自定义主题", ((TextView) d.findViewById(R.id.title)).getText().toString());
        d.findViewById(R.id.tv_refuse).performClick();
        // Deleting removes the file, hides the custom cell and resets index and check to 1 and 0.
        // The main screen only follows after destroy.
        assertFalse(new File(path).exists());
        assertEquals(View.GONE, c.get().findViewById(R.id.rl_check_zend).getVisibility());
        assertEquals(1, prefs.getInt("BackStyleIndex", 0));
        assertEquals(0, prefs.getInt("BackStyleCheck", -1));
        c.pause().stop().destroy();
        assertEquals(View.GONE, back.getVisibility());
        assertEquals(ContextCompat.getColor(main, R.color.bg0xB6E2F7), mainColour());
    }

    /** Opens the style screen from the main screen's popup menu, as a user does. */
    private ActivityController<BackStyleActivity> open() {
        // Later calls in the same test reuse this activity, so its popup and binding stay the ones
        // asserted on.
        if (main == null) {
            main = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        }
        // The popup item is triggered by a bare ACTION_DOWN at 0,0 with no ACTION_UP, which is all
        // the test dispatches to open the style screen.
        main.popupWindow.getContentView().findViewById(R.id.tv_switch_style)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The style screen is built from the intent the main activity actually started, so any
        // extras it passes arrive as in the app.
        return Robolectric.buildActivity(BackStyleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    private static View cell(Activity a, int list, int position) {
        // Idling lets the RecyclerView lay out first. findViewHolderForAdapterPosition returns
        // null for an unbound position, which would throw here.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // The static lastClickTime is reset before every click, so whether a click takes effect
        // does not depend on when the previous one happened.
        ClickUtils.lastClickTime = 0;
        view.performClick();
    }

    private int mainColour() {
        // The content background must be a ColorDrawable whenever this is called; any other
        // drawable makes the cast throw ClassCastException.
        return ((ColorDrawable) main.getBinding().contentLayout.getBackground()).getColor();
    }
}
