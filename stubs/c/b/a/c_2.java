// Stand-in for Glide's Glide entry point (shrunk name c.b.a.c_2).
package c.b.a;

import android.content.Context;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();
    public final n h = new n();

    public static c_2 b(Context context) {
        return INSTANCE;
    }

    public static k e(Context context) {
        return INSTANCE.h.a(context);
    }
}
