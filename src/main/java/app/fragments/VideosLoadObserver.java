/*
 * Receives the video path list from the load Single on the main thread and applies it to
 * VideosFragment's adapter and empty-state view.
 */
package app.fragments;

import android.Manifest;
import android.view.View;

import app.common.AppActions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class VideosLoadObserver implements SingleObserver<List<String>> {
    public final VideosFragment fragment;

    public VideosLoadObserver(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so the fragment can cancel this load on the next loadVideos call or in onDestroy.
        fragment.disposable = d;

    }

    @Override
    public void onSuccess(List<String> photos) {
        VideosFragment.VideosAdapter adapter = fragment.adapter;
        // The items are replaced rather than appended, so a reload never duplicates entries. The
        // empty view shows only when the list is empty.
        adapter.items.clear();
        adapter.items.addAll(photos);
        adapter.notifyDataSetChanged();
        fragment.noItemsView.setVisibility(photos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onError(Throwable e) {
        // The exception goes to Crashlytics only when write-storage permission is not granted. In
        // either case the empty view is shown.
        if (!AppActions.hasPermission(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        fragment.noItemsView.setVisibility(View.VISIBLE);
    }
}
