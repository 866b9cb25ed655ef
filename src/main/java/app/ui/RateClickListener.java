package app.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import b.m.b.p;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.common.AppActions;

/**
 * Opens the store page for this app and logs a rate event to analytics.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {
    public final p activity;

    public RateClickListener(p activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        p activity = this.activity;
        AppUtils.openPlayStore(activity, activity.getPackageName());
        Bundle bundle = new Bundle();
        // Fills the bundle with event parameters before it is logged.
        AppActions.putCommonParams(activity, bundle);
        FirebaseAnalytics.getInstance(activity).logEvent("rate_event", bundle);
    }
}
