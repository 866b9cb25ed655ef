/*
 * Switches the main activity's pager back to its first page when the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.telmelio.downloader.activity.MainActivity;

public final class ShowFirstPageClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowFirstPageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
    }
}
