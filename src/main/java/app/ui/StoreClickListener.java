/*
 * Dialog listener that opens the store page of the package it was built with, whatever button
 * index was clicked. The store-app attempt, browser fallback and error toast are all handled
 * inside AppUtils.openPlayStore.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public final class StoreClickListener implements DialogInterface.OnClickListener {
    public final AppCompatActivity activity;
    public final String packageName;

    public StoreClickListener(AppCompatActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUtils.openPlayStore(this.activity, this.packageName);
    }
}
