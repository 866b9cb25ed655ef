// Stand-in for Google Mobile Ads' BaseAdView (shrunk name c.c.b.c.a.j).
package c.c.b.c.a;

import android.content.Context;
import android.widget.FrameLayout;

public class j extends FrameLayout {
    public final c.c.b.c.g.a.bm2 c_4 = new c.c.b.c.g.a.bm2();

    public j(Context context) {
        super(context);
    }
}
