/*
 * Each click on a page's image toggles the image viewer's system UI state. The activity is reached
 * through the view holder's adapter.
 */
package app.listeners;

import android.view.View;

import com.telmelio.downloader.activity.ImageViewerActivity;

public final class FullscreenClickListener implements View.OnClickListener {
    public final ImageViewerActivity.ImageViewerPagerAdapter.ImageViewHolder parent;

    public FullscreenClickListener(ImageViewerActivity.ImageViewerPagerAdapter.ImageViewHolder parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        ImageViewerActivity activity = parent.adapter.activity;
        // show is the inverse of the current state, so a click while the bars are visible hides
        // them and the next one shows them; both flag sets keep LAYOUT_FULLSCREEN so the content
        // layout does not jump.
        boolean show = !activity.isSystemUiVisible();
        // toggles between showing the system bars and immersive fullscreen
        activity.getWindow().getDecorView().setSystemUiVisibility(show ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                : View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
