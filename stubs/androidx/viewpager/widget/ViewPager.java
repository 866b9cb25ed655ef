// Stand-in for AndroidX ViewPager: shows its PagerAdapter's current page; a sideways fling turns pages (SwipePager).
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import b.a0.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends SwipePager {
    /** Page change listeners (null until set). */
    public List<h_2> U;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            int before = current;
            show();
            // As AndroidX: when the change moves the current page, the listeners hear of it.
            if (current != before) notifyPageSelected();
        }
    };
    private a_2 adapter;
    private Object page;
    private int current, shown;
    private k_2 transformer;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 a) {
        if (adapter != null) {
            drop();
            adapter.b = null;
        }
        adapter = a;
        current = 0;
        if (a == null) return;
        a.b = observer;
        show();
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() <= 0) return;
        current = Math.max(0, Math.min(item, adapter.b() - 1));
        if (page == null || shown != current) show();
        notifyPageSelected();
    }

    private void notifyPageSelected() {
        if (U != null) for (h_2 listener : new ArrayList<>(U)) listener.j(current);
    }

    /** Only one page shows at a time, so there is no margin to draw. */
    public void setPageMargin(int margin) {
    }

    public void y(boolean reverseDrawingOrder, k_2 transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    private void drop() {
        if (page != null) adapter.a(this, shown, page);
        page = null;
    }

    /** Replaces the shown page with the current one. */
    private void show() {
        drop();
        int n = adapter.b();
        if (n == 0) return;
        current = Math.max(0, Math.min(current, n - 1));
        page = adapter.d(this, current);
        shown = current;
        applyTransformer();
    }

    private void applyTransformer() {
        if (transformer == null || page == null) return;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (adapter.e(child, page)) transformer.a(child, 0f);
        }
    }

    public interface h_2 {
        void e(int position, float offset, int offsetPixels);

        void f(int state);

        void j(int position);
    }

    /** Page transformer. */
    public interface k_2 {
        void a(View page, float position);
    }
}
