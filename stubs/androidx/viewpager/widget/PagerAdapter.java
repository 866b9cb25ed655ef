// Stand-in for AndroidX's PagerAdapter: the pages of a ViewPager, and the observers told of a change.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Has no notifyDataSetChanged, unlike AndroidX's PagerAdapter.
 */
public abstract class PagerAdapter {
    /** The pager's own observer. */
    public DataSetObserver mViewPagerObserver;
    public final DataSetObservable mObservable = new DataSetObservable();

    /** Page count. */
    public abstract int getCount();

    /** Instantiates the page at position in the container; returns its key object. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page with that key object. */
    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Whether the view is the page of that key object. */
    public abstract boolean isViewFromObject(View view, Object object);
}
