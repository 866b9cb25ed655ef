/*
 * Handles a failed download by raising a stored failure counter and logging a download_fail
 * analytics event with the url, both counters, the common params and the error message. It then
 * shows the given message as a toast and closes the download activity.
 */
package app.listeners;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telmelio.downloader.activity.DownloadActivity;

import app.common.AppActions;
import app.menu.SelectionListener;
import app.ui.AppUtils;
import app.ui.Prefs;

public class DownloadFailureHandler implements SelectionListener{
    public final DownloadActivity activity;
    public final String url;

    public void onFailure(String errMsg, Exception ex) {
        // The counter is kept in preferences across runs; for example, a stored 2 becomes 3, and
        // that new value is both saved and reported.
        int failCount = Prefs.getInt("failCount", 0) + 1;
        Prefs.putInt("failCount", failCount);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("success_count", Prefs.getInt("successCount", 0));
        bundle.putInt("fail_count", failCount);
        AppActions.putCommonParams(activity, bundle);
        // The exception message may be null, and putString stores it as it is.
        bundle.putString("error", ex.getMessage());
        FirebaseAnalytics.getInstance(activity).logEvent("download_fail", bundle);
        AppUtils.showToast(this.activity, errMsg);
        this.activity.finish();
    }

    public DownloadFailureHandler(DownloadActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }
}
