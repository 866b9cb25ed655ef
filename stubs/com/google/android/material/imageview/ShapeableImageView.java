// Stand-in for Material's ShapeableImageView: clips its drawing to the model's rounded corners.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ShapeableImageView extends AppCompatImageView {
    private float radius;

    public ShapeableImageView(Context context, AttributeSet attrs) {
        // Shape and stroke attributes in attrs are ignored here, unlike Material's view, which
        // reads its shape appearance from them.
        super(context, attrs);
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        radius = model.cornerSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.save();
        Path path = new Path();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
