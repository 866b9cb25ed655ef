// Stand-in for AppCompat's ContextThemeWrapper (shrunk name b.b.h.c_2).
package b.b.h;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {
    public c_2(Context base, int theme) {
        super(base, theme);
    }
}
