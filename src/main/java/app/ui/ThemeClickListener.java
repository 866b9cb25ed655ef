/*
 * Dialog listener that applies a pending theme choice. themeIndexes is a one-element array shared
 * with the dialog, holding the selected index or -1 for none. Every click dismisses the dialog.
 * The choice is saved under appThemeIndex and the activity is recreated only when a different
 * theme is selected and the context is an AppCompatActivity.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public final class ThemeClickListener implements DialogInterface.OnClickListener {
    public final int[] themeIndexes;
    public final int currentIndex;
    public final Context context;

    public ThemeClickListener(int[] themeIndexes, int currentIndex, Context context) {
        this.themeIndexes = themeIndexes;
        this.currentIndex = currentIndex;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (themeIndexes[0] != -1 && currentIndex != themeIndexes[0]) {
            if (context instanceof AppCompatActivity) {
                Prefs.putInt("appThemeIndex", themeIndexes[0]);
                // The no-argument Handler binds to the current thread's looper, so recreate runs
                // on that thread 500 ms later.
                new Handler().postDelayed(((AppCompatActivity) context)::recreate, 500);
            }
        }
    }
}
