/*
 * Click handler bound to one image cell of ImagesFragment's adapter. It reads the fragment's
 * selection state through the adapter on each click, so it follows mode changes made after
 * binding.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import com.telmelio.downloader.activity.ImageViewerActivity;

/**
 * In selection mode toggles the image and reports the counts to the host; otherwise opens the
 * viewer on it.
 */
public class ImageClickListener implements View.OnClickListener {
    public final ImagesFragment.ImagesAdapter adapter;
    public final String path;
    public final ImagesFragment.ImagesAdapter.ImageViewHolder holder;

    public ImageClickListener(ImagesFragment.ImagesAdapter adapter, String path, ImagesFragment.ImagesAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ImagesFragment fragment = adapter.fragment;
        if (!fragment.selectMode) {
            // The viewer receives the file path under the "imageUrl" extra.
            fragment.startActivity(new Intent(fragment.requireContext(), ImageViewerActivity.class).putExtra("imageUrl", path));
            return;
        }
        // The adapter's item count is passed as the total, so the host can show, for example, 3 of
        // 12 selected.
        BaseFragment.toggleSelection(fragment.selectedPaths, path, holder.selectOverlay, fragment.host, adapter.getItemCount());
    }
}
