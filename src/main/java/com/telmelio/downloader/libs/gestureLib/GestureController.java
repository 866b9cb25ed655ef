/*
 * Owns the current TransformState that GestureImageView draws through, along with the image's
 * intrinsic size, which that view sets. applyTransform either swaps in the new state at once or
 * runs a 250 ms animator that builds an interpolated state on every frame and redraws the view.
 * Starting a new transform cancels the one still running.
 */
package com.telmelio.downloader.libs.gestureLib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** Holds a view's image transform and moves it to a new state, at once or animated. */
public class GestureController {
    public static class Size {
        public float width, height;
    }

    public final Size imageSize = new Size();
    public TransformState transform = new TransformState();
    public float focusX, focusY;
    private final View view;
    private ValueAnimator animator;

    public GestureController(View view) {
        this.view = view;
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void applyTransform(TransformState state, boolean animate) {
        // Cancelling fires the old animation's end listener, which jumps to that animation's
        // target, so the new animation starts from there.
        if (animator != null) animator.cancel();
        if (!animate) {
            transform = state;
            view.invalidate();
            return;
        }
        float[] from = new float[9], to = new float[9], values = new float[9];
        transform.getMatrix().getValues(from);
        state.getMatrix().getValues(to);
        float fromRotation = transform.rotation;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            TransformState step = new TransformState();
            // Each of the nine matrix entries moves linearly. At f = 0.5, an entry going from 1 to
            // 3 is 2.
            for (int i = 0; i < 9; i++) values[i] = from[i] + (to[i] - from[i]) * f;
            step.getMatrix().setValues(values);
            // The angle is interpolated on its own because it is not read back from the blended
            // matrix.
            step.rotation = fromRotation + (state.rotation - fromRotation) * f;
            transform = step;
            view.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // The animation ends on the caller's exact state object, not a copy, so later
                // changes to that object show up in the drawing.
                transform = state;
                view.invalidate();
            }
        });
        animator.start();
    }
}
