// Stand-in for AppCompat's AlertController; only its dialog parameters (nested AlertParams) are used.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /** Dialog parameters: title, message, view, buttons, cancelable, list items. */
    public static class AlertParams {
        public CharSequence mTitle, mMessage, mPositiveButtonText, mNegativeButtonText;
        public View mView;
        public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener, mOnClickListener;
        public boolean mCancelable = true;
        public CharSequence[] mItems;
    }
}
