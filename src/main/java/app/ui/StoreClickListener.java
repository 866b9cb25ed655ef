package app.ui;

import android.content.DialogInterface;

import b.b.c.j;

/**
 * Opens the store page for the given package when clicked.
 */
public final class StoreClickListener implements DialogInterface.OnClickListener {
    public final j activity;
    public final String packageName;

    public StoreClickListener(j activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openPlayStore(this.activity, this.packageName);
    }
}
