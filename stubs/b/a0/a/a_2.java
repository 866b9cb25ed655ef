// Stand-in for AndroidX PagerAdapter (shrunk name b.a0.a.a_2).
package b.a0.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    /** The pager's own observer. */
    public DataSetObserver b;
    public final DataSetObservable a = new DataSetObservable();

    /** Page count. */
    public abstract int b();

    /** Instantiates the page at position in the container; returns its key object. */
    public Object d(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /** Removes the page with that key object. */
    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /** Whether the view is the page of that key object. */
    public abstract boolean e(View view, Object object);
}
