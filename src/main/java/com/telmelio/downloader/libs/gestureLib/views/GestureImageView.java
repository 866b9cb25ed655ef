/*
 * Draws its drawable itself. First a fit matrix centres the image in the padded view, then the
 * GestureController's transform is applied on top in image pixels. Setting a drawable records its
 * intrinsic size on the controller, and getImageBounds and onDraw both rely on that size.
 * CropAreaView reads getImageBounds to place its frame.
 */
package com.telmelio.downloader.libs.gestureLib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telmelio.downloader.libs.gestureLib.GestureController;

/** Draws its image fitted into the view (centred) and then through the controller's transform. */
public class GestureImageView extends ImageView {
    private final GestureController controller = new GestureController(this);
    private final Matrix fit = new Matrix();

    public GestureImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sets the XML drawable again so its size reaches the controller, which did not yet exist
        // when ImageView's constructor set it.
        setImageDrawable(getDrawable());
    }

    public GestureController getController() {
        return controller;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (controller == null) return; // called from ImageView's constructor
        // Drawables without an intrinsic size report -1, which becomes 0 here; getImageBounds
        // treats a size of 0 as no image.
        controller.imageSize.width = drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), 0);
        controller.imageSize.height = drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
        requestLayout();
        invalidate();
    }

    /** The image's fitted bounds in this view, or null without an image. */
    public RectF getImageBounds() {
        float w = controller.imageSize.width, h = controller.imageSize.height;
        if (getDrawable() == null || w <= 0 || h <= 0) return null;
        RectF bounds = new RectF(0, 0, w, h);
        // This also refreshes fit, which onDraw uses. With CENTER the image keeps its ratio and is
        // centred: a 200 by 100 image in a 400 by 400 area maps to 0, 150, 400, 250.
        fit.setRectToRect(bounds, new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom()), Matrix.ScaleToFit.CENTER);
        fit.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The call both checks for a drawable with a size and updates fit for the current view
        // size before fit is used.
        if (getImageBounds() == null) return;
        // The bounds are the intrinsic size at the origin, so only the two matrices place the
        // image.
        drawable.setBounds(0, 0, (int) controller.imageSize.width, (int) controller.imageSize.height);
        int saved = canvas.save();
        // Order matters: the matrix concatenated last applies to points first. Image points go
        // through the controller's transform in image space, then through fit into the view.
        canvas.concat(fit);
        canvas.concat(controller.transform.getMatrix());
        drawable.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
