// Stand-in for Google Mobile Ads' BaseAdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    public final c.c.b.c.g.a.bm2 c_4 = new c.c.b.c.g.a.bm2();

    public BaseAdView(Context context) {
        super(context);
    }
}
