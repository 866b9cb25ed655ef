// Stand-in for Glide's RequestManager (shrunk name c.b.a.k).
package c.b.a;

import android.content.Context;

public class k {
    protected final Context context;

    public k(Context context) {
        this.context = context;
    }
}
