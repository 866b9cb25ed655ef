/*
 * Fades the image viewer's top and bottom bars in or out to follow changes in system UI
 * visibility.
 */
package app.listeners;

import android.view.View;

import com.telmelio.downloader.activity.ImageViewerActivity;

public final class ControlsFadeListener implements View.OnSystemUiVisibilityChangeListener {
    public final ImageViewerActivity activity;

    public ControlsFadeListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Both bars get the same target, 1 when system UI is visible and 0 when hidden; the second
        // line writes the same test negated.
        activity.topBar.animate().alpha(activity.isSystemUiVisible() ? 1.0F : 0.0F);
        activity.bottomBar.animate().alpha(!activity.isSystemUiVisible() ? 0.0F : 1.0F);
    }
}
