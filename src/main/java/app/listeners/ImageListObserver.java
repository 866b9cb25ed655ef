/*
 * Receives the image list from the loader and sets up the viewer's pager with it. On success it
 * replaces the activity's items and builds a new adapter with page spacing and a 3D transformer.
 * It then registers the activity as a page change listener and jumps to the position the loader
 * recorded. On error it records the exception to Crashlytics and shows the empty message. The
 * subscription is kept on the activity so it can be disposed later.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telmelio.downloader.activity.ImageViewerActivity;

import app.model.TextHolder;
import app.ui.AppUtils;
import app.view.pager.transformer.ThreeDTransformation;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ImageListObserver implements SingleObserver {
    public final ImageViewerActivity activity;

    @Override
    public void onSuccess(Object obj) {
        List<TextHolder> list = (List) obj;
        // Clearing and then adding keeps the same items list instance, which the new adapter
        // receives.
        this.activity.items.clear();
        this.activity.items.addAll(list);
        this.activity.pagerAdapter = this.activity
                .new ImageViewerPagerAdapter(this.activity.viewPager, this.activity.items);
        this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
        // This gives a 16 dp gap between pages, converted to pixels for the screen density.
        this.activity.viewPager.setPageMargin(AppUtils.dpToPx(16));
        this.activity.viewPager.setPageTransformer(true, new ThreeDTransformation());
        ViewPager viewPager = this.activity.viewPager;
        // The listener list may still be null, so it is created before the activity is added to it
        // directly.
        if (viewPager.mOnPageChangeListeners == null) {
            viewPager.mOnPageChangeListeners = new ArrayList<>();
        }
        viewPager.mOnPageChangeListeners.add(this.activity);
        // This runs after the adapter is set, because the current item is limited by the adapter's
        // page count.
        this.activity.viewPager.setCurrentItem(this.activity.currentPosition);
        // The empty message shows only when no images were found.
        this.activity.noItemsText.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.activity.disposable = disposable;
    }

    @Override
    public void onError(Throwable th) {
        FirebaseCrashlytics.getInstance().recordException(th);
        this.activity.noItemsText.setVisibility(View.VISIBLE);
    }

    public ImageListObserver(ImageViewerActivity imageViewerActivity) {
        this.activity = imageViewerActivity;
    }
}
