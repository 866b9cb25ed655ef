/*
 * When the cancel button is clicked, disposes the activity's running subscription, shows a toast
 * and closes the download activity.
 */
package app.listeners;

import android.view.View;

import app.ui.AppUtils;

import com.telmelio.downloader.activity.DownloadActivity;

public final class CancelClickListener implements View.OnClickListener {
    public final DownloadActivity activity;

    public CancelClickListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Disposing comes before finish so the background work is stopped before the activity goes
        // away.
        AppUtils.disposeQuietly(activity.disposable);
        AppUtils.showToast(activity, "Cancelled");
        activity.finish();
    }
}
