package app.menu;

import android.view.MenuItem;

/**
 * Host of a page's selection mode: the page hands over its action callback, and the host shows the
 * selection toolbar and its selected/total title.
 */
public interface SelectionCallback {
    void setActionListener(ActionCallback actionCallback);

    void setSelectionMode(boolean active);

    /**
     * selected is the number of chosen items and total is all items on the page. Entering the mode
     * reports zero selected.
     */
    void onSelectionChanged(int selected, int total);

    /**
     * The page's side: whether selection mode is on, switching it, and the toolbar's actions.
     */
    interface ActionCallback {
        boolean isActive();

        void setActive(boolean active);

        void onMenuItemClick(MenuItem item);
    }
}
