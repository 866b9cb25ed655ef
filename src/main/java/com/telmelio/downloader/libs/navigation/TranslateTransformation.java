package com.telmelio.downloader.libs.navigation;

import android.view.View;

/** Moves the root view a further progress * endTranslation along X, past the layout's own slide. */
public class TranslateTransformation implements Transformation {
    private final float endTranslation;

    public TranslateTransformation(float endTranslation) {
        this.endTranslation = endTranslation;
    }

    @Override
    public void transform(float progress, View rootView) {
        // Builds on the translation apply() just set; progress 0.5 with endTranslation 100 adds 50
        // px.
        rootView.setTranslationX(rootView.getTranslationX() + progress * endTranslation);
    }
}
