/*
 * Checks MainActivity's gallery pages, selection toolbar, sharing, deleting, viewers, ads and
 * event-bus helpers through its views. Each test saves dummy files into the image and video
 * folders before the activity is built, so the first load sees them. Helpers find shown views by
 * id, press toolbar items and read started intents and toasts. The controller kept in ctl is
 * destroyed after each test.
 */
package com.telmelio.downloader;

import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.google.android.gms.ads.AdView;
import com.pinterestdownloder.videoforpinterest.R;
import com.telmelio.downloader.activity.*;
import com.telmelio.downloader.events.FilesChangedEvent;

import org.junit.*;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.*;

import static app.ui.AppUtils.*;
import static com.telmelio.downloader.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    ActivityController<MainActivity> ctl;
    MainActivity a;
    ViewGroup bar;
    int n;

    void start(int images, int videos) throws Exception {
        for (int i = 0; i < images; i++) save(getImagesDir(), "i" + i + ".jpg");
        for (int i = 0; i < videos; i++) save(getVideosDir(), "v" + i + ".mp4");
        a = (ctl = Robolectric.buildActivity(MainActivity.class).setup()).get();
        bar = a.findViewById(R.id.bottomBar);
        settle();
    }

    @After
    public void end() { ctl.destroy(); }

    List<View> find(View v, int id, List<View> out) {
        // Collects shown views only, so a hidden placeholder does not count as present.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), id, out);
        return out;
    }

    List<View> cards() { return find(a.viewPager, R.id.cvCard, new ArrayList<>()); }

    boolean noItems() { return !find(a.viewPager, R.id.llNoItems, new ArrayList<>()).isEmpty(); }

    void nav(ViewGroup t) { // the toolbar's navigation button
        // Clicks every ImageButton child; the tests rely on the navigation button being the
        // toolbar's only one.
        for (int i = 0; i < t.getChildCount(); i++) if (t.getChildAt(i) instanceof ImageButton b) b.performClick();
    }

    void menu(int id) throws Exception {
        // Videos and settings live on the bottom bar and switch pages, so they need a settle;
        // every other id goes to the selection toolbar.
        boolean b = id == R.id.action_videos || id == R.id.action_settings;
        (b ? (Toolbar) bar : a.selectionToolbar).getMenu().performIdentifierAction(id, 0);
        if (b) settle();
    }

    void is(String t) { assertEquals(t, a.selectionToolbar.getTitle().toString()); }

    /**
     * Sharing goes through a chooser, whose wrapped intent sits in EXTRA_INTENT.
     */
    Intent shared() { return shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT); }

    void opened(Class<?> c, String key, String f) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Class and extra are joined so one assertion checks both, e.g. the viewer class name
        // followed by the i0.jpg path.
        assertEquals(c.getName() + f, i.getComponent().getClassName() + i.getStringExtra(key));
    }

    int[] at(View v) { int[] p = new int[2]; v.getLocationInWindow(p); return p; }

    boolean toast(String t) { return t.equals(ShadowToast.getTextOfLatestToast()); }

    void post() { EventBus.getDefault().post(new FilesChangedEvent()); }

    @Test // job 0: the bottom bar and a swipe switch pages; a swipe ends selection, the new page takes the menu
    public void bottomBarAndSwipeSwitchPages() throws Exception {
        start(2, 1);
        menu(R.id.action_videos);
        assertEquals(1, a.viewPager.getCurrentItem());
        menu(R.id.action_settings);
        assertEquals(2, a.viewPager.getCurrentItem());
        nav(bar);
        assertEquals(0, a.viewPager.getCurrentItem());
        cards().get(0).performLongClick();
        // The swipe leaves selection mode. Selecting all on the videos page then gives 1/1, so the
        // menu acts on that page's one video.
        swipe(a.viewPager, -50);
        assertEquals(1, a.viewPager.getCurrentItem());
        assertFalse(a.selectionToolbar.isShown());
        cards().get(0).performLongClick();
        menu(R.id.action_select_all);
        is("1/1");
    }

    @Test // jobs 1 and 6
    public void gridsNoItemsAndReload() throws Exception {
        start(4, 0);
        // A non-media file must not show up as a card.
        save(getImagesDir(), "notes.txt");
        List<View> c = cards();
        assertEquals(4, c.size());
        int[] p0 = at(c.get(0)), p2 = at(c.get(2)), p3 = at(c.get(3));
        // Cards 0 and 2 share a row with 2 further right, and card 3 starts the next row at card
        // 0's x, so the grid has three columns.
        assertTrue(p0[1] == p2[1] && p2[0] > p0[0] && p3[1] > p0[1] && p3[0] == p0[0]);
        assertNotNull(c.get(0).<ImageView>findViewById(R.id.ivImage).getDrawable());
        menu(R.id.action_videos);
        assertTrue(noItems());
        save(getVideosDir(), "new.mp4");
        save(getImagesDir(), "new.png");
        // The event makes both pages reload: videos shows the new clip, and images later shows its
        // 4 files plus new.png.
        post();
        await(() -> cards().size() == 1);
        assertTrue(cards().get(0).findViewById(R.id.ivVideoIcon).isShown());
        assertFalse(noItems());
        nav(bar);
        assertEquals(5, cards().size());
    }

    @Test // job 2
    public void selectionMode() throws Exception {
        start(5, 0);
        List<View> c = cards();
        // A long click opens selection without selecting anything. Clicks on cards 1 and 3 give
        // 2/5, and clicking 1 again gives 1/5.
        c.get(0).performLongClick();
        assertTrue(a.selectionToolbar.isShown());
        c.get(1).performClick();
        c.get(3).performClick();
        is("2/5");
        assertTrue(c.get(1).findViewById(R.id.flSelect).isShown());
        c.get(1).performClick();
        is("1/5");
        // Select all toggles: first all five, then none.
        menu(R.id.action_select_all);
        is("5/5");
        menu(R.id.action_select_all);
        is("0/5");
        // Selection ends through the navigation button, a page switch or back.
        nav(a.selectionToolbar);
        assertFalse(a.selectionToolbar.isShown());
        c.get(0).performLongClick();
        menu(R.id.action_videos);
        assertFalse(a.selectionToolbar.isShown());
        nav(bar);
        c.get(0).performLongClick();
        a.onBackPressed();
        assertFalse(a.selectionToolbar.isShown());
    }

    @Test // job 3, images
    public void shareAndDeleteImages() throws Exception {
        start(4, 0);
        List<View> c = cards();
        // Cards 0 and 1 are shared, so there are two uris; the second resolves to image/jpeg.
        c.get(0).performLongClick();
        c.get(0).performClick();
        c.get(1).performClick();
        menu(R.id.action_share);
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE + " image/*", send.getAction() + " " + send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("image/jpeg", a.getContentResolver().getType(uris.get(1)));
        c.get(0).performLongClick();
        c.get(2).performClick();
        c.get(3).performClick();
        // Deleting cards 2 and 3 of four leaves two files and two cards.
        menu(R.id.action_delete);
        await(() -> toast("Picture(s) successfully deleted") && cards().size() == 2);
        assertEquals(2, getImagesDir().list().length);
    }

    @Test // jobs 3 (videos), 4
    public void videosPageDeletesVideosOnly() throws Exception {
        start(2, 3);
        menu(R.id.action_videos);
        cards().get(0).performLongClick();
        menu(R.id.action_select_all);
        menu(R.id.action_delete);
        // Deleting everything on the videos page leaves both images.
        await(() -> toast("Video(s) successfully deleted") && cards().isEmpty());
        assertEquals(0, getVideosDir().list().length);
        assertEquals(2, getImagesDir().list().length);
    }

    @Test // job 5
    public void tapOpensViewerOrPlayer() throws Exception {
        start(1, 1);
        cards().get(0).performClick();
        opened(ImageViewerActivity.class, "imageUrl", getImagesDir() + "/i0.jpg");
        menu(R.id.action_videos);
        cards().get(0).performClick();
        opened(VideoPlayerActivity.class, "videoUrl", getVideosDir() + "/v0.mp4");
    }

    @Test // job 7
    public void bannerAndInterstitialAds() throws Exception {
        start(1, 0);
        ViewGroup ad = a.findViewById(R.id.adLayout);
        assertTrue(ad.isShown() && ad.getChildAt(0) instanceof AdView);
        cards().get(0).performLongClick();
        // Leaving selection shows the interstitial exactly once.
        nav(a.selectionToolbar);
        assertEquals(1, a.interstitial.shownCount);
    }

    @Subscribe
    public void on() { n++; }

    @Test // rule: needs @Subscribe methods; repeat ignored; unregister stops delivery
    public void subscriberRegistration() throws Exception {
        start(0, 0);
        // An object without @Subscribe methods is rejected. Registering this twice still gives one
        // delivery, and none arrives after unregistering, so n ends at 1.
        assertThrows(EventBusException.class, () -> registerSubscriber(new Object()));
        registerSubscriber(this);
        registerSubscriber(this);
        post();
        unregisterSubscriber(this);
        post();
        assertEquals(1, n);
    }

    @Test // rule: sharing nothing sends no stream
    public void shareNoneHasNoStream() throws Exception {
        start(0, 0);
        // An empty selection map still starts a share, just with no stream extra.
        shareFiles(a, new HashMap<>(), true);
        assertNull(shared().getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
