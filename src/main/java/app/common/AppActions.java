/*
 * Static helpers that start the share chooser, a rate dialog, a mail composer and the policy page
 * from an activity, check a runtime permission, and add device and theme fields to an analytics
 * bundle. The mail and policy actions go through open, which shows a toast instead of crashing
 * when no app can handle the intent.
 */
package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.pinterestdownloder.videoforpinterest.R;

import app.ui.AppUtils;
import app.ui.Prefs;
import app.ui.RateClickListener;

/**
 * Actions shared by the settings page and the side menu, and the fields every analytics event
 * carries.
 */
public final class AppActions {

    public static void shareApp(FragmentActivity activity) {
        // The text is the share_text string followed, on a new line, by the store page for this
        // app's own package name.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.share_text) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public static void rateApp(FragmentActivity activity) {
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity).setTitle("Rate us");
        // The message and buttons are set straight on the builder's AlertParams instead of through
        // setter calls. The negative button has no listener, so it only closes the dialog.
        AlertController.AlertParams params = builder.P;
        params.mMessage = "If you enjoy this app, please rate it on Google Play.";
        params.mPositiveButtonText = "Rate";
        params.mPositiveButtonListener = new RateClickListener(activity);
        params.mNegativeButtonText = "Later";
        builder.show();
    }

    public static void mailUs(FragmentActivity activity) {
        open(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.mail_address)))
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name)));
    }

    public static void openPolicy(FragmentActivity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.policy_url))));
    }

    /**
     * Shared by mailUs and openPolicy. When no installed app handles the intent, startActivity
     * throws ActivityNotFoundException, and the user gets a toast instead.
     */
    private static void open(FragmentActivity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, "No apps to handle action");
        }
    }

    /**
     * Compares the result against PERMISSION_GRANTED, so a denied or unknown permission gives
     * false.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Adds four fields: the device model, the SDK level, and the saved theme index and night mode.
     * Those last two are read with defaults of 0 and 2 when they were never saved.
     */
    public static void putCommonParams(Context context, Bundle bundle) {
        bundle.putString("device", Build.MODEL);
        bundle.putInt("sdk", Build.VERSION.SDK_INT);
        bundle.putInt("theme_index", Prefs.getInt("appThemeIndex", 0));
        bundle.putInt("night_mode", Prefs.getInt("nightMode", 2));
    }
}
