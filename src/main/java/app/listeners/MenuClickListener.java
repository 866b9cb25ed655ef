/*
 * Handles clicks on the side navigation entries by closing the sliding menu if one exists and then
 * running the share, rate, mail or policy action that matches the clicked view's id.
 */
package app.listeners;

import android.view.View;

import app.common.AppActions;
import com.telmelio.downloader.libs.navigation.NavigationLayout;
import com.telmelio.downloader.libs.navigation.NavigationMenu;

import com.telmelio.downloader.activity.MainActivity;
import com.pinterestdownloder.videoforpinterest.R;

public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NavigationMenu slidingNav = this.activity.slidingNav;
        // The menu may not be set up, so the close is skipped when it is null.
        if (slidingNav != null) {
            ((NavigationLayout) slidingNav).closeMenu(true, 1.0f);
        }

        // The menu closes for every click; an id not matched below only closes it.
        int id = view.getId();
        if (id == R.id.llShare) {
            AppActions.shareApp(this.activity);
        } else if (id == R.id.llRate) {
            AppActions.rateApp(this.activity);
        } else if (id == R.id.llMailUs) {
            AppActions.mailUs(this.activity);
        } else if (id == R.id.llPolicy) {
            AppActions.openPolicy(this.activity);
        }

    }
}
