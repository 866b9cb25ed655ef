// Stand-in for Glide's RequestManagerRetriever.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return get((Context) activity);
    }

    public RequestManager get(Context context) {
        // Fresh per call; Glide reuses one per activity.
        return new app.glide.GlideRequests(context);
    }
}
