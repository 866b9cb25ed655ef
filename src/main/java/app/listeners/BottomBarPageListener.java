/*
 * On each page change in the main pager, switches off any active selection mode and slides the
 * bottom app bar back into view.
 */
package app.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.telmelio.downloader.activity.MainActivity;

import app.menu.SelectionCallback;

public class BottomBarPageListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;
    public final BottomAppBar bar;

    @Override
    public void onPageSelected(int position) {
        SelectionCallback.ActionCallback actionCallback = this.activity.selectionCallback;
        // The null check covers the case where no selection callback exists yet, and only an
        // active one is switched off.
        if (actionCallback != null && actionCallback.isActive()) {
            this.activity.selectionCallback.setActive(false);
        }
        // Runs on every page change, so the bar reappears even if it had been slid away.
        bar.getBehavior().slideUp(bar);
    }

    public BottomBarPageListener(MainActivity mainActivity, BottomAppBar bottomAppBar) {
        this.activity = mainActivity;
        this.bar = bottomAppBar;
    }
}
