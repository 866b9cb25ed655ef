// Stand-in for ConstraintLayout: a FrameLayout whose child pinned to a view (params a_2) lies centred over it.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Layout params; h top-to-top, s start-to-start, u end-to-end, k bottom-to-bottom (view ids, -1 unset). */
    public static class a_2 extends FrameLayout.LayoutParams {
        public int h = -1, s = -1, u = -1, k = -1;

        public a_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public a_2(int width, int height) {
            super(width, height);
        }

        public a_2(ViewGroup.LayoutParams source) {
            super(source);
        }

        public a_2(MarginLayoutParams source) {
            super(source);
        }
    }

    @Override
    public a_2 generateLayoutParams(AttributeSet attrs) {
        return new a_2(getContext(), attrs);
    }

    @Override
    protected a_2 generateDefaultLayoutParams() {
        return new a_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams m ? new a_2(m) : new a_2(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof a_2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            a_2 p = (a_2) child.getLayoutParams();
            int id = p.h > 0 ? p.h : p.s > 0 ? p.s : p.u > 0 ? p.u : p.k;
            View target = id > 0 ? findViewById(id) : null;
            if (target == null || target == child) continue;
            target.getDrawingRect(rect);
            offsetDescendantRectToMyCoords(target, rect);
            int w = child.getMeasuredWidth(), hh = child.getMeasuredHeight();
            int x = rect.centerX() - w / 2, y = rect.centerY() - hh / 2;
            child.layout(x, y, x + w, y + hh);
        }
    }
}
