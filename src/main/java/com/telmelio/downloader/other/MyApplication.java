/*
 * Sets up process-wide behaviour at start: a static instance, the saved night mode, and a
 * clipboard subscription that lives as long as the process and turns each emitted link into a new
 * download screen.
 */
package com.telmelio.downloader.other;

import android.app.Application;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telmelio.downloader.activity.DownloadActivity;

import app.clipboard.ClipboardUrlSource;
import app.ui.Prefs;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Applies the saved night mode and, while the app runs, opens the download screen for each link
 * copied to the clipboard.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        // Set first, so instance is non-null by the time the subscription below uses it.
        instance = this;
        super.onCreate();
        applyNightMode();
        Observable.create(new ClipboardUrlSource(getSystemService(ClipboardManager.class))).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String url) {
                // NEW_TASK is needed because an Application context has no task of its own to
                // start an activity in.
                startActivity(new Intent(instance, DownloadActivity.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onError(Throwable e) {
                // Under RxJava's rules an error ends the stream, so later copies are no longer
                // watched.
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * "nightMode" 0 is night, 1 is day, anything else follows the system.
     */
    public void applyNightMode() {
        // With nothing saved, the default 2 falls through to the system-following mode.
        int mode = Prefs.getInt("nightMode", 2);
        getSystemService(UiModeManager.class).setApplicationNightMode(mode == 0 ? UiModeManager.MODE_NIGHT_YES
                : mode == 1 ? UiModeManager.MODE_NIGHT_NO : UiModeManager.MODE_NIGHT_AUTO);
    }
}
