/*
 * Drives a Robolectric app run the way a device would: launch starts the manifest's launcher
 * activity, next builds whatever the previous screen asked for, and advance and frames move the
 * paused main-looper clock. Each screen is built with setup() from the real intent, so its extras
 * pass through. picture renders a window to a PNG beside the test classes.
 */
package com.mm.document.scanner.pdf.generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric as a phone does: the launcher activity the manifest names, each
 * later screen from the intent the one before started, the main-looper clock moved on by hand.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the activity the manifest marks MAIN/LAUNCHER, with the launcher's intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the screen that {@code from} asked for last (null when it started none). */
    public static Activity next(Activity from) {
        // Consumes the intent, so each call moves on to the following one, or returns null once
        // none are left.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    private static Activity start(Intent intent) {
        try {
            // Only explicit intents work, as the class name comes from the intent's component.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent lets the screen read its extras through getIntent.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a missing class into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Moves the main-looper clock on by {@code ms}, running what falls due. */
    public static void advance(long ms) {
        // idleFor runs the tasks due within the window, in order of their times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets animations run: the clock moves on frame by frame and the window is drawn each frame. */
    public static void frames(Activity activity, long ms) {
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out window: a zero width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 16 ms steps give about 60 frames a second; e.g. ms = 40 runs three steps, 48 ms in all.
        for (long t = 0; t < ms; t += 16) {
            advance(16);
            root.draw(canvas);
        }
        // A final idle runs anything the last draw posted without delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Draws the activity's window into {@code <build directory>/screens/<name>.png} (the build
     * directory is the one holding the test classes, target/ by default) and returns the file.
     */
    public static File picture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // robolectric.properties sits at the top of the test classes, which the build directory holds
        File testClasses = new File(AppRun.class.getClassLoader().getResource("robolectric.properties").getPath()).getParentFile();
        // E.g. name "home" with classes in target/test-classes gives target/screens/home.png.
        File file = new File(testClasses.getParentFile(), "screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the encoder ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
