/*
 * A mutable holder: the caller sets its fields directly, and its final lists start empty for the
 * caller to fill.
 */
package com.telmelio.downloader.libs.navigation;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** The settings a NavigationLayout is built from. */
public class NavBuilder {
    public final Activity activity;
    public View menuView;
    public ViewGroup contentView;
    public int maxDragDistance;
    public int gravity = Gravity.LEFT;
    public boolean contentClickableWhenMenuOpened = true;
    public final List<Transformation> transformations = new ArrayList<>();
    public final List<MenuListener> menuListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();

    public NavBuilder(Activity activity) {
        this.activity = activity;
        // Defaults to 180 dp in pixels, e.g. 360 px at density 2.0.
        maxDragDistance = dpToPx(180);
    }

    /**
     * Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which rounds to 5 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * activity.getResources().getDisplayMetrics().density);
    }
}
