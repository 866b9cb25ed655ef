package com.telmelio.downloader.other;

import android.app.Application;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telmelio.downloader.activity.DownloadActivity;

import app.clipboard.ClipboardUrlSource;
import app.ui.Prefs;

/**
 * Applies the saved night mode and, while the app runs, opens the download screen for each link
 * copied to the clipboard.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
        applyNightMode();
        new d.a.a.f.e.a.b_2<>(new ClipboardUrlSource(getSystemService(ClipboardManager.class))).b(new d.a.a.b.g_2<String>() {
            @Override
            public void b(d.a.a.c.b_2 d) {
            }

            @Override
            public void f(String url) {
                startActivity(new Intent(instance, DownloadActivity.class).putExtra("url", url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void c(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    /**
     * "nightMode" 0 is night, 1 is day, anything else follows the system.
     */
    public void applyNightMode() {
        int mode = Prefs.getInt("nightMode", 2);
        getSystemService(UiModeManager.class).setApplicationNightMode(mode == 0 ? UiModeManager.MODE_NIGHT_YES
                : mode == 1 ? UiModeManager.MODE_NIGHT_NO : UiModeManager.MODE_NIGHT_AUTO);
    }
}
