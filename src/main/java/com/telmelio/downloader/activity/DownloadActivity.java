/*
 * Shows a download screen with no transition animation, inflated in the theme picked by the
 * "appThemeIndex" preference (default 0). After 100 ms it posts DownloadStartTask; the disposable
 * field is disposed in onDestroy, so any work stored there stops with the screen.
 */
package com.telmelio.downloader.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.listeners.DownloadStartTask;
import app.ui.AppUtils;
import app.ui.Prefs;

import com.pinterestdownloder.videoforpinterest.R;

import io.reactivex.rxjava3.disposables.Disposable;

public class DownloadActivity extends AppCompatActivity {
	public Disposable disposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		getWindow().setStatusBarColor(0);
		getWindow().setNavigationBarColor(0);
		super.onCreate(savedInstanceState);
		// Zero animations on open here and on close in finish().
		overridePendingTransition(0, 0);
		setContentView(LayoutInflater
				.from(new ContextThemeWrapper(this, AppUtils.themes.get(Prefs.getInt("appThemeIndex", 0)).styleRes))
				.inflate(R.layout.activity_download, null));
		// The delay lets the inflated layout settle before the task runs on the main looper.
		new Handler().postDelayed(new DownloadStartTask(this), 100L);
	}

	@Override
	public void onDestroy() {
		AppUtils.disposeQuietly(disposable);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}
}
