// Stand-in for the GlideRequests class that Glide's generator writes.
package app.glide;

import android.content.Context;

public class GlideRequests extends c.b.a.k {
    public GlideRequests(Context context) {
        super(context);
    }

    public GlideRequest q(String path) {
        return new GlideRequest(path);
    }
}
