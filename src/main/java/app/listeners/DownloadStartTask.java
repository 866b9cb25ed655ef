/*
 * Starts a download from the download activity by taking the url from the intent extra or, failing
 * that, from the clipboard. The fetch runs on an IO thread and its result reaches a
 * DownloadListener on the main thread, with failures handed to a DownloadFailureHandler bound to
 * the same url. The cancel button is wired up only once the fetch has been started.
 */
package app.listeners;

import androidx.appcompat.view.ContextThemeWrapper;

import com.telmelio.downloader.activity.DownloadActivity;
import com.pinterestdownloder.videoforpinterest.R;

import app.download.DownloadListener;
import app.download.UrlFetchTask;
import app.ui.AppUtils;
import app.ui.Prefs;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DownloadStartTask implements Runnable {
    public final DownloadActivity activity;

    public DownloadStartTask(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        String url = activity.getIntent().getStringExtra("url");
        // When a_2.S returns true for the intent's url, the clipboard is read through a context
        // themed with the saved theme index.
        if (c.c.b.d.a_2.S(url)) {
            url = AppUtils.getClipboardUrl(new ContextThemeWrapper(activity,
                    AppUtils.themes.get(Prefs.getInt("appThemeIndex", 0)).styleRes));
        }

        // If a_2.S also returns true for the clipboard result, there is nothing to download, so
        // the user is told and the activity closes.
        if (c.c.b.d.a_2.S(url)) {
            AppUtils.showToast(activity, "Please copy link first");
            activity.finish();
        } else {
            DownloadFailureHandler errorListener = new DownloadFailureHandler(activity, url);
            // subscribeOn moves the fetch to the IO scheduler, and observeOn brings the listener's
            // callbacks back to the main thread, where the UI can be touched.
            Single.create(new UrlFetchTask(url)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadListener(errorListener, activity));
            activity.findViewById(R.id.btCancel).setOnClickListener(new CancelClickListener(activity));
        }
    }
}
