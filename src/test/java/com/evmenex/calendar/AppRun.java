/*
 * Drives the app from its launcher intent through every screen that the first-start consent leads
 * to. run fills the stub server's data before any activity exists and clicks the consent button.
 * It then replays the intents the start activity issued, in the order they were issued. launch
 * turns each intent into a fully set-up activity, and show idles the main looper before walking
 * and drawing a window, so pending layout and posted work appear in both the printed texts and the
 * PNG.
 */
package com.evmenex.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does, here with Robolectric as the host: the manifest's launcher
 * activity through the Application, with the stand-in backend of stubs/server serving the files
 * of stubs/data. It agrees to the first-start consent as a user would and, for each screen it
 * reaches, prints the texts shown and writes a screenshot to target/screens/.
 * Run it with: mvn -B test -Dtest=AppRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        // Every top-level entry of stubs/data is copied under the same name into the server's
        // folder before the launcher activity starts, so the first requests already find their
        // files.
        for (Path file : Files.newDirectoryStream(Paths.get("stubs/data"))) {
            Backend.write(file.getFileName().toString(), Files.readAllBytes(file));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = launch(launch);
        // The consent dialog is taken as the latest dialog right after setup, so it must be the
        // last dialog the start activity opened.
        Dialog consent = ShadowDialog.getLatestDialog();
        show("start", start.getWindow().getDecorView());
        show("consent", consent.getWindow().getDecorView());

        // Clicking the consent button makes the start activity launch its follow-up screens.
        // waitFor polls for them, since the launch may follow network answers arriving on other
        // threads.
        consent.findViewById(R.id.tv_open).performClick();
        Backend.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        List<Intent> opened = new ArrayList<>();
        // getNextStartedActivity hands out intents most recent first, so each is inserted at the
        // front to restore launch order. For example, A then B started come out B, A and end up as
        // A, B.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            opened.add(0, next);
        }
        for (Intent next : opened) {
            Activity screen = launch(next);
            // Three seconds of simulated main-looper time let delayed main-thread work run before
            // the screen is captured.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // DrainageActivity fills its title from a network answer, so the capture waits for a
            // non-empty title rather than relying on the fixed idle above.
            if (screen instanceof com.evmenex.calendar.activity.DrainageActivity) {
                Backend.waitFor(() -> !((TextView) screen.findViewById(R.id.title_view)).getText().toString().isEmpty());
            }
            show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component. The unchecked cast assumes that the class
        // named there is an Activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Prints the visible texts of a window and writes its screenshot. */
    private static void show(String name, View root) throws Exception {
        // Idling first runs posted layout and updates, so the texts and pixels reflect the current
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + name);
        printTexts(root);
        // Width and height are clamped to at least 1 because createBitmap throws on a zero size,
        // as with a window that was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: target/screens/" + name + ".png");
    }

    /**
     * An INVISIBLE or GONE view stops the walk for its whole subtree, so its children are never
     * printed even if they are VISIBLE themselves; TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
