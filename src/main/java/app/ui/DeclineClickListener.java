/*
 * Dialog button listener that passes Boolean.FALSE to its callback whatever button index was
 * clicked; with a null callback the click does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.menu.ResultCallback;

public final class DeclineClickListener implements DialogInterface.OnClickListener {
    public final ResultCallback callback;

    public DeclineClickListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }
}
