// Stand-in for ConstraintLayout: a FrameLayout whose child pinned to a view (its LayoutParams) lies centred over it.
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

    /** Layout params; topToTop, startToStart, endToEnd, bottomToBottom: ids of other views, -1 unset. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int topToTop = -1, startToStart = -1, endToEnd = -1, bottomToBottom = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams m ? new LayoutParams(m) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect rect = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams p = (LayoutParams) child.getLayoutParams();
            // Only the first id found among topToTop, startToStart, endToEnd and bottomToBottom
            // counts, and the child is centred over that view. Zero, the real parent id, is
            // ignored here, while real ConstraintLayout works out every constraint edge by edge.
            int id = p.topToTop > 0 ? p.topToTop : p.startToStart > 0 ? p.startToStart : p.endToEnd > 0 ? p.endToEnd : p.bottomToBottom;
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
