/*
 * Observer of the video list loaded for VideoPlayerActivity. On success it copies the list into
 * the activity and wires up the pager: its adapter, two page callbacks and the start page.
 */
package app.listeners;

import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telmelio.downloader.activity.VideoPlayerActivity;

import app.model.CaptionHolder;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Puts the loaded videos into the player's pager at the opened video, or shows the empty text.
 */
public class VideoListObserver implements SingleObserver<List<CaptionHolder>> {
    public final VideoPlayerActivity activity;

    public VideoListObserver(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.disposable = disposable;
    }

    @Override
    public void onSuccess(List<CaptionHolder> list) {
        activity.videos.clear();
        activity.videos.addAll(list);
        activity.viewPager.setAdapter(activity.new VideoPagesAdapter());
        // Both callbacks are added directly to ViewPager2's internal callback list.
        // PlayCurrentPage starts the selected page's video and pauses the others.
        activity.viewPager.mExternalPageChangeCallbacks.mCallbacks.add(new VideoPageListener(activity, activity.videos));
        activity.viewPager.mExternalPageChangeCallbacks.mCallbacks.add(activity.new PlayCurrentPage());
        // This must come after setAdapter, because ViewPager2 ignores the call without an adapter
        // and clamps the index to the item count.
        activity.viewPager.setCurrentItem(activity.currentPosition);
        // An empty list still installs an adapter, with no pages, and shows the empty text.
        activity.noItemsText.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        FirebaseCrashlytics.getInstance().recordException(e);
        // Errors are recorded in Crashlytics and shown to the user only as the empty text.
        activity.noItemsText.setVisibility(View.VISIBLE);
    }
}
