package com.telmelio.downloader;

import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's background work and its main-thread results, and saves media files.
 */
final class TestSupport {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", done.getAsBoolean());
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
                bitmap.compress(name.endsWith(".png") ? android.graphics.Bitmap.CompressFormat.PNG
                        : android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }
}
