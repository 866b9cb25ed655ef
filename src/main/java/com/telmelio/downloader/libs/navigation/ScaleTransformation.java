package com.telmelio.downloader.libs.navigation;

import android.view.View;

/** Shrinks the root view from 1 to endScale as the menu opens. */
public class ScaleTransformation implements Transformation {
    private final float endScale;

    public ScaleTransformation(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void transform(float progress, View rootView) {
        // Linear: endScale 0.8 at progress 0.5 gives 1 - 0.5 * 0.2 = 0.9.
        float scale = 1 - progress * (1 - endScale);
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
