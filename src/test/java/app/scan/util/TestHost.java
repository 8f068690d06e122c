/*
 * Shared helpers for Robolectric scan tests: grant permissions on the shadow application, pump the
 * main looper until a condition holds, count captured log lines, build the main activity, compare
 * colours channel by channel, and close file descriptors through the JDK by a shadow. waitFor and
 * mainScreen both rely on idle to run work posted to the main looper. Results that background
 * tasks post back only show after an idle.
 */
package app.scan.util;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import android.Manifest;
import android.os.Looper;
import java.util.function.BooleanSupplier;
import com.mm.document.scanner.pdf.generator.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.Shadows;

/** What the scan tests need of the host: permissions granted, background work awaited, files closed. */
public final class TestHost {
    /**
     * Grants storage and camera together, so code that checks any of the three sees it granted.
     */
    public static void grantPermissions() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs the main looper until done holds (background tasks post their results to it); fails after a minute. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock time, not the paused looper clock, so it bounds real waiting;
        // 60000 ms is the minute.
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            // Asserted inside the loop, so the timeout can only fire while done is still false.
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            // The sleep gives background threads time to finish and post before the next idle.
            Thread.sleep(20);
        }
        // One more idle after done turns true runs anything posted alongside the result.
        idle();
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many messages logged under the tag contain the text. */
    public static int logs(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // A substring match, so one message holding the text twice still counts once.
            if (item.msg.contains(text)) n++;
        }
        return n;
    }

    /** The main screen, set up as the app starts it, with its posted work run. */
    public static MainActivity mainScreen() {
        // setup() drives create, start, postCreate, resume and visible; idle then runs what those
        // callbacks posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Each of red, green and blue within the tolerance. */
    public static void assertColor(int expected, int actual, int tolerance) {
        // Shifts 0, 8 and 16 select blue, green and red; alpha (bits 24 to 31) is never compared.
        // E.g. expected 0xFF102030 and actual 0xFF112030 differ by 1 in red and pass with
        // tolerance 1.
        for (int shift = 0; shift <= 16; shift += 8) {
            // The hex of actual is the failure message, so a mismatch shows the whole pixel.
            org.junit.Assert.assertEquals(Integer.toHexString(actual), expected >> shift & 0xFF, actual >> shift & 0xFF, tolerance);
        }
    }

    /**
     * With native graphics, Robolectric closes Android file descriptors (BitmapFactory.decodeFile) by
     * reflection into java.io, which this JVM does not open to it; the host closes them through the JDK.
     */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    public static class ShadowIoBridge {
        @Implementation
        protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
            // A null or invalid descriptor is left alone.
            if (fd != null && fd.valid()) {
                new FileInputStream(fd).close();
            }
        }
    }
}
