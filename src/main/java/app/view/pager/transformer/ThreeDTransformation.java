package app.view.pager.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Turns pages like the faces of a cube: each page swings about the edge it shares with its neighbour. */
public class ThreeDTransformation implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Pages on the left (position < 0) swing on their right edge, the others on their left.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        // Clamped, so pages beyond a neighbour turn at most 90 degrees; position 0.5 gives 45.
        page.setRotationY(90f * Math.max(-1f, Math.min(1f, position)));
    }
}
