// Stand-in for Google Mobile Ads' AdView: no network, a load succeeds with a grey placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends BaseAdView {
    private AdSize size;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No check here; the real loadAd throws IllegalStateException when the ad size or unit id is
     * unset.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_4.h = new c.c.b.c.g.a.fk2(this);
            TextView t = new TextView(getContext());
            t.setText("Ad");
            t.setGravity(Gravity.CENTER);
            t.setTextColor(Color.BLACK);
            t.setBackgroundColor(Color.LTGRAY);
            float dp = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, (int) ((size == null ? AdSize.BANNER : size).height * dp)));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
