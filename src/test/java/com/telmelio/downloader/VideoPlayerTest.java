/*
 * Opens VideoPlayerActivity with a videoUrl extra and checks that it pages through the videos
 * folder. Only the page on screen plays, and the extra follows the current page. A no-items text
 * shows when there is nothing to play. The same file also checks the extension filters for videos
 * and images.
 */
package com.telmelio.downloader;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.telmelio.downloader.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import app.listeners.ImageFileFilter;
import app.listeners.VideoFileFilter;
import app.ui.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    ActivityController<VideoPlayerActivity> ctl;

    /**
     * await tries up to 200 times, each time sleeping 10 ms and idling the main looper, until a
     * page exists or the empty text shows. ctl keeps the controller so the caller can destroy the
     * activity later.
     */
    VideoPlayerActivity open(String url) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("videoUrl", url);
        VideoPlayerActivity a = (ctl = Robolectric.buildActivity(VideoPlayerActivity.class, i).setup()).get();
        TestSupport.await(() -> a.viewPager.getChildCount() > 0 || a.noItemsText.isShown());
        return a;
    }

    /**
     * Pages are tagged with their index; the assertion fails unless that page's VideoView is on
     * screen.
     */
    ShadowVideoView shown(VideoPlayerActivity a, int page) {
        VideoView v = a.viewPager.findViewWithTag(page);
        assertTrue(v.isShown());
        return shadowOf(v);
    }

    @Test // job: opens at the tapped video, plays the page on screen, swiping plays the new one and notes it
    public void pagesThroughSavedVideosPlayingTheOneOnScreen() throws Exception {
        for (String n : new String[]{"a.mp4", "b.mp4", "c.m3u8"}) TestSupport.save(AppUtils.getVideosDir(), n);
        // Paths are read back from listFiles, so the test follows the folder's own order rather
        // than a, b, c.
        File[] files = AppUtils.getVideosDir().listFiles();
        VideoPlayerActivity a = open(files[1].getPath());
        assertEquals(3, a.videos.size());
        assertEquals(1, a.viewPager.getCurrentItem());
        assertEquals(files[1].getPath(), shown(a, 1).getVideoPath());
        assertEquals(ShadowVideoView.START, shown(a, 1).getCurrentVideoState());
        assertEquals(View.GONE, a.noItemsText.getVisibility());
        // -50 drags 150 px to the left, turning from page 1 to page 2. The new page starts, the
        // old one is paused, and the intent extra is updated to the new path.
        TestSupport.swipe(a.viewPager, -50);
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(files[2].getPath(), shown(a, 2).getVideoPath());
        assertEquals(ShadowVideoView.START, shown(a, 2).getCurrentVideoState());
        assertEquals(ShadowVideoView.PAUSE, shadowOf((VideoView) a.viewPager.findViewWithTag(1)).getCurrentVideoState());
        assertEquals(files[2].getPath(), a.getIntent().getStringExtra("videoUrl"));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test // an empty folder, or one that cannot be listed, shows the no-items text
    public void emptyOrUnreadableFolderShowsNoItems() throws Exception {
        VideoPlayerActivity a = open(null);
        assertEquals(View.VISIBLE, a.noItemsText.getVisibility());
        assertTrue(a.videos.isEmpty());
        // The first activity is destroyed before the folder is replaced by a plain file, which
        // cannot be listed as a folder.
        ctl.destroy();
        File dir = AppUtils.getVideosDir();
        assertTrue(dir.delete() && dir.createNewFile());
        assertEquals(View.VISIBLE, open(null).noItemsText.getVisibility());
    }

    @Test // rule: only lower-case video / image extensions are accepted
    public void fileFiltersMatchExtensionsCaseSensitively() {
        // Rejecting a bare mp4 and x.mp4.part shows that a match needs a dot and must sit at the
        // very end of the name.
        for (String n : new String[]{"x.mp4", "x.m3u8"}) assertTrue(VideoFileFilter.INSTANCE.accept(null, n));
        for (String n : new String[]{"x.MP4", "x.jpg", "mp4", "x.mp4.part"}) assertFalse(VideoFileFilter.INSTANCE.accept(null, n));
        for (String n : new String[]{"x.jpg", "x.jpeg", "x.png"}) assertTrue(ImageFileFilter.INSTANCE.accept(null, n));
        for (String n : new String[]{"x.JPG", "x.PNG", "x.gif", "x.mp4"}) assertFalse(ImageFileFilter.INSTANCE.accept(null, n));
    }
}
