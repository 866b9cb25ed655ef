package app.fragments;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

/**
 * Fills the images grid with the scanned paths, or shows the empty view.
 */
public class ListSubscriber implements d.a.a.b.j<List<String>> {
    public final ImagesFragment fragment;

    public ListSubscriber(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(d.a.a.c.b_2 d) {
        fragment.disposable = d;
    }

    @Override
    public void a(List<String> paths) {
        fragment.adapter.items.clear();
        fragment.adapter.items.addAll(paths);
        fragment.adapter.notifyDataSetChanged();
        fragment.noItemsView.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void c(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        fragment.noItemsView.setVisibility(View.VISIBLE);
    }
}
