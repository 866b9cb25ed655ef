// Part of the pager stand-ins (ViewPager, ViewPager2), not an AndroidX class: a sideways fling turns to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public abstract class SwipePager extends FrameLayout {
    private final GestureDetector swipe;

    protected SwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                // Only a fling turns a page; AndroidX pagers also follow a drag and settle on
                // release.
                if (Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                setCurrentItem(getCurrentItem() + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public abstract int getCurrentItem();

    public abstract void setCurrentItem(int item);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipe.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipe.onTouchEvent(event);
        return true;
    }
}
