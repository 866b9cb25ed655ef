// Stand-in for AppCompat's AlertDialog (shrunk name b.b.c.g_2) with its Builder a_2, built on android.app.AlertDialog.
package b.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class g_2 {
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 f(CharSequence title) {
            a.e = title;
            return this;
        }

        public a_2 g(View view) {
            a.t = view;
            return this;
        }

        /** Builds the dialog from the parameters, shows it and returns it. */
        public AlertDialog e() {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(a.e).setMessage(a.f)
                    .setView(a.t).setCancelable(a.k);
            if (a.g != null) b.setPositiveButton(a.g, a.h);
            if (a.i != null) b.setNegativeButton(a.i, a.j);
            if (a.m != null) b.setItems(a.m, a.o);
            AlertDialog dialog = b.create();
            dialog.show();
            return dialog;
        }
    }
}
