/*
 * Tests the feedback screen. Its submit button checks the content, then the contact, with a toast
 * for each that is missing, sends both with the stored sid to the local server, and closes with
 * the server's reply as a toast. The second test covers the two rows under the form. One opens a
 * chat link built from the group_content preference, or toasts when the chat package is absent.
 * The other dials the stored help_phone.
 */
package com.evmenex.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmenex.calendar.activity.me.FeedBackActivity;
import com.evmenex.calendar.databinding.ActivityFeedbackBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.calendar.image.ClickUtils;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void submitChecksBothFieldsThenSendsAndCloses() {
        // The server answers the send with this file's text, which the screen shows as its final
        // toast.
        Backend.write("feedback_reply.txt", "收到，谢谢");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // The sid is stored after setup, so it must be read at submit time for the sent body to
        // contain sid7.
        activity.getSharedPreferences("app", 0).edit().putString("sid", "sid7").apply();
        // The generated binding is re-bound from the content view's first child to reach the
        // screen's views by name.
        ActivityFeedbackBinding binding = ActivityFeedbackBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("意见反馈", binding.incTop.rightText.getText().toString());
        assertEquals(View.VISIBLE, binding.incTop.tvSubmit.getVisibility());

        submit(binding);
        assertEquals("请输入要反馈的意见", ShadowToast.getTextOfLatestToast());
        binding.contentInput.setText("月视图太小");
        // The counter counts characters, 5 for the five characters entered, out of 200.
        assertEquals("已输入5/200字", binding.tipText.getText().toString());
        submit(binding);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        binding.contactInput.setText("qq 42");
        submit(binding);
        assertEquals("提交中", ((TextView) activity.loadingDialog.findViewById(R.id.tv_loading)).getText().toString());
        assertTrue(activity.loadingDialog.isShowing());

        // Sending happens off the main thread, so the test polls until the screen finishes.
        Backend.waitFor(activity::isFinishing);
        assertFalse(activity.loadingDialog.isShowing());
        assertEquals("收到，谢谢", ShadowToast.getTextOfLatestToast());
        String sent = Backend.read("feedback.txt");
        // The server saves the received body to feedback.txt. The body must hold the content, the
        // contact and the sid as JSON fields.
        assertTrue(sent, sent.contains("\"value\":\"月视图太小\"") && sent.contains("\"contact\":\"qq 42\"") && sent.contains("\"sid\":\"sid7\""));
    }

    @Test
    public void qqRowAndPhoneRow() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With the chat package not installed, the row only shows a toast.
        activity.findViewById(R.id.title_text).performClick();
        assertEquals("请安装QQ客户端!", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(activity.getPackageManager()).installPackage(qq);
        // apply updates the in-memory preferences at once, so the clicks below read 777 and 10086.
        activity.getSharedPreferences("group", 0).edit().putString("group_content", "777").putString("help_phone", "10086").apply();
        activity.findViewById(R.id.title_text).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=777", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.submit_text).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    private static void submit(ActivityFeedbackBinding binding) {
        // The static lastClickTime is cleared before each submit, so repeated submits in one test
        // do not depend on timing.
        ClickUtils.lastClickTime = 0;
        binding.incTop.tvSubmit.performClick();
    }
}
