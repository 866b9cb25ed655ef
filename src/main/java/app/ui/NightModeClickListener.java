/*
 * Single shared dialog listener for choosing night mode. It closes the dialog, saves the clicked
 * item's position under nightMode, then asks the application to apply the mode.
 */
package app.ui;

import android.content.DialogInterface;

import com.telmelio.downloader.other.MyApplication;

public final class NightModeClickListener implements DialogInterface.OnClickListener {
    public static final NightModeClickListener INSTANCE = new NightModeClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MyApplication appContext = MyApplication.instance;
        Prefs.putInt("nightMode", i);
        appContext.applyNightMode();
    }
}
