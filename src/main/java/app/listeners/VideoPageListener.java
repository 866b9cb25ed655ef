/*
 * Keeps the player activity's intent pointing at the video on the selected page by rewriting its
 * videoUrl extra on each page change.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.telmelio.downloader.activity.VideoPlayerActivity;

import app.model.CaptionHolder;

import java.util.List;

public class VideoPageListener extends ViewPager2.OnPageChangeCallback {
    public final VideoPlayerActivity activity;
    public final List<CaptionHolder> videos;

    @Override
    public void onPageSelected(int position) {
        // position indexes the list given at construction, so that list must follow the pager's
        // adapter order; later reads of the intent see the new url.
        this.activity.getIntent().putExtra("videoUrl", this.videos.get(position).value);
    }

    public VideoPageListener(VideoPlayerActivity videoPlayerActivity, List<CaptionHolder> list) {
        this.activity = videoPlayerActivity;
        this.videos = list;
    }
}
