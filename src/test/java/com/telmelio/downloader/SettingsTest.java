/*
 * Drives MainActivity's settings page (pager index 2), its side menu, its Pinterest button and its
 * back handling, plus HowToUseActivity's arrows. The controller and activity fields are shared
 * state: settings() sets them, and click, text, next and navButton all read them, so each test
 * builds the activity before it uses a helper. Prefs are wiped before and after every test, so a
 * saved night mode or theme index cannot carry into the next test.
 */
package com.telmelio.downloader;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pinterestdownloder.videoforpinterest.R;
import com.telmelio.downloader.activity.HowToUseActivity;
import com.telmelio.downloader.activity.MainActivity;
import com.telmelio.downloader.libs.navigation.NavigationLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ui.AppUtils;
import app.ui.Prefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Set by settings(), or directly in backClosesMenuThenStepsBack; recreate and the theme
     * rebuild make controller.get() differ from activity.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * The single method runs both as setup and as teardown; when Prefs.prefs is null there is
     * nothing to clear.
     */
    @Before
    @After
    public void clearPrefs() {
        if (Prefs.prefs != null) Prefs.prefs.edit().clear().commit();
    }

    /**
     * Settling runs before the page change, and index 2 is the page whose row ids the helpers
     * below look up.
     */
    MainActivity settings() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TestSupport.settle();
        activity.viewPager.setCurrentItem(2);
        return activity;
    }

    /**
     * Looks inside the pager only, so settings() must have run; an id that is not found gives
     * null, and the click then fails.
     */
    void click(int id) {
        activity.viewPager.findViewById(id).performClick();
    }

    /**
     * Robolectric hands each started intent back once, in order, so every call takes the next one,
     * or null when none is left.
     */
    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    String text(int id) {
        return ((TextView) activity.viewPager.findViewById(id)).getText().toString();
    }

    /**
     * With resolveRefs true, v.data holds the colour value itself, which the tests compare against
     * parsed hex strings.
     */
    int primary(MainActivity a) {
        TypedValue v = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.colorPrimary, v, true);
        return v.data;
    }

    /**
     * The default value 2 shows as Auto. Item 0 (Night) stores 0 under nightMode and sets
     * UiModeManager to night mode, and a recreated activity shows Night again.
     */
    @Test
    public void nightModeChoiceIsSavedAppliedAndShown() throws Exception {
        settings();
        assertEquals("Auto", text(R.id.tvNightModeStatus));
        click(R.id.llNightMode);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[]{"Night", "Day", "Auto"}, shadowOf(d).getItems());
        shadowOf(d).clickOnItem(0);
        assertEquals(0, Prefs.getInt("nightMode", 2));
        UiModeManager ui = activity.getSystemService(UiModeManager.class);
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(ui).getApplicationNightMode());
        // recreate gives a new instance, so the field is replaced and the pager has to be moved to
        // settings again.
        activity = controller.recreate().get();
        activity.viewPager.setCurrentItem(2);
        assertEquals("Night", text(R.id.tvNightModeStatus));
    }

    /**
     * The default primary is #F44336 and the tick starts pinned to tile 1. Tapping tile 5 pins it
     * to tile 5 by bottomToBottom. OK stores index 4, so tiles count from 1 and indices from 0.
     */
    @Test
    public void themeDialogMovesTickAndOkRebuildsInChosenTheme() throws Exception {
        settings();
        assertEquals(Color.parseColor("#F44336"), primary(activity));
        click(R.id.llTheme);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View tick = d.findViewById(R.id.ivTick);
        assertEquals(R.id.ivTheme1, ((ConstraintLayout.LayoutParams) tick.getLayoutParams()).topToTop);
        d.findViewById(R.id.ivTheme5).performClick();
        assertEquals(R.id.ivTheme5, ((ConstraintLayout.LayoutParams) tick.getLayoutParams()).bottomToBottom);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The stored index is checked after one idle; the rebuilt activity only shows up after a
        // further 500 ms of looper time.
        ShadowLooper.idleMainLooper();
        assertEquals(4, Prefs.getInt("appThemeIndex", 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        MainActivity rebuilt = controller.get();
        assertNotSame(activity, rebuilt);
        assertEquals(Color.parseColor(AppUtils.themes.get(4).colorHex), primary(rebuilt));
    }

    /**
     * The -1 default shows that no appThemeIndex was written: not by Cancel after tile 3, and not
     * by OK on tile 1, the current theme. The activity also stays the same instance.
     */
    @Test
    public void themeCancelOrSameTileChangesNothing() throws Exception {
        settings();
        click(R.id.llTheme);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.ivTheme3).performClick();
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        click(R.id.llTheme);
        d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.ivTheme1).performClick();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertSame(activity, controller.get());
        assertEquals(-1, Prefs.getInt("appThemeIndex", -1));
    }

    /**
     * Share puts ACTION_SEND inside the started intent's EXTRA_INTENT, with text ending in
     * id=<package>. Rate asks first, and only its positive button opens the Play Store. Mail,
     * Policy and How to use each start one intent, which next() reads in turn.
     */
    @Test
    public void settingsRowsShareRateMailPolicyHowToUseAndVersion() throws Exception {
        settings();
        assertEquals("5.0", text(R.id.tvVersion));
        click(R.id.llShare);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        click(R.id.llRate);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = next();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(activity.getPackageName(), store.getData().getQueryParameter("id"));
        // Checks that a rate_event line was logged under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("rate_event")));
        click(R.id.llMailUs);
        assertEquals("mailto:support@example.com", next().getDataString());
        click(R.id.llPolicy);
        assertEquals("https://example.com/privacy", next().getDataString());
        click(R.id.llHowToUse);
        assertEquals(HowToUseActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Left from page 0 wraps to page 2, right from 2 wraps back to 0, and right again goes to 1.
     */
    @Test
    public void howToUseArrowsWrapAtBothEnds() {
        HowToUseActivity a = Robolectric.buildActivity(HowToUseActivity.class).setup().get();
        a.findViewById(R.id.ivLeft).performClick();
        assertEquals(2, a.viewPager.getCurrentItem());
        a.findViewById(R.id.ivRight).performClick();
        assertEquals(0, a.viewPager.getCurrentItem());
        a.findViewById(R.id.ivRight).performClick();
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    /**
     * Returns the toolbar's first ImageButton child, which the tests click as the menu button.
     */
    View navButton() {
        ViewGroup bar = activity.findViewById(R.id.toolbar);
        for (int i = 0; ; i++) if (bar.getChildAt(i) instanceof ImageButton) return bar.getChildAt(i);
    }

    /**
     * The child at index 2 of the NavigationLayout is the part that slides: it moves right when
     * the menu opens and returns to 0 when an item is tapped. Each step waits one second of looper
     * time so the slide can finish.
     */
    @Test
    public void sideMenuOpensFromMenuButtonAndItsItemsCloseIt() throws Exception {
        settings();
        NavigationLayout nav = (NavigationLayout) activity.slidingNav;
        View content = nav.getChildAt(2);
        for (int item : new int[]{R.id.llMailUs, R.id.llRate, R.id.llShare, R.id.llPolicy}) {
            navButton().performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(nav.isOpen && content.getTranslationX() > 0);
            nav.findViewById(item).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(nav.isOpen);
            assertEquals(0f, content.getTranslationX(), 0f);
        }
    }

    /**
     * With nothing installed, a dialog appears and no intent starts, and its positive button
     * targets com.pinterest. With com.pinterest.twa installed, the click targets that id. With
     * com.pinterest installed too, the click goes straight to the Play Store and shows no new
     * dialog.
     */
    @Test
    public void pinterestButtonOpensStoreOrOffersInstall() throws Exception {
        settings();
        View fab = activity.findViewById(R.id.fbPintRest);
        fab.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App not installed", shadowOf(d).getTitle());
        assertNull(next());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.pinterest", next().getData().getQueryParameter("id"));
        PackageInfo lite = new PackageInfo();
        lite.packageName = "com.pinterest.twa";
        shadowOf(activity.getPackageManager()).installPackage(lite);
        fab.performClick();
        assertEquals("com.pinterest.twa", next().getData().getQueryParameter("id"));
        PackageInfo app = new PackageInfo();
        app.packageName = "com.pinterest";
        shadowOf(activity.getPackageManager()).installPackage(app);
        fab.performClick();
        Intent store = next();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("com.pinterest", store.getData().getQueryParameter("id"));
        assertSame(d, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test // job 6: back closes an open menu; then it ends selection, returns from Videos, leaves
    public void backClosesMenuThenStepsBack() throws Exception {
        // The image is saved before the activity is built, so page 0 has a card to long-press into
        // selection mode.
        TestSupport.save(AppUtils.getImagesDir(), "back.jpg");
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        TestSupport.settle();
        NavigationLayout nav = (NavigationLayout) activity.slidingNav;
        // The menu is opened first, so the first back press has an open menu to close.
        navButton().performClick();
        activity.onBackPressed();
        assertFalse(nav.isOpen);
        assertFalse(activity.isFinishing());
        activity.viewPager.findViewById(R.id.cvCard).performLongClick();
        activity.onBackPressed();
        assertFalse(nav.isOpen);
        assertFalse(activity.selectionToolbar.isShown());
        activity.viewPager.setCurrentItem(1);
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
