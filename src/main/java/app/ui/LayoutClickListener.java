/*
 * Moves an image inside a ConstraintLayout onto the view tied to this listener and records the
 * choice. The margin value is used as the target view id for all four constraints, so the image is
 * pinned to that view's edges. The move is animated by a 200 ms AutoTransition. selectedIndex is a
 * one-element array shared with whoever built the listener and serves as a writable cell for the
 * chosen position.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import java.util.List;

public final class LayoutClickListener implements View.OnClickListener {
    public final AppCompatImageView image;
    public final int margin;
    public final ConstraintLayout layout;
    public final int[] selectedIndex;
    public final List items;

    public LayoutClickListener(AppCompatImageView appCompatImageView, int margin, ConstraintLayout constraintLayout, int[] selectedIndex, List items) {
        this.image = appCompatImageView;
        this.margin = margin;
        this.layout = constraintLayout;
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
        layoutParams.topToTop = margin;
        layoutParams.startToStart = margin;
        layoutParams.endToEnd = margin;
        layoutParams.bottomToBottom = margin;
        Transition autoTransition = new AutoTransition();
        autoTransition.mDuration = 200;
        // The transition must begin before the new layout params are set, so that the bounds
        // change is captured and animated.
        TransitionManager.beginDelayedTransition(layout, autoTransition);
        image.setLayoutParams(layoutParams);
        // margin is boxed to an Integer for indexOf, so items must hold Integer values to match;
        // when no value matches, the stored index is -1.
        selectedIndex[0] = items.indexOf(margin);
    }
}
