/*
 * Long-press handler for image cells that switches ImagesFragment into selection mode.
 */
package app.fragments;

import android.view.View;

/**
 * A long press enters selection mode with nothing selected yet.
 */
public class ImageLongClickListener implements View.OnLongClickListener {
    public final ImagesFragment.ImagesAdapter adapter;

    public ImageLongClickListener(ImagesFragment.ImagesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        ImagesFragment fragment = adapter.fragment;
        // Only a long press outside selection mode acts. Inside selection mode it does nothing but
        // still returns true, so the press is consumed and no click follows.
        if (!fragment.selectMode) {
            fragment.setActive(true);
            if (fragment.host != null) {
                fragment.host.onSelectionChanged(0, adapter.getItemCount());
            }
        }
        return true;
    }
}
