// Stand-in for Glide's Glide entry point.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static final Glide INSTANCE = new Glide();
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return INSTANCE;
    }

    /**
     * Loads here ignore the lifecycle that Glide ties them to.
     */
    public static RequestManager with(Context context) {
        return INSTANCE.requestManagerRetriever.get(context);
    }
}
