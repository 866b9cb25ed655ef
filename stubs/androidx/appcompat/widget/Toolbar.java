// Stand-in for AppCompat's Toolbar, built on android.widget.Toolbar; inflates the layout's app:menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Extends the framework Toolbar, unlike AppCompat's Toolbar, which extends ViewGroup directly.
 */
public class Toolbar extends android.widget.Toolbar {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener::onMenuItemClick);
    }
}
