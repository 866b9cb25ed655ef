/*
 * Keeps the menu's state as one progress value from 0 to 1. toggle, closeMenu and setMenuLocked
 * all go through moveTo, which flips isOpen, notifies listeners and then jumps or animates
 * progress. apply maps each progress value onto the root view and onto the MenuView lying above
 * the menu.
 */
package com.telmelio.downloader.libs.navigation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the menu (bottom), a MenuView and the root view (top); opening slides the root view
 * aside by the max drag distance, plus its transformations, so the menu behind it shows.
 */
public class NavigationLayout extends FrameLayout implements NavigationMenu {
    private static final long DURATION = 250;
    public boolean isOpen;
    public final List<MenuListener> menuListeners = new ArrayList<>();
    public final List<DragStateListener> dragStateListeners = new ArrayList<>();
    MenuView clickConsumer;
    private View rootView;
    private Transformation rootTransformation;
    private int maxDragDistance;
    private int gravity = Gravity.LEFT;
    private boolean contentClickable = true;
    private boolean menuLocked;
    /**
     * The last value passed to apply. A new animation starts from it, so reversing mid-slide
     * continues from where the view is.
     */
    private float progress;
    private ValueAnimator animator;

    public NavigationLayout(Context context) {
        super(context);
    }

    public void toggle() {
        if (isOpen) {
            closeMenu(true, 1.0f);
        } else if (!menuLocked) {
            moveTo(true, true, 1.0f);
        }
    }

    /** Closes the menu; speed divides the animation's duration. */
    public void closeMenu(boolean animate, float speed) {
        moveTo(false, animate, speed);
    }

    private void moveTo(boolean open, boolean animate, float speed) {
        // Menu listeners fire only on a real change, so closing an already closed menu notifies
        // nobody. The drag listeners below fire on every call.
        if (isOpen != open) {
            isOpen = open;
            for (MenuListener listener : menuListeners) {
                if (open) listener.onMenuOpened();
                else listener.onMenuClosed();
            }
        }
        // If the old animation is still running, cancel ends it while animator still points to it,
        // so its end listener reports onDragEnd before the new onDragStart.
        if (animator != null) animator.cancel();
        for (DragStateListener listener : dragStateListeners) listener.onDragStart();
        if (!animate) {
            apply(open ? 1 : 0);
            endDrag();
            return;
        }
        // The duration is 250 ms divided by speed, e.g. speed 2 gives 125 ms.
        animator = ValueAnimator.ofFloat(progress, open ? 1 : 0).setDuration((long) (DURATION / speed));
        animator.addUpdateListener(a -> apply((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the animator currently held may end the drag, so a replaced one cannot
                // clear its successor.
                if (animation == animator) endDrag();
            }
        });
        animator.start();
    }

    private void endDrag() {
        animator = null;
        for (DragStateListener listener : dragStateListeners) listener.onDragEnd(isOpen);
    }

    private void apply(float progress) {
        this.progress = progress;
        if (rootView == null) return;
        boolean right = gravity == Gravity.RIGHT || gravity == Gravity.END;
        // Progress 0.5 with a max of 400 px moves the root 200 px right, or 200 px left for RIGHT
        // or END gravity.
        rootView.setTranslationX(progress * maxDragDistance * (right ? -1 : 1));
        // Transformations run after the base slide, so one that reads the current translation
        // builds on it.
        if (rootTransformation != null) rootTransformation.transform(progress, rootView);
        // Copied last, so the MenuView follows the root including any extra translation.
        if (clickConsumer != null) clickConsumer.setTranslationX(rootView.getTranslationX());
    }

    /** While the menu is open and the content is not clickable, touches on the content close the menu. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims only touches inside the root view's current, shifted horizontal bounds, so the
        // menu beside it keeps getting its own touches.
        return isOpen && !contentClickable && rootView != null
                && event.getX() >= rootView.getX() && event.getX() < rootView.getX() + rootView.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isOpen && event.getAction() == MotionEvent.ACTION_UP) closeMenu(true, 1.0f);
        // Returning false while closed lets the gesture pass on.
        return isOpen;
    }

    public void setRootTransformation(Transformation rootTransformation) {
        this.rootTransformation = rootTransformation;
    }

    public void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void setContentClickableWhenMenuOpened(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }

    /** A locked menu stays closed. */
    public void setMenuLocked(boolean menuLocked) {
        this.menuLocked = menuLocked;
        if (menuLocked && isOpen) closeMenu(false, 1.0f);
    }
}
