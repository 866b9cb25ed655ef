/*
 * Dialog button listener that reports acceptance by passing Boolean.TRUE to its callback, whatever
 * button index was clicked; with a null callback the click does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.menu.ResultCallback;

public final class AcceptClickListener implements DialogInterface.OnClickListener {
    public final ResultCallback callback;

    public AcceptClickListener(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (callback != null) {
            callback.onResult(Boolean.TRUE);
        }
    }
}
