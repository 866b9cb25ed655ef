// Stand-in for Material's MaterialShapeDrawable: a filled rounded rectangle.
package com.google.android.material.shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class MaterialShapeDrawable extends Drawable {
    /** Drawable state: the shape model. */
    public static class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
    }

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShapeDrawable(int color) {
        paint.setColor(color);
    }

    /** A shape filled with the theme's colorPrimary. */
    public static MaterialShapeDrawable createWithPrimaryColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return new MaterialShapeDrawable(value.resourceId != 0 ? context.getColor(value.resourceId) : value.data);
    }

    /** Sets the elevation; this stand-in draws no shadow, so nothing changes. */
    public void setElevation(float elevation) {
    }

    @Override
    public void draw(Canvas canvas) {
        // One corner size serves all four corners and no stroke is drawn, whereas Material's
        // drawable takes each corner from the model and can add a stroke.
        float r = drawableState.shapeAppearanceModel.cornerSize;
        canvas.drawRoundRect(new RectF(getBounds()), r, r, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), drawableState.shapeAppearanceModel.cornerSize);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
