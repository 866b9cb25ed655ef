/*
 * Observer of a list of image paths for ImagesFragment. It stores the subscription on the fragment
 * and writes the result into the fragment's adapter and empty view.
 */
package app.fragments;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Fills the images grid with the scanned paths, or shows the empty view.
 */
public class ListSubscriber implements SingleObserver<List<String>> {
    public final ImagesFragment fragment;

    public ListSubscriber(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposable = d;
    }

    @Override
    public void onSuccess(List<String> paths) {
        // Clearing before adding replaces the old contents, so a rescan never duplicates entries;
        // notifyDataSetChanged then redraws every cell.
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(paths);
        fragment.adapter.notifyDataSetChanged();
        fragment.noItemsView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        // A failed scan is recorded in Crashlytics and shows the empty view. Any old items stay in
        // the adapter.
        fragment.noItemsView.setVisibility(View.VISIBLE);
    }
}
