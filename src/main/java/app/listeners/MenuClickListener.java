package app.listeners;

import android.view.View;

import app.core.AppActions;
import app.view.drawer.DrawerNav;
import app.view.drawer.DrawerNavLayout;

import com.telmelio.downloader.activity.MainActivity;
import com.pinterestdownloder.videoforpinterest.R;

public final class MenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Closes the drawer first so it is not left open behind the launched share, rate, mail or
        // policy screen.
        DrawerNav slidingNav = this.activity.slidingNav;
        if (slidingNav != null) {
            ((DrawerNavLayout) slidingNav).closeMenu();
        }

        int id = view.getId();
        // Ids not listed here only close the drawer.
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
