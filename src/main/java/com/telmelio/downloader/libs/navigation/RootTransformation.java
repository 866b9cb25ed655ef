/*
 * Composes several transformations into one. The list is kept without copying, and order matters
 * when one transformation builds on another's translation.
 */
package com.telmelio.downloader.libs.navigation;

import android.view.View;

import java.util.List;

/** Applies its transformations in order. */
public class RootTransformation implements Transformation {
    private final List<Transformation> transformations;

    public RootTransformation(List<Transformation> transformations) {
        this.transformations = transformations;
    }

    @Override
    public void transform(float progress, View rootView) {
        for (Transformation transformation : transformations) {
            transformation.transform(progress, rootView);
        }
    }
}
