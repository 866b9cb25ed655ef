/*
 * Ad listener that waits for its banner to load, then puts it into its frame as the only child and
 * makes the frame visible.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner in its layout once it has loaded.
 */
public final class BannerAdHolder extends AdListener {
    public final FrameLayout adLayout;
    public final AdView banner;

    public BannerAdHolder(FrameLayout adLayout, AdView banner, Context context) {
        this.adLayout = adLayout;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        // Clearing the children first lets a repeated load re-add the same banner without the
        // view-already-has-a-parent error.
        adLayout.removeAllViews();
        adLayout.addView(banner);
        adLayout.setVisibility(View.VISIBLE);
    }
}
