/*
 * Runs DownloadActivity and MainActivity against a site that is started fresh before each test and
 * stopped after it. Each test then checks the saved files, the Prefs counters, the analytics log
 * lines and the latest toast. Counters are read before acting and compared relatively, and most
 * tests wait via TestSupport until the download screen is finishing.
 */
package com.telmelio.downloader;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.pinterestdownloder.videoforpinterest.R;
import com.telmelio.downloader.activity.DownloadActivity;
import com.telmelio.downloader.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ui.AppUtils;
import app.ui.Prefs;
import site.PinSite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File media;
    private PinSite site;
    private String base;

    @Before
    public void startSite() throws Exception {
        (media = new File(app.getCacheDir(), "pins")).mkdirs();
        // Each test gets a fresh folder holding cat.jpg and clip.mp4, and the site is built on
        // that folder.
        TestSupport.save(media, "cat.jpg");
        TestSupport.save(media, "clip.mp4");
        // base is built from the port the site reports after start, not from this argument.
        site = new PinSite(media, 0);
        site.start();
        base = "http://127.0.0.1:" + site.port();
    }

    @After
    public void stopSite() {
        site.stop();
    }

    private DownloadActivity start(Intent intent) {
        DownloadActivity a = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        // Runs 100 ms of main-looper time so that setup work posted by the activity happens before
        // callers inspect it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    private DownloadActivity download(String url) throws Exception {
        DownloadActivity a = start(new Intent(app, DownloadActivity.class).putExtra("url", url));
        // Blocks until the activity has closed itself, which marks the end of a download attempt.
        TestSupport.await(a::isFinishing);
        return a;
    }

    private void copy(String text) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    private static int count(File dir) {
        // Throws if dir is not a readable directory, since list() then returns null.
        return dir.list().length;
    }

    private static boolean logged(String event, String part) {
        // Robolectric captures Log output. A match needs the event name at the start of the
        // message and the part anywhere in it.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event) && l.msg.contains(part));
    }

    @Test
    public void videoPinFromUrlExtraIsSavedCountedAndLogged() throws Exception {
        // Read first because counts persist in Prefs; e.g. from 3 the test expects 4 and a log
        // with success_count=4.
        int before = Prefs.getInt("successCount", 0);
        download(base + "/pin/clip/");
        File[] saved = AppUtils.getVideosDir().listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(media, "clip.mp4").toPath()), Files.readAllBytes(saved[0].toPath()));
        assertEquals(0, count(AppUtils.getImagesDir()));
        assertEquals(before + 1, Prefs.getInt("successCount", 0));
        assertTrue(logged("download_success", "success_count=" + (before + 1)));
        assertEquals("Downloaded successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noLinkAnywhereAsksToCopyOneAndCloses() throws Exception {
        DownloadActivity a = start(new Intent(app, DownloadActivity.class));
        assertEquals("Please copy link first", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unreadablePageOrFileCountsAndLogsFailure() throws Exception {
        int fails = Prefs.getInt("failCount", 0);
        // The first failure goes through the site. The second goes through a local page whose
        // image link points at a missing file.
        download(base + "/pin/nothing/");
        assertEquals(fails + 1, Prefs.getInt("failCount", 0));
        assertTrue(logged("download_fail", "fail_count=" + (fails + 1)));
        assertEquals("Download failed, please check the link", ShadowToast.getTextOfLatestToast());
        File page = new File(media, "gone.html");
        Files.writeString(page.toPath(), "<meta property=\"og:image\" content=\"" + base + "/media/gone.jpg\">");
        download(page.toURI().toString());
        assertEquals(fails + 2, Prefs.getInt("failCount", 0));
        assertEquals(0, count(AppUtils.getImagesDir()));
    }

    @Test // cancel while the video is coming: the copy stops, no file stays, nothing is counted
    public void cancelStopsCopyLeavesNoFileAndCloses() throws Exception {
        int before = Prefs.getInt("successCount", 0);
        CountDownLatch cancelled = new CountDownLatch(1);
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Pin paths get a page whose og:video points back at this server. Any other path gets 1000
        // bytes and then stalls until the latch is released or 5 s pass, so the download is caught
        // mid-copy.
        slow.createContext("/", x -> {
            // Length 0 tells HttpServer the body length is unknown, so the body is sent in chunks.
            x.sendResponseHeaders(200, 0);
            try (OutputStream out = x.getResponseBody()) {
                if (x.getRequestURI().getPath().startsWith("/pin/")) {
                    out.write(("<meta property=\"og:video\" content=\"http://127.0.0.1:" + slow.getAddress().getPort() + "/v.mp4\">").getBytes());
                } else {
                    out.write(new byte[1000]);
                    out.flush();
                    cancelled.await(5, TimeUnit.SECONDS);
                    out.write(new byte[1000]);
                }
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interrupt is wrapped.
                throw new IOException(e);
            }
        });
        slow.start();
        try {
            DownloadActivity a = start(new Intent(app, DownloadActivity.class).putExtra("url", "http://127.0.0.1:" + slow.getAddress().getPort() + "/pin/"));
            // A partly written file showing up proves the copy has begun.
            TestSupport.await(() -> count(AppUtils.getVideosDir()) == 1);
            a.findViewById(R.id.btCancel).performClick();
            assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing() && a.disposable.isDisposed());
            // Releasing the latch lets the stalled response finish, so the partial file's removal
            // can be checked.
            cancelled.countDown();
            TestSupport.await(() -> count(AppUtils.getVideosDir()) == 0);
            TestSupport.settle();
            // After everything settles, no success is counted and no later toast has replaced
            // Cancelled.
            assertEquals(before, Prefs.getInt("successCount", 0));
            assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void copiedLinkOpensDownloadScreenWithIt() {
        // The application's clipboard watcher picks the link out of the surrounding text.
        copy("look at this " + base + "/pin/cat/");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "/pin/cat/", next.getStringExtra("url"));
    }

    @Test
    public void toolbarDownloadReadsClipboardAndGalleryReloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Gallery rows are the children of the first child of the recycleView found in the pager;
        // none exist before any download.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.viewPager.findViewById(R.id.recycleView)).getChildAt(0);
        assertEquals(0, rows.getChildCount());
        copy(base + "/pin/cat/");
        // Drops the download screen that the copy itself launched, so only the toolbar's start is
        // looked at.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(((android.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_download, 0));
        Intent next = shadowOf(main).getNextStartedActivity();
        // With no url extra, the download screen has to read the link from the clipboard.
        assertNull(next.getStringExtra("url"));
        TestSupport.await(start(next)::isFinishing);
        assertEquals(1, count(AppUtils.getImagesDir()));
        TestSupport.await(() -> rows.getChildCount() == 1);
    }

    @Test
    public void clipboardUrlIsFirstValidLinkInText() {
        assertNull(AppUtils.getClipboardUrl(app));
        copy("no link here");
        assertNull(AppUtils.getClipboardUrl(app));
        copy("see " + base.substring(7) + "/pin/a or " + base + "/pin/b and " + base + "/pin/c");
        assertEquals(base + "/pin/b", AppUtils.getClipboardUrl(app));
    }

    @Test // rule: a video that is neither .mp4 nor .m3u8 gives way to the page's image
    public void otherVideoTypeFallsBackToImage() throws Exception {
        File page = new File(media, "webm.html");
        Files.writeString(page.toPath(), "<meta property=\"og:video\" content=\"" + base + "/media/clip.webm\">"
                + "<meta property=\"og:image\" content=\"" + base + "/media/cat.jpg\">");
        download(page.toURI().toString());
        // The webm video is not saved; the image is.
        assertEquals(0, count(AppUtils.getVideosDir()));
        assertEquals(1, count(AppUtils.getImagesDir()));
    }
}
