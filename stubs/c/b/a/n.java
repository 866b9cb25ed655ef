// Stand-in for Glide's RequestManagerRetriever (shrunk name c.b.a.n).
package c.b.a;

import android.app.Activity;
import android.content.Context;

public final class n {
    public k g(Activity activity) {
        return a(activity);
    }

    k a(Context context) {
        return new app.glide.GlideRequests(context);
    }
}
