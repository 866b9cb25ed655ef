package app.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.menu.SelectionCallback;

/**
 * Common parent of the main screen's pages.
 */
public abstract class BaseFragment extends Fragment {
    /** Toggles the path in selection mode, shows or hides its overlay and reports the counts to the host. */
    static void toggleSelection(HashMap<String, Boolean> selectedPaths, String path, View overlay, SelectionCallback host, int total) {
        // remove returns null when the path was not selected, so it becomes selected. A second
        // call undoes the first.
        boolean selected = selectedPaths.remove(path) == null;
        if (selected) {
            selectedPaths.put(path, true);
        }
        overlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (host != null) {
            host.onSelectionChanged(selectedPaths.size(), total);
        }
    }
}
