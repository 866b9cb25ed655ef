// Stand-in for Glide's RequestManager (shrunk name c.b.a.k).
package c.b.a;

import android.content.Context;

public class k {
    public k(Context context) {
    }
}
