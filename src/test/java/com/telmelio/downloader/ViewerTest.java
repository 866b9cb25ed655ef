/*
 * Drives ImageViewerActivity over images saved in the images folder, and then CropImageActivity.
 * Native graphics mode makes Robolectric really draw, so alpha() can read pixels. Helpers open the
 * viewer at a file, find the current page by its tag, and give each action one second of
 * main-looper time. The tests cover paging and titles, zoom and rotation, fullscreen, delete with
 * its event, share, and the crop frame shapes.
 */
package com.telmelio.downloader;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.pinterestdownloder.videoforpinterest.R;
import com.telmelio.downloader.activity.CropImageActivity;
import com.telmelio.downloader.activity.ImageViewerActivity;
import com.telmelio.downloader.events.FilesChangedEvent;
import com.telmelio.downloader.libs.gestureLib.views.GestureImageView;

import app.ui.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static com.telmelio.downloader.TestSupport.swipe;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest {
    /**
     * An EventBus subscriber that counts each FilesChangedEvent delivered on the main thread; the
     * delete test registers it before opening the viewer and unregisters it in finally.
     */
    public static class Sub {
        int n;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(FilesChangedEvent e) {
            n++;
        }
    }

    static File save(String name) throws Exception {
        return TestSupport.save(AppUtils.getImagesDir(), name);
    }

    /**
     * Waits until pagerAdapter is set, then gives one more second of looper time before the checks
     * read pages or titles.
     */
    static ImageViewerActivity open(File f) throws Exception {
        ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class,
                new Intent().putExtra("imageUrl", f.getPath())).setup().get();
        TestSupport.await(() -> v.pagerAdapter != null);
        idle();
        return v;
    }

    /**
     * Each page view carries its index as its tag, so this returns the page currently shown.
     */
    static GestureImageView page(ImageViewerActivity v) {
        return (GestureImageView) v.viewPager.findViewWithTag(v.viewPager.getCurrentItem());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * findViewsWithText matches text that contains the given string, ignoring case; asserting
     * exactly one hit keeps "Zoom -" and "Zoom +" apart.
     */
    static View word(android.app.Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    /**
     * Renders the view into a bitmap of its own size; an alpha of 0 means nothing was drawn at
     * that point. The view must already have a size.
     */
    static int alpha(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, y));
    }

    /**
     * Three +50 swipes end on page 0 and cannot go further.
     */
    @Test // job 1: opens at the given image, a swipe turns pages, the title is the name without its last extension
    public void pagesThroughSavedImagesFromTheOpenedOne() throws Exception {
        save("a.jpg");
        File b = save("b.1.png");
        save("c.jpg");
        ImageViewerActivity v = open(b);
        assertEquals(b.getPath(), v.items.get(v.viewPager.getCurrentItem()).value);
        assertEquals("b.1", v.titleText.getText().toString());
        assertNotNull(page(v).getDrawable());
        for (int i = 0; i < 3; i++) swipe(v.viewPager, 50);
        assertEquals(0, v.viewPager.getCurrentItem());
        Set<String> titles = new HashSet<>();
        // The swipe sits in the loop's update, so titles are read on pages 0, 1 and 2, and the
        // third swipe finds no page after 2.
        for (int i = 0; i < 3; i++, swipe(v.viewPager, -50)) titles.add(v.titleText.getText().toString());
        assertEquals(Set.of("a", "b.1", "c"), titles);
        assertEquals(2, v.viewPager.getCurrentItem());
    }

    @Test // job 2: zoom about the centre (a press while animating is ignored), rotate snaps back; the drawing turns
    public void zoomAndRotateTransformTheImage() throws Exception {
        ImageViewerActivity v = open(save("a.jpg"));
        GestureImageView iv = page(v);
        word(v, "Zoom -").performClick();
        word(v, "Zoom -").performClick();
        idle();
        // On the 40x30 image, the centre (20, 15) stays fixed while (0, 0) moves to (5, 3.75),
        // which is a scale of 0.75 about the centre.
        float[] p = {20, 15, 0, 0};
        iv.getController().transform.getMatrix().mapPoints(p);
        assertArrayEquals(new float[]{20, 15, 20 - 20 * 0.75f, 15 - 15 * 0.75f}, p, 0.01f);
        word(v, "Zoom +").performClick();
        idle();
        // After Zoom +, (0, 0) maps back to (0, 0) within 0.02.
        p = new float[]{0, 0};
        iv.getController().transform.getMatrix().mapPoints(p);
        assertArrayEquals(new float[]{0, 0}, p, 0.02f);
        // Before rotating, the drawing covers (5, 235) and leaves (160, 90) empty; a turn of -90
        // degrees swaps the two.
        assertTrue(alpha(iv, 5, 235) > 0);
        assertEquals(0, alpha(iv, 160, 90));
        click(v, R.id.ivRotate);
        assertEquals(-90f, iv.getController().transform.rotation, 0f);
        assertEquals(0, alpha(iv, 5, 235));
        assertTrue(alpha(iv, 160, 90) > 0);
        // Turns the image 130 degrees about its centre, so it is off a right angle; the next two
        // presses still land on 90 and then 0.
        iv.getController().transform.rotate(130, 20, 15);
        click(v, R.id.ivRotate);
        assertEquals(90f, iv.getController().transform.rotation, 0f);
        click(v, R.id.ivRotate);
        assertEquals(0f, iv.getController().transform.rotation, 0f);
    }

    @Test // job 3: a tap toggles fullscreen and the bars fade with it
    public void tapTogglesFullscreenAndFadesBars() throws Exception {
        ImageViewerActivity v = open(save("a.jpg"));
        // The viewer opens in fullscreen with the top bar fully transparent.
        assertEquals(0f, v.topBar.getAlpha(), 0f);
        page(v).performClick();
        idle();
        assertTrue(v.isSystemUiVisible());
        assertEquals(1f, v.topBar.getAlpha(), 0f);
        assertEquals(1f, v.bottomBar.getAlpha(), 0f);
        page(v).performClick();
        idle();
        assertFalse(v.isSystemUiVisible());
        assertEquals(0f, v.topBar.getAlpha(), 0f);
        assertEquals(0f, v.bottomBar.getAlpha(), 0f);
    }

    @Test // job 4: delete asks; No keeps; Delete removes file and page (the title follows), posts the event, closes after the last
    public void deleteAsksThenRemovesAndClosesAfterLast() throws Exception {
        save("a.jpg");
        save("b.jpg");
        File[] f = AppUtils.getImagesDir().listFiles();
        // The two files are taken in the order listFiles gives, so either of them may be a.
        File a = f[0], b = f[1];
        Sub sub = new Sub();
        AppUtils.registerSubscriber(sub);
        try {
            ImageViewerActivity v = open(b);
            click(v, R.id.ivDelete);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Are you sure you want to delete picture?", shadowOf(d).getMessage().toString());
            d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(b.exists());
            assertEquals(2, v.items.size());
            assertEquals(0, sub.n);
            click(v, R.id.ivDelete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(b.exists());
            assertEquals(1, v.items.size());
            assertEquals(a.getPath(), v.items.get(0).value);
            assertEquals(a.getName().replace(".jpg", ""), v.titleText.getText().toString());
            assertNotNull(page(v).getDrawable());
            // Sub counts one event for each confirmed delete: 0 after No, 1 here, and 2 after the
            // last file, when the viewer finishes.
            assertEquals(1, sub.n);
            assertFalse(v.isFinishing());
            click(v, R.id.ivDelete);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(a.exists());
            assertEquals(2, sub.n);
            assertTrue(v.isFinishing());
        } finally {
            AppUtils.unregisterSubscriber(sub);
        }
    }

    @Test // job 5: share opens the chooser with the file; back leaves
    public void shareOpensChooserAndBackLeaves() throws Exception {
        File a = save("a.jpg");
        ImageViewerActivity v = open(a);
        click(v, R.id.ivShare);
        Intent chooser = shadowOf(v).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the end of the Uri path is compared with the file path.
        assertTrue(uri.getPath().endsWith(a.getPath()));
        click(v, R.id.ivBack);
        assertTrue(v.isFinishing());
    }

    @Test // job 6: crop opens with the file; the shape buttons change the frame, grid steps its lines; cancel leaves
    public void cropScreenFrameShapesGridAndCancel() throws Exception {
        File a = save("a.jpg");
        ImageViewerActivity v = open(a);
        click(v, R.id.ivCrop);
        // Robolectric only records the crop request (code 566), so the test builds
        // CropImageActivity from the recorded intent.
        ShadowActivity.IntentForResult r = shadowOf(v).getNextStartedActivityForResult();
        assertEquals(566, r.requestCode);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, r.intent).setup().get();
        idle();
        assertEquals(CropImageActivity.class.getName(), r.intent.getComponent().getClassName());
        assertNotNull(c.imageViewer.getDrawable());
        View f = c.cropArea; // image fitted at 0..320 x 115..355; outside the frame is dimmed
        // Points are sampled on the dim overlay: alpha 0 means inside the frame. 16:9 makes the
        // frame 320 by 180, centred on y 235, so it spans 145 to 325 and y 130 turns dim. A square
        // frame spans x 40 to 280, so (20, 235) dims and (45, 120) is inside. A circle of radius
        // 120 around (160, 235) leaves (45, 120), about 163 away, dim, and (100, 210) inside.
        assertEquals(0, alpha(f, 160, 130));
        assertTrue(alpha(f, 160, 100) > 0);
        click(c, R.id.ivCrop16By9);
        assertTrue(alpha(f, 160, 130) > 0);
        assertEquals(0, alpha(f, 20, 235));
        click(c, R.id.ivCrop16By16);
        assertTrue(alpha(f, 20, 235) > 0);
        assertEquals(0, alpha(f, 45, 120));
        click(c, R.id.ivCircle);
        assertTrue(alpha(f, 45, 120) > 0);
        assertEquals(0, alpha(f, 100, 210));
        click(c, R.id.ivReset);
        assertEquals(0, alpha(f, 20, 235));
        assertEquals(0, alpha(f, 160, 200));
        // A grid line is drawn over (160, 200), and a second press removes it.
        click(c, R.id.ivGrid);
        assertTrue(alpha(f, 160, 200) > 0);
        click(c, R.id.ivGrid);
        assertEquals(0, alpha(f, 160, 200));
        click(c, R.id.ivCancel);
        assertTrue(c.isFinishing());
    }
}
