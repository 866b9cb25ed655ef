// Stand-in for AndroidX ViewPager: shows its PagerAdapter's current page; a sideways fling turns pages (SwipePager).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends SwipePager {
    /** Page change listeners (null until set). */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int before = current;
            show();
            // As AndroidX: when the change moves the current page, the listeners hear of it.
            if (current != before) notifyPageSelected();
        }
    };
    private PagerAdapter adapter;
    private Object page;
    private int current, shown;
    private PageTransformer transformer;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter a) {
        if (adapter != null) {
            drop();
            adapter.mViewPagerObserver = null;
        }
        adapter = a;
        current = 0;
        if (a == null) return;
        a.mViewPagerObserver = observer;
        show();
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) return;
        current = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (page == null || shown != current) show();
        // Fires even for an unchanged page; AndroidX's ViewPager returns early without notifying
        // then.
        notifyPageSelected();
    }

    private void notifyPageSelected() {
        // Only onPageSelected is called; AndroidX also reports scroll offsets and scroll states.
        if (mOnPageChangeListeners != null) for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) listener.onPageSelected(current);
    }

    /** Only one page shows at a time, so there is no margin to draw. */
    public void setPageMargin(int margin) {
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    private void drop() {
        if (page != null) adapter.destroyItem(this, shown, page);
        page = null;
    }

    /** Replaces the shown page with the current one. */
    private void show() {
        drop();
        int n = adapter.getCount();
        if (n == 0) return;
        current = Math.max(0, Math.min(current, n - 1));
        // Only the current page is instantiated; AndroidX also keeps one neighbour each side by
        // default.
        page = adapter.instantiateItem(this, current);
        shown = current;
        applyTransformer();
    }

    private void applyTransformer() {
        if (transformer == null || page == null) return;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            // Always 0f here; AndroidX also passes fractional positions while pages scroll.
            if (adapter.isViewFromObject(child, page)) transformer.transformPage(child, 0f);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float offset, int offsetPixels);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    /** Page transformer. */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
