// Stand-in for Material's MaterialShapeDrawable (shrunk name c.c.b.d.w.g_2): a filled rounded rectangle.
package c.c.b.d.w;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class g_2 extends Drawable {
    /** Drawable state: the shape model. */
    public static class b_2 {
        public j a = new j(0);
    }

    public final b_2 c_4 = new b_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g_2(int color) {
        paint.setColor(color);
    }

    /** A shape filled with the theme's colorPrimary. */
    public static g_2 a(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        return new g_2(value.resourceId != 0 ? context.getColor(value.resourceId) : value.data);
    }

    /** Sets the elevation; this stand-in draws no shadow, so nothing changes. */
    public void p(float elevation) {
    }

    @Override
    public void draw(Canvas canvas) {
        float r = c_4.a.a;
        canvas.drawRoundRect(new RectF(getBounds()), r, r, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), c_4.a.a);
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
