// Stand-in for AndroidX FragmentStateAdapter: one fragment per page; only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity activity;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private int current;

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(frame) {
        };
    }

    /** Creates the position's fragment once, in the holder's frame. */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position's fragment is never removed or made again here, unlike AndroidX.
        if (pages.get(position) != null) return;
        Fragment f = createFragment(position);
        pages.put(position, f);
        activity.attachFragment(f, (ViewGroup) holder.itemView);
        if (position == current) activity.setCurrentFragment(f, true);
    }

    /** Called by ViewPager2 when it shows a page: pauses the old page's fragment, resumes the new one. */
    public void select(int position) {
        Fragment old = pages.get(current);
        if (old != null && current != position) activity.setCurrentFragment(old, false);
        current = position;
        Fragment f = pages.get(position);
        if (f != null) activity.setCurrentFragment(f, true);
    }
}
