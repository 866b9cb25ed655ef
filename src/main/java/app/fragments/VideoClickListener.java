/*
 * Click handler bound to one video cell of VideosFragment's adapter. It reads the fragment's
 * selection state through the adapter on each click, so it follows mode changes made after
 * binding.
 */
package app.fragments;

import android.content.Intent;
import android.view.View;

import com.telmelio.downloader.activity.VideoPlayerActivity;

/**
 * In selection mode toggles the video and reports the counts to the host; otherwise opens the
 * player on it.
 */
public class VideoClickListener implements View.OnClickListener {
    public final VideosFragment.VideosAdapter adapter;
    public final String path;
    public final VideosFragment.VideosAdapter.VideoViewHolder holder;

    public VideoClickListener(VideosFragment.VideosAdapter adapter, String path, VideosFragment.VideosAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        VideosFragment fragment = adapter.fragment;
        if (!fragment.selectMode) {
            // The player receives the file path under the "videoUrl" extra.
            fragment.startActivity(new Intent(fragment.requireContext(), VideoPlayerActivity.class).putExtra("videoUrl", path));
            return;
        }
        // The adapter's item count is passed as the total, so the host can show, for example, 3 of
        // 12 selected.
        BaseFragment.toggleSelection(fragment.selectedPaths, path, holder.selectOverlay, fragment.host, adapter.getItemCount());
    }
}
