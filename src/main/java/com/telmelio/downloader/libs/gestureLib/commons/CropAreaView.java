/*
 * Laid over a GestureImageView, this view computes a target crop rect from the image's fitted
 * bounds and the set aspect. It dims everything outside that rect and draws a framed grid inside
 * it. setAspect and setRounded only store values; update redraws, and can animate the frame from
 * its last drawn rect. The frame is recomputed in every onDraw, so it follows the image's layout
 * changes.
 */
package com.telmelio.downloader.libs.gestureLib.commons;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.telmelio.downloader.libs.gestureLib.views.GestureImageView;

/** A crop frame over an image view: dims what lies outside it and draws a grid of horizontalRules by verticalRules rules. */
public class CropAreaView extends View {
    /**
     * Counts of interior lines. The horizontalRules lines are spaced across the width, so they run
     * vertically; the verticalRules lines are spaced down the height.
     */
    public int horizontalRules, verticalRules;
    private GestureImageView imageView;
    /**
     * A value of 0 or below means no aspect is applied, and the frame covers the whole image
     * bounds.
     */
    private float aspect = -1f;
    private boolean rounded;
    private final RectF frame = new RectF(), from = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;

    public CropAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    public void setImageView(GestureImageView view) {
        imageView = view;
        // A relayout of the image changes its fitted bounds, so the frame is redrawn. Each call
        // adds another listener.
        view.addOnLayoutChangeListener((v, l, t, rt, b, ol, ot, or, ob) -> invalidate());
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    /** Applies the aspect and shape set, moving the frame there (animated if asked). */
    public void update(boolean animate) {
        if (animator != null) animator.cancel();
        // An empty frame means nothing has been drawn yet, so there is no start rect to animate
        // from and the frame simply appears.
        if (animate && !frame.isEmpty()) {
            from.set(frame);
            animator = ValueAnimator.ofFloat(0f, 1f).setDuration(250);
            // The animator only triggers redraws; onDraw reads its fraction and does the
            // interpolation itself.
            animator.addUpdateListener(a -> invalidate());
            animator.start();
        }
        invalidate();
    }

    /** The largest rect of the aspect centred in the image's fitted bounds (or in this view). */
    private RectF target() {
        // getImageBounds returns a new rect, so offsetting it here does not disturb the image
        // view.
        RectF b = imageView == null ? null : imageView.getImageBounds();
        if (b == null) b = new RectF(0, 0, getWidth(), getHeight());
        else b.offset(imageView.getLeft() - getLeft(), imageView.getTop() - getTop());
        if (aspect > 0) {
            // The width is capped so that the height also fits. For bounds of 400 by 300 and
            // aspect 1, w = min(400, 300) = 300 and h = 300, giving an inset of 50 on each side
            // and 0 at top and bottom.
            float w = Math.min(b.width(), b.height() * aspect), h = w / aspect;
            b.inset((b.width() - w) / 2, (b.height() - h) / 2);
        }
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF t = target();
        if (animator != null && animator.isRunning()) {
            float f = animator.getAnimatedFraction();
            // Each edge moves linearly from the rect saved at update time toward the current
            // target, so the animation still lands on the target if it moves meanwhile.
            frame.set(from.left + (t.left - from.left) * f, from.top + (t.top - from.top) * f,
                    from.right + (t.right - from.right) * f, from.bottom + (t.bottom - from.bottom) * f);
        } else frame.set(t);
        path.rewind();
        if (rounded) path.addOval(frame, Path.Direction.CW);
        else path.addRect(frame, Path.Direction.CW);
        int saved = canvas.save();
        // The first save, clip and restore dims only the area outside the frame. The second clips
        // the grid to the inside of the frame, so the rules stay within a rounded frame too.
        canvas.clipOutPath(path);
        canvas.drawColor(0x99000000);
        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.clipPath(path);
        // The rules are one density-independent pixel wide; the outline drawn below is two.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        for (int i = 1; i <= horizontalRules; i++) {
            // With n rules the frame is split into n + 1 equal parts. Two rules on a frame 300
            // wide sit at 100 and 200 from its left edge.
            float x = frame.left + frame.width() * i / (horizontalRules + 1);
            canvas.drawLine(x, frame.top, x, frame.bottom, paint);
        }
        for (int i = 1; i <= verticalRules; i++) {
            float y = frame.top + frame.height() * i / (verticalRules + 1);
            canvas.drawLine(frame.left, y, frame.right, y, paint);
        }
        canvas.restoreToCount(saved);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, paint);
    }
}
