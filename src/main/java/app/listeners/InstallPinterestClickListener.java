/*
 * On click, looks for the full app package and then its TWA package on the device, and opens the
 * store page of the one that is installed. If neither is found, it shows a dialog whose Install
 * button leads to the full app's store entry.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.telmelio.downloader.activity.MainActivity;
import com.telmelio.downloader.other.MyApplication;

import app.model.ThemeItem;
import app.ui.AppUtils;
import app.ui.StoreClickListener;

import java.util.List;

public final class InstallPinterestClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallPinterestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<ThemeItem> themes = AppUtils.themes;
        // twaInstalled starts true and is cleared only when its lookup fails; it is checked only
        // when the full app is missing.
        boolean twaInstalled = true;
        boolean appInstalled = false;

        try {
            // getPackageInfo throws NameNotFoundException for a missing package, so reaching the
            // next line means it is installed.
            MyApplication.instance.getPackageManager().getPackageInfo("com.pinterest", 0);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }

        String appPackage = "com.pinterest.twa";
        // When both packages are present, the full app is chosen.
        if (appInstalled) {
            appPackage = "com.pinterest";
        } else {
            try {
                MyApplication.instance.getPackageManager().getPackageInfo("com.pinterest.twa", 0);
            } catch (PackageManager.NameNotFoundException e) {
                twaInstalled = false;
            }

            if (!twaInstalled) {
                // With neither package installed, appPackage is null when it reaches the a_2.S
                // check.
                appPackage = null;
            }
        }

        if (c.c.b.d.a_2.S(appPackage)) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity).setTitle("App not installed");
            // The dialog fields are set directly on the builder's AlertParams; with a null
            // negative listener, Cancel only dismisses the dialog.
            AlertController.AlertParams params = builder.P;
            params.mMessage = "Pintrest Application not found on your device, click install it from Google Play.";
            StoreClickListener installListener = new StoreClickListener(activity, "com.pinterest");
            params.mPositiveButtonText = "Install";
            params.mPositiveButtonListener = installListener;
            params.mNegativeButtonText = "Cancel";
            params.mNegativeButtonListener = null;
            builder.show();
        } else {
            AppUtils.openPlayStore(activity, appPackage);
        }
    }
}
