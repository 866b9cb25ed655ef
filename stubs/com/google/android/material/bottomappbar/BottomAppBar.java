// Stand-in for Material's BottomAppBar: a Toolbar on a shape background of the theme's primary colour.
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import c.c.b.d.w.g_2;

public class BottomAppBar extends Toolbar {
    private final Behavior behavior = new Behavior();

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(g_2.a(context));
    }

    public Behavior getBehavior() {
        return behavior;
    }

    public static class Behavior {
        /** Slides the bar back into view. */
        public void C(BottomAppBar bar) {
            bar.animate().translationY(0);
        }
    }
}
