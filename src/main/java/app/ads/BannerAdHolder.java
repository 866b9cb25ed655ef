package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the banner in its layout once it has loaded.
 */
public final class BannerAdHolder extends c.c.b.c.a.c_2 {
    public final FrameLayout adLayout;
    public final c.c.b.c.a.h_2 banner;

    public BannerAdHolder(FrameLayout adLayout, c.c.b.c.a.h_2 banner, Context context) {
        this.adLayout = adLayout;
        this.banner = banner;
    }

    @Override
    public void onAdLoaded() {
        adLayout.removeAllViews();
        adLayout.addView(banner);
        adLayout.setVisibility(View.VISIBLE);
    }
}
