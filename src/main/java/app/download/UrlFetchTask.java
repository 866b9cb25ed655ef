/*
 * Downloads the page and takes a media URL from its Open Graph meta tags. It then streams that URL
 * into a timestamped file and emits the file's path. Every failure, including a missing tag, is
 * reported through onError unless the subscriber has already gone.
 */
package app.download;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.AppUtils;

/**
 * Reads a pin page, finds its video (.mp4 or .m3u8) or else its image, saves that file into the
 * videos or images folder and emits the saved path.
 */
public class UrlFetchTask implements SingleOnSubscribe<String> {
    public final String url;

    public UrlFetchTask(String url) {
        this.url = url;
    }

    @Override
    public void subscribe(SingleEmitter<String> emitter) {
        try {
            String page;
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String media = meta(page, "og:video");
            // The query is cut off before the extension is tested, so "v.mp4?t=1" counts as a
            // video. An og:video with any other extension falls back to og:image.
            boolean video = media != null && media.split("\\?")[0].matches(".*\\.(mp4|m3u8)");
            if (!video) {
                media = meta(page, "og:image");
            }
            if (media == null) {
                throw new Exception("No video or image found at " + url);
            }
            // The name is the last segment of the media URL's path, without its query. It gets the
            // current time in milliseconds as a prefix, so repeated downloads of the same file get
            // distinct names.
            String name = new File(new URL(media).getPath()).getName();
            File file = new File(video ? AppUtils.getVideosDir() : AppUtils.getImagesDir(), System.currentTimeMillis() + "_" + name);
            // Copies until done or until the download is disposed; a disposed download leaves no file.
            try (InputStream in = new URL(media).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Disposal is checked before every read of up to 8192 bytes, so a cancel stops the
                // copy within one buffer.
                for (int n; !emitter.isDisposed() && (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // A disposed download deletes the partly written file and emits nothing.
            if (emitter.isDisposed()) {
                file.delete();
            } else {
                emitter.onSuccess(file.getPath());
            }
        } catch (Exception e) {
            // After disposal the error is dropped rather than emitted, since an emission would go
            // to RxJava's global error handler.
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private static String meta(String page, String property) {
        // Matches only tags where property comes before content, with both values in double
        // quotes. It returns the first match's content, or null when no tag matches.
        Matcher matcher = Pattern.compile("<meta[^>]*property=\"" + property + "\"[^>]*content=\"([^\"]+)\"").matcher(page);
        return matcher.find() ? matcher.group(1) : null;
    }
}
