// Stand-in for AppCompat's AlertDialog with its Builder, built on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog {
    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        /** Builds the dialog from the parameters, shows it and returns it. */
        public android.app.AlertDialog show() {
            // show returns a framework android.app.AlertDialog, whereas AppCompat's Builder.show
            // returns AppCompat's own AlertDialog.
            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle).setMessage(P.mMessage).setView(P.mView).setCancelable(P.mCancelable);
            if (P.mPositiveButtonText != null) b.setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) b.setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener);
            if (P.mItems != null) b.setItems(P.mItems, P.mOnClickListener);
            android.app.AlertDialog dialog = b.create();
            dialog.show();
            return dialog;
        }
    }
}
