// Stand-in for Material's MaterialAlertDialogBuilder (shrunk name c.c.b.d.n.b_2).
package c.c.b.d.n;

import android.content.Context;

public class b_2 extends b.b.c.g_2.a_2 {
    public b_2(Context context) {
        super(context);
    }
}
