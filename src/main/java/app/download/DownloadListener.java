/*
 * Observes a Single that yields a saved file path. It hands the subscription to DownloadActivity
 * and reports the outcome through preferences, analytics, the event bus and the error listener.
 */
package app.download;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telmelio.downloader.activity.DownloadActivity;
import com.telmelio.downloader.events.FilesChangedEvent;

import app.common.AppActions;
import app.menu.SelectionListener;
import app.ui.AppUtils;
import app.ui.Prefs;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the saved path: counts the success, logs it, tells the user, lets the galleries reload
 * and closes the screen; a failure goes to the error listener.
 */
public class DownloadListener implements SingleObserver<String> {
    public final SelectionListener errorListener;
    public final DownloadActivity activity;

    public DownloadListener(SelectionListener errorListener, DownloadActivity activity) {
        this.errorListener = errorListener;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the activity so the running download can be disposed from there; UrlFetchTask
        // checks isDisposed while it copies.
        activity.disposable = d;
    }

    @Override
    public void onSuccess(String path) {
        // Read, add one, write back, so the first success stores 1. The fail count is only read
        // here and sent along unchanged.
        int successCount = Prefs.getInt("successCount", 0) + 1;
        Prefs.putInt("successCount", successCount);
        Bundle bundle = new Bundle();
        bundle.putInt("success_count", successCount);
        bundle.putInt("fail_count", Prefs.getInt("failCount", 0));
        AppActions.putCommonParams(activity, bundle);
        FirebaseAnalytics.getInstance(activity).logEvent("download_success", bundle);
        AppUtils.showToast(activity, "Downloaded successfully");
        EventBus.getDefault().post(new FilesChangedEvent());
        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        // RxJava can deliver any Throwable. A non-Exception, such as an Error, is wrapped in a new
        // Exception so that the listener's Exception parameter always gets a value.
        errorListener.onFailure("Download failed, please check the link", e instanceof Exception ? (Exception) e : new Exception(e));
    }
}
