// Stand-in for Google Mobile Ads' InterstitialAd (shrunk name c.c.b.c.a.z.a_2): no network, loads succeed.
package c.c.b.c.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    public int shownCount;

    public static void b(Context context, String adUnitId, c.c.b.c.a.e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new a_2()));
    }

    public void a(Activity activity) {
        shownCount++;
    }
}
