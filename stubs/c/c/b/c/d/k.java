// Stand-in for Google Mobile Ads' internal logger (shrunk name c.c.b.c.d.k).
package c.c.b.c.d;

import android.util.Log;

public final class k {
    public static void P2(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }
}
