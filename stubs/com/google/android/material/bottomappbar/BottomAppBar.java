// Stand-in for Material's BottomAppBar: a Toolbar on a shape background of the theme's primary colour.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.shape.MaterialShapeDrawable;

public class BottomAppBar extends Toolbar {
    private final Behavior behavior = new Behavior();

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(MaterialShapeDrawable.createWithPrimaryColor(context));
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public static class Behavior {
        /** Slides the bar back into view. */
        public void slideUp(BottomAppBar bar) {
            bar.animate().translationY(0);
        }
    }
}
