package com.telmelio.downloader;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background work and its main-thread results, and saves media files.
 */
final class TestSupport {
    /**
     * Polls up to 200 rounds of a 10 ms sleep plus a main-looper idle, about 2 s, so background
     * results can post and run; fails if still unmet.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /**
     * A fixed 10 rounds, about 100 ms, with no condition to stop early.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A sideways finger swipe of 3 * dx pixels (negative: to the left), then a second of the main looper. */
    static void swipe(View view, int dx) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i == 0 ? 0 : i == 3 ? 1 : 2, 160 + dx * i, 200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A small real JPEG or PNG of one colour, or (for other names) the given bytes. */
    static File save(File dir, String name) throws Exception {
        File file = new File(dir, name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".mp4") || name.endsWith(".m3u8")) {
                out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            } else {
                // Any name not ending in .mp4, .m3u8 or .png gets JPEG data.
                bitmap.compress(name.endsWith(".png") ? android.graphics.Bitmap.CompressFormat.PNG
                        : android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }
}
