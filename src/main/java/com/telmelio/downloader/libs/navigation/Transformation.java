package com.telmelio.downloader.libs.navigation;

import android.view.View;

/** Changes the root view for a menu opening progress from 0 (closed) to 1 (open). */
public interface Transformation {
    /**
     * Called on each applied progress, after the layout has set its own slide.
     */
    void transform(float progress, View rootView);
}
