// Stand-in for the GlideRequests class that Glide's generator writes.
package app.glide;

import android.content.Context;

public class GlideRequests extends com.bumptech.glide.RequestManager {
    public GlideRequests(Context context) {
        super(context);
    }

    public GlideRequest load(String path) {
        return new GlideRequest(path);
    }
}
