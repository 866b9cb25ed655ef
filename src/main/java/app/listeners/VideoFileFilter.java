/*
 * Accepts files whose names end in .mp4 or .m3u8 and exposes one shared instance for directory
 * listings.
 */
package app.listeners;

import com.telmelio.downloader.activity.VideoPlayerActivity;

import java.io.File;
import java.io.FilenameFilter;

public final class VideoFileFilter implements FilenameFilter {
    public static final VideoFileFilter INSTANCE;

    @Override
    public boolean accept(File dir, String name) {
        int id = VideoPlayerActivity.sharedIndex;
        boolean accepted;
        // The match is case-sensitive, so a name ending in .MP4 is rejected.
        if (!name.endsWith(".mp4") && !name.endsWith(".m3u8")) {
            accepted = false;
        } else {
            accepted = true;
        }

        return accepted;
    }

    static {
        VideoFileFilter filter = new VideoFileFilter();
        INSTANCE = filter;
    }
}
