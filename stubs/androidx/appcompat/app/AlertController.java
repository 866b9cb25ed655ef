// Stand-in for AppCompat's AlertController; only its dialog parameters (nested b_2) are used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** Dialog parameters: title, message, view, buttons, cancelable, list items. */
    public static class b_2 {
        public CharSequence e, f, g, i;
        public View t;
        public DialogInterface.OnClickListener h, j, o;
        public boolean k = true;
        public CharSequence[] m;
    }
}
