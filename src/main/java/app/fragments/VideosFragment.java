/*
 * Shows downloaded videos in a three-column grid, with the same host-driven multi-select (delete,
 * share, select all) as the image grid but no banner ad. loadVideos builds a Single from
 * VideoFilesSource on the io scheduler. On the main thread, VideosLoadObserver stores the load's
 * Disposable and fills the adapter. selectMode and selectedPaths hold the selection state, and the
 * host activity found in onResume is told of mode changes and counts.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.base.Optional;
import com.pinterestdownloder.videoforpinterest.R;

import app.glide.GlideRequests;
import app.menu.SelectionCallback;
import app.menu.ResultCallback;
import app.ui.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideosFragment extends BaseFragment implements SelectionCallback.ActionCallback {

    /**
     * Keys are paths of selected videos. This class only stores true, and binding treats a missing
     * key as unselected.
     */
    public final HashMap<String, Boolean> selectedPaths;
    public LinearLayout noItemsView;
    public RecyclerView recyclerView;
    public boolean selectMode;
    public VideosAdapter adapter;
    public Disposable disposable;
    /**
     * Null until onResume finds a context that implements SelectionCallback, so every use is
     * null-checked.
     */
    public SelectionCallback host;

    public VideosFragment() {
        this.selectedPaths = new HashMap<>();
        this.selectMode = false;
    }

    /**
     * Also an EventBus handler on the main thread, so a posted event reloads the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadVideos() {
        // VideosLoadObserver stores the load's Disposable in onSubscribe, so disposing it here
        // cancels a load still in flight before a new one starts.
        AppUtils.disposeQuietly(disposable);
        VideoFilesSource filesSource = new VideoFilesSource(this);
        Single.create(filesSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideosLoadObserver(this));
    }

    @Override
    public void onDestroy() {
        // Unregistering and disposing keep later events and results away from a destroyed
        // fragment.
        AppUtils.unregisterSubscriber(this);
        AppUtils.disposeQuietly(disposable);
        super.onDestroy();
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // The callback receives a Boolean outcome, shows a toast and reloads the list.
                // Selection mode is left right after this call, not in the callback.
                AppUtils.checkFilesExist(selectedPaths, new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        boolean mResult = (Boolean) result;
                        AppUtils.showToast(requireContext(), mResult ? "Video(s) successfully deleted" : "Error can't delete video(s)");
                        loadVideos();
                    }
                });
                exitSelectionMode();
                break;
            case R.id.action_share:
                // Passes true here, where the image grid passes false.
                AppUtils.shareFiles(requireActivity(), selectedPaths, true);
                exitSelectionMode();
                break;
            case R.id.action_select_all:
                // True when not every item is selected, so the action toggles. With 2 of 5
                // selected it selects all 5; with 5 of 5 it clears them.
                boolean allSelected = selectedPaths.size() != adapter.getItemCount();
                if (allSelected) {
                    for (String path : adapter.items) {
                        selectedPaths.put(path, true);
                    }
                } else {
                    selectedPaths.clear();
                }
                if(host != null)
                host.onSelectionChanged(selectedPaths.size(),adapter.getItemCount());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public boolean isActive() {
        return selectMode;
    }

    @Override
    public void setActive(boolean active) {
        if(active){
            enterSelectionMode();
        }else{
            exitSelectionMode();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is looked up on each resume, and this fragment is set as its action listener.
        if(requireContext() instanceof SelectionCallback){
            host = (SelectionCallback) requireContext();
            host.setActionListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycleView);
        noItemsView = view.findViewById(R.id.llNoItems);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter must exist before loadVideos, because VideosLoadObserver writes into
        // fragment.adapter.items.
        adapter = new VideosAdapter();
        recyclerView.setAdapter(adapter);
        loadVideos();
        // Registered after the first load; later events call loadVideos again.
        AppUtils.registerSubscriber(this);
    }

    /**
     * Clears any earlier selection, redraws so the overlays and icons update, and tells the host.
     */
    private void enterSelectionMode() {
        selectMode = true;
        selectedPaths.clear();
        adapter.notifyDataSetChanged();
        if (host != null) host.setSelectionMode(true);
    }

    /**
     * Empties the selection and redraws before telling the host, so no overlay survives. It runs
     * after delete and share as well.
     */
    public final void exitSelectionMode() {
        selectMode = false;
        selectedPaths.clear();
        adapter.notifyDataSetChanged();
        if (host != null) host.setSelectionMode(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }


    /**
     * Binds each loaded video path to a rounded thumbnail with a video icon, a selection overlay
     * and click handlers.
     */
    public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideoViewHolder> {

        public final List<String> items = new ArrayList<>();
        /**
         * Exposes the enclosing fragment to objects given only the adapter, such as the listeners
         * built when binding.
         */
        public final VideosFragment fragment = VideosFragment.this;
        public final int thumbnailRadius = AppUtils.dpToPx(7);
        public final ShapeAppearanceModel shapeModel;

        /**
         * One shape with 7 dp corners, converted to pixels, is shared by all cells.
         */
        public VideosAdapter() {
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
            builder.setAllCornerSizes(thumbnailRadius);
            shapeModel = builder.build();
        }


        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new VideoViewHolder(
                    LayoutInflater.from(requireContext())
                            .inflate(R.layout.raw_item_video, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final VideoViewHolder holder, final int position) {

            String path = items.get(position);
            // The shape is set on every bind here, unlike the image grid, which sets it once per
            // holder.
            holder.imageView.setShapeAppearanceModel(shapeModel);
            GlideRequests requests = (GlideRequests) Glide.with(requireContext());
            requests.load(path).centerCrop().into(holder.imageView);
            // The overlay shows only in selection mode when the path maps to true. A missing entry
            // counts as false, so no null Boolean is unboxed.
            holder.selectOverlay.setVisibility(selectMode && Optional.fromNullable(selectedPaths.get(path)).or(false) ? View.VISIBLE : View.GONE);
            // The video icon shows only outside selection mode.
            holder.videoIcon.setVisibility(selectMode ? View.GONE : View.VISIBLE);
            // Rebuilt on every bind, so a recycled holder always acts on its current path.
            holder.card.setOnClickListener(new VideoClickListener(this,path,holder));
            holder.card.setOnLongClickListener(new VideoLongClickListener(this));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView imageView;
            public final View videoIcon;
            public final View selectOverlay;
            public final MaterialCardView card;

            public VideoViewHolder(View view) {
                super(view);
                this.imageView = view.findViewById(R.id.ivImage);
                this.videoIcon = view.findViewById(R.id.ivVideoIcon);
                this.selectOverlay = view.findViewById(R.id.flSelect);
                card = view.findViewById(R.id.cvCard);
            }
        }
    }
}
