// Stand-in for the GlideRequest class that Glide's generator writes: decodes synchronously, errors leave the view empty.
package app.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.util.Locale;

public class GlideRequest {
    private final String path;
    private boolean centerCrop;

    GlideRequest(String path) {
        this.path = path;
    }

    public GlideRequest centerCrop() {
        centerCrop = true;
        return this;
    }

    /**
     * Decodes on the calling thread before returning and caches nothing; Glide loads off the main
     * thread, sets the image later, and caches results in memory and on disk.
     */
    public void into(ImageView view) {
        Bitmap bitmap = null;
        try {
            String p = path.toLowerCase(Locale.ROOT);
            if (p.endsWith(".mp4") || p.endsWith(".m3u8")) {
                try (MediaMetadataRetriever r = new MediaMetadataRetriever()) {
                    r.setDataSource(path);
                    bitmap = r.getFrameAtTime();
                }
            } else {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                // Streams, not decodeFile: on the JVM that one's closing of the descriptor fails.
                try (FileInputStream in = new FileInputStream(path)) { BitmapFactory.decodeStream(in, null, o); }
                int target = Math.max(view.getWidth(), view.getHeight());
                if (target <= 0) target = Resources.getSystem().getDisplayMetrics().widthPixels / (centerCrop ? 3 : 1);
                int sample = 1;
                while (o.outWidth / (sample * 2) >= target && o.outHeight / (sample * 2) >= target) sample *= 2;
                o.inJustDecodeBounds = false;
                o.inSampleSize = sample;
                try (FileInputStream in = new FileInputStream(path)) { bitmap = BitmapFactory.decodeStream(in, null, o); }
            }
        } catch (Throwable ignored) {
        }
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (bitmap == null) view.setImageDrawable(null); else view.setImageBitmap(bitmap);
    }
}
