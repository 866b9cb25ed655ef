// Stand-in for AndroidX ViewPager2: shows one page of a RecyclerView.Adapter at a time; pages are made when first shown.
// A sideways fling turns to the next or previous page (SwipePager).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.SwipePager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ViewPager2 extends SwipePager {
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private RecyclerView.Adapter adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter a) {
        removeAllViews();
        pages.clear();
        // Adapter changes go unobserved; AndroidX ViewPager2 updates on notifyDataSetChanged.
        adapter = a;
        current = 0;
        if (a != null && a.getItemCount() > 0) {
            show(0);
            select(0);
        }
    }

    /** Pages are kept once made, so there is no limit to apply. */
    public void setOffscreenPageLimit(int limit) {
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        boolean changed = item != current;
        current = item;
        show(item);
        if (changed) for (OnPageChangeCallback callback : new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) callback.onPageSelected(item);
        // As AndroidX: the fragments' resume moves when scrolling settles, after the listeners heard of the page.
        select(item);
    }

    /** Makes the page the only visible one, creating it the first time. */
    private void show(int position) {
        RecyclerView.ViewHolder holder = pages.get(position);
        if (holder == null) {
            // viewType is always 0; ViewPager2 asks getItemViewType.
            holder = adapter.onCreateViewHolder(this, 0);
            pages.put(position, holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
        for (int k = 0; k < pages.size(); k++)
            pages.valueAt(k).itemView.setVisibility(pages.keyAt(k) == position ? VISIBLE : GONE);
    }

    /** Resumes the page's fragment, if the pages are fragments. */
    private void select(int position) {
        if (adapter instanceof FragmentStateAdapter) ((FragmentStateAdapter) adapter).select(position);
    }

    public static final class CompositeOnPageChangeCallback {
        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    /** Page change callback. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }
}
