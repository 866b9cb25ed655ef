// Stand-in for AndroidX RecyclerView: a scrolling column of rows, each of the layout manager's span count.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private int span = 1;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(-1, -2));
    }

    public void setLayoutManager(LayoutManager layout) {
        // A span below 1 becomes 1 here; AndroidX's GridLayoutManager throws
        // IllegalArgumentException for it.
        span = Math.max(1, layout.spanCount);
        build();
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.observer = null;
        holders.clear();
        adapter = a;
        if (a != null) a.observer = this::build;
        build();
    }

    /** Lays the items out again, reusing the holders by position. */
    private void build() {
        for (int r = 0; r < rows.getChildCount(); r++) ((ViewGroup) rows.getChildAt(r)).removeAllViews();
        rows.removeAllViews();
        if (adapter == null) return;
        int n = adapter.getItemCount();
        while (holders.size() > n) holders.remove(holders.size() - 1);
        LinearLayout row = null;
        for (int i = 0; i < n; i++) {
            if (i % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                rows.addView(row, new LinearLayout.LayoutParams(-1, -2));
            }
            // viewType is always 0 and one holder is kept per position; RecyclerView asks
            // getItemViewType and recycles holders of rows out of view.
            if (i == holders.size()) holders.add(adapter.onCreateViewHolder(row, 0));
            ViewHolder h = holders.get(i);
            adapter.onBindViewHolder(h, i);
            ViewGroup.LayoutParams o = h.itemView.getLayoutParams();
            LinearLayout.LayoutParams lp = o instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) o) : new LinearLayout.LayoutParams(0, -2);
            lp.width = 0;
            lp.weight = 1;
            row.addView(h.itemView, lp);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Run on notifyDataSetChanged by the view showing this adapter. */
        public Runnable observer;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (observer != null) observer.run();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        int spanCount = 1;
    }
}
