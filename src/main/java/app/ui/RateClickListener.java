/*
 * Dialog listener for rating. It opens this app's own store page through AppUtils.openPlayStore,
 * then logs a rate_event to Firebase Analytics with the shared parameters that
 * AppActions.putCommonParams adds to the bundle. The event is logged after the open attempt,
 * whether the store app or the browser fallback handled it.
 */
package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppActions;

public final class RateClickListener implements DialogInterface.OnClickListener {
    public final FragmentActivity activity;

    public RateClickListener(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openPlayStore(activity, activity.getPackageName());
        Bundle bundle = new Bundle();
        AppActions.putCommonParams(activity, bundle);
        FirebaseAnalytics.getInstance(activity).logEvent("rate_event", bundle);
    }
}
