/*
 * Exercises the app's smaller screens and dialogs under Robolectric: each test builds a screen or
 * dialog, taps its views and checks texts, window settings, result codes and whether the host is
 * finishing. Dialog fragments need a running FragmentActivity, so host() builds a
 * WatchAdvertDialog activity and uses it only as that host. show() and confirm() flush the
 * fragment transaction at once, so getDialog() already returns the live dialog on the next line.
 * args() builds the Bundle of requestCode, forceClose and message that both permission fragments
 * read. Tests share no state except the static ClickUtils.lastClickTime, which the settings test
 * resets.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evmenex.calendar.activity.me.ChoicePhotoTypeDialog;
import com.evmenex.calendar.activity.me.PermissionActivity;
import com.evmenex.calendar.activity.me.WatchAdvertDialog;
import com.evmenex.calendar.bean.UpdateBean;
import com.evmenex.calendar.fragment.PermissionErrorDialogFragment;
import com.evmenex.calendar.utils.PermissionConfirmDialogFragment;
import com.evmenex.calendar.weight.CheckDialog;
import com.evmenex.calendar.weight.LoadingDailog;
import com.evmenex.calendar.weight.PermissionDialog;
import com.evmenex.calendar.weight.RotateTextView;
import com.evmenex.calendar.weight.UpdateDialog;
import com.evmenex.calendar.weight.WaterMarkBg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.calendar.image.ClickUtils;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {

    /**
     * The 30 second limit turns a draw that never returns into a failure instead of a run that
     * hangs.
     */
    @Test(timeout = 30000)
    public void watermarkAndRotatedTextDrawWithEmptyText() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // The list starts with an empty entry; the test passes as long as both draw calls return
        // without throwing.
        WaterMarkBg mark = new WaterMarkBg(RuntimeEnvironment.getApplication(), Arrays.asList("", "日历"), -30, 12);
        mark.setBounds(0, 0, 200, 200);
        mark.draw(canvas);
        // The rotated view is drawn with no text ever set on it.
        new RotateTextView(RuntimeEnvironment.getApplication()).draw(canvas);
    }

    @Test
    public void permissionScreenOpensAppSettingsAndCloses() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals("隐私权限", ((TextView) activity.findViewById(R.id.right_text)).getText().toString());
        // lastClickTime is static, so a value left by a click earlier in the same process would
        // otherwise carry into this click.
        ClickUtils.lastClickTime = 0;
        activity.findViewById(R.id.tv_setting).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so a missing start fails at the next line with a NullPointerException.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is aimed at this app through a package URI built from its package
        // name.
        assertEquals("package:com.evmenex.calendar", settings.getDataString());
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchAdvertMessageByExtrasAndItsButtons() {
        // With no extras the defaults give 5 videos, a free photo and 6 minutes; type 2 with count
        // 3 gives the half price text with 3 minutes, while type 2 with count 8 gives the free
        // text again with 6 minutes, so the count as well as the type picks the message.
        assertEquals("浏览完成5个视频即可免费获得照片，大约耗时6分钟.", advert(new Intent()).getText().toString());
        assertEquals("浏览完成3个视频即可半价获得照片，大约耗时3分钟.", advert(new Intent().putExtra("type", 2).putExtra("count", 3)).getText().toString());
        assertEquals("浏览完成8个视频即可免费获得照片，大约耗时6分钟.", advert(new Intent().putExtra("type", 2).putExtra("count", 8)).getText().toString());

        // The message view was inflated with the WatchAdvertDialog activity as its context, which
        // is why the cast back to Activity works.
        Activity dialog = (Activity) advert(new Intent()).getContext();
        dialog.findViewById(R.id.confirm_text).performClick();
        // Confirming sets result code 100 and finishes, so the next case builds a fresh activity
        // instead of reusing this finishing one.
        assertEquals(100, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        dialog = (Activity) advert(new Intent()).getContext();
        // Tapping the title view cancels instead of confirming.
        dialog.findViewById(R.id.title_text).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void choicePhotoDialogIsCentredOnATransparentWindow() {
        ChoicePhotoTypeDialog dialog = new ChoicePhotoTypeDialog();
        show(host(), dialog);
        // The dialog only exists after show() has flushed the transaction, so the window
        // attributes are read after it.
        WindowManager.LayoutParams params = dialog.getDialog().getWindow().getAttributes();
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) dialog.getDialog().getWindow().getDecorView().getBackground()).getColor());
        assertEquals("从相册选择", ((TextView) dialog.getDialog().findViewById(R.id.gallery_text)).getText().toString());
    }

    @Test
    public void permissionDialogFragmentsButtons() {
        // A plain parent fragment is added so the confirm dialogs are shown from its child
        // fragment manager, while the permission request still lands on the host activity's
        // shadow.
        Fragment parent = new Fragment();
        FragmentActivity activity = host();
        // commitNow attaches the parent before its child fragment manager is used below.
        activity.getSupportFragmentManager().beginTransaction().add(parent, "p").commitNow();
        // Request code 1 without forceClose: the positive button leads to a CAMERA request.
        PermissionConfirmDialogFragment confirm = confirm(parent, 1, false);
        ((AlertDialog) confirm.getDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The click's effects are run from the main looper before the requested permission is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 2 without forceClose: the negative button only closes the dialog and leaves
        // the host running.
        confirm = confirm(parent, 2, false);
        ((AlertDialog) confirm.getDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After a dismiss getDialog() may already be null, so the check allows both null and
        // hidden.
        assertFalse(confirm.getDialog() != null && confirm.getDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The same button with forceClose true finishes the host activity.
        confirm = confirm(parent, 2, true);
        ((AlertDialog) confirm.getDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());

        // A new host is built because the previous one is now finishing.
        activity = host();
        PermissionErrorDialogFragment error = new PermissionErrorDialogFragment();
        error.setArguments(args(2, false, "需要存储权限"));
        show(activity, error);
        Dialog dialog = error.getDialog();
        assertEquals("需要存储权限", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Without forceClose, confirming leaves the host running.
        dialog.findViewById(R.id.confirm_text).performClick();
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.cancel_text).performClick();
        assertFalse(dialog.isShowing());
        error = new PermissionErrorDialogFragment();
        // With forceClose true, confirming finishes the host.
        error.setArguments(args(2, true, "m"));
        show(activity, error);
        error.getDialog().findViewById(R.id.confirm_text).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsOpenWithTheirLayouts() {
        FragmentActivity activity = host();
        // Only CAMERA is granted, so the camera box starts checked and the storage box unchecked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionDialog permissions = new PermissionDialog(activity);
        permissions.show();
        assertTrue(((CheckBox) permissions.findViewById(R.id.cb_camera)).isChecked());
        assertFalse(((CheckBox) permissions.findViewById(R.id.cb_store)).isChecked());
        permissions.findViewById(R.id.iv_close).performClick();
        assertFalse(permissions.isShowing());

        CheckDialog check = new CheckDialog(activity, false, "确定删除自定义主题", "取消", "", false);
        check.show();
        assertEquals("确定删除自定义主题", ((TextView) check.findViewById(R.id.title)).getText().toString());
        // With these arguments the refuse view is hidden entirely.
        assertEquals(android.view.View.GONE, check.findViewById(R.id.tv_refuse).getVisibility());

        LoadingDailog loading = new LoadingDailog.Builder(activity).setMessage("加载中").setCancelable(false).setCancelOutside(false).create();
        loading.show();
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());
        // The loading dialog was built not cancelable, so the back key leaves it showing.
        loading.onBackPressed();
        assertTrue(loading.isShowing());

        UpdateBean bean = new UpdateBean();
        bean.setTitle("新版本");
        bean.setDetail("d");
        // Not forced, so the update dialog opens with its cancel option.
        bean.setForce(false);
        UpdateDialog update = new UpdateDialog(activity, bean);
        update.show();
        assertEquals("新版本", ((TextView) update.findViewById(R.id.title)).getText().toString());
    }

    /**
     * Builds a fresh WatchAdvertDialog through create, start and resume with the given extras
     * copied in, and returns its message view.
     */
    private static TextView advert(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchAdvertDialog.class).putExtras(extras);
        return Robolectric.buildActivity(WatchAdvertDialog.class, intent).setup().get().findViewById(R.id.message_text);
    }

    /**
     * Any FragmentActivity serves as a host; this one is built with no extras.
     */
    private static FragmentActivity host() {
        return Robolectric.buildActivity(WatchAdvertDialog.class).setup().get();
    }

    /**
     * The keys match what the permission fragments read; every test here passes a message.
     */
    private static Bundle args(int requestCode, boolean forceClose, String message) {
        Bundle args = new Bundle();
        args.putInt("requestCode", requestCode);
        args.putBoolean("forceClose", forceClose);
        args.putString("message", message);
        return args;
    }

    private static PermissionConfirmDialogFragment confirm(Fragment parent, int requestCode, boolean forceClose) {
        PermissionConfirmDialogFragment dialog = new PermissionConfirmDialogFragment();
        dialog.setArguments(args(requestCode, forceClose, "m"));
        dialog.show(parent.getChildFragmentManager(), "c");
        // Flushes the show transaction so getDialog() is set when the fragment is returned;
        // without it the dialog would only be created later from the looper.
        parent.getChildFragmentManager().executePendingTransactions();
        return dialog;
    }

    private static void show(FragmentActivity activity, DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "d");
        // Same flush as confirm(), on the activity's own fragment manager; the tag "d" is reused,
        // as each call shows a new fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}
