/*
 * Builds MainActivity under Robolectric and checks the first screen: the application singleton,
 * the visible toolbar with the selection toolbar gone, pager page 0 with its list shown, and the
 * bottom bar with its Pinterest button.
 */
package com.telmelio.downloader;

import android.view.View;
import android.widget.TextView;

import com.pinterestdownloder.videoforpinterest.R;
import com.telmelio.downloader.activity.MainActivity;
import com.telmelio.downloader.other.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void mainScreenShowsToolbarImagesTabAndBottomBar() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten rounds of a 10 ms sleep and a main-looper idle let posted results reach the views
        // before anything is checked.
        TestSupport.settle();
        // The singleton must be the same application object that Robolectric created, not another
        // copy.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.instance);
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertEquals(View.GONE, activity.selectionToolbar.getVisibility());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.viewPager.findViewById(R.id.recycleView).isShown());
        assertTrue(activity.findViewById(R.id.bottomBar).isShown());
        TextView pinterest = activity.findViewById(R.id.fbPintRest);
        assertTrue(pinterest.isShown());
        assertEquals("Pinterest", pinterest.getText().toString());
    }
}
