/*
 * Shows downloaded images in a three-column grid with a banner ad below it, and lets the host
 * activity drive a multi-select mode for deleting, sharing or selecting all. Images are listed off
 * the main thread through an RxJava Single, and the result is delivered on the main thread; the
 * same load runs again whenever an EventBus event reaches loadImages. Selection state is the
 * selectMode flag plus selectedPaths, and each change this class makes to them is followed by
 * notifyDataSetChanged so overlays redraw. The host, attached in onResume, is told about mode
 * changes and counts. Banner lifecycle calls are forwarded from onPause, onResume and onDestroy.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.c.g.a.bm2;
import c.c.b.c.g.a.fk2;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.base.Optional;
import com.telmelio.downloader.utils.NativeUtil;
import com.pinterestdownloder.videoforpinterest.R;

import app.ads.BannerAdHolder;
import app.glide.GlideRequests;
import app.menu.ResultCallback;
import app.menu.SelectionCallback;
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

public class ImagesFragment extends BaseFragment implements SelectionCallback.ActionCallback {

    /**
     * Keys are paths of selected images. This class only ever stores true, and onBindViewHolder
     * reads a missing key as unselected. The map is emptied on entering and on leaving selection
     * mode.
     */
    public final HashMap<String, Boolean> selectedPaths;
    public LinearLayout noItemsView;
    public RecyclerView recyclerView;
    public boolean selectMode;
    public ImagesAdapter adapter;
    public AdView adView;
    /**
     * Handle for the current image load. It is disposed before each new load and in onDestroy.
     */
    public Disposable disposable;
    /**
     * Null until the first onResume finds a context that implements SelectionCallback, which is
     * why each use is null-checked.
     */
    public SelectionCallback host;

    public ImagesFragment() {
        this.selectedPaths = new HashMap<>();
        this.selectMode = false;
    }


    /**
     * Clears the selection before redrawing so no overlay is left visible, then tells the host. It
     * runs after delete and share as well as from setActive(false).
     */
    public final void exitSelectionMode() {
        selectMode = false;
        selectedPaths.clear();
        adapter.notifyDataSetChanged();
        if (host != null) host.setSelectionMode(false);
    }

    /**
     * Starts with an empty selection, so entries left from an earlier round are never carried
     * over.
     */
    public final void enterSelectionMode() {
        selectMode = true;
        selectedPaths.clear();
        adapter.notifyDataSetChanged();
        if (host != null) host.setSelectionMode(true);
    }


    @Override
    public void onDestroy() {
        // The ad call is forwarded before unregistering and disposing, and any RemoteException it
        // throws is caught so it cannot escape the lifecycle callback.
        if (adView != null) {
            // destroy the banner ad
            bm2 adManager = adView.c_4;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fk2 adInterface = adManager.h;
                if (adInterface != null) {
                    adInterface.destroy();
                }
            } catch (RemoteException e) {
                c.c.b.c.d.k.P2("#007 Could not call remote method.", e);
            }
        }
        // Unregistering from EventBus and disposing the pending load mean no reload or result
        // reaches a destroyed fragment.
        AppUtils.unregisterSubscriber(this);
        AppUtils.disposeQuietly(disposable);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, and a RemoteException is caught here in the same
        // way as in onDestroy.
        if (adView != null) {
            // pause the banner ad
            bm2 adManager = adView.c_4;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fk2 adInterface = adManager.h;
                if (adInterface != null) {
                    adInterface.h();
                }
            } catch (RemoteException e) {
                c.c.b.c.d.k.P2("#007 Could not call remote method.", e);
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The ad is resumed before super.onResume, with the same RemoteException handling.
        if (adView != null) {
            // resume the banner ad
            bm2 adManager = adView.c_4;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                fk2 adInterface = adManager.h;
                if (adInterface != null) {
                    adInterface.G();
                }
            } catch (RemoteException e) {
                c.c.b.c.d.k.P2("#007 Could not call remote method.", e);
            }
        }
        super.onResume();
        // The host is looked up again on each resume, and this fragment is set as its action
        // listener so menu actions come back here.
        if(requireContext() instanceof SelectionCallback){
            host = (SelectionCallback) requireContext();
            host.setActionListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recycleView);
        noItemsView = view.findViewById(R.id.llNoItems);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter is created and attached before the first load so the loaded result has a
        // list to fill.
        adapter = new ImagesAdapter();
        recyclerView.setAdapter(adapter);
        loadImages();
        // Registration comes after the first load, so later EventBus events trigger reloads.
        AppUtils.registerSubscriber(this);
        FrameLayout adLayout = view.findViewById(R.id.adLayout);
        Context context = requireContext();
        // A new banner is built and requested for each created view. It is not added to adLayout
        // here; instead it is handed, together with that layout, to BannerAdHolder as its
        // listener. Storing it in adView lets the lifecycle methods above reach it.
        AdView banner = new AdView(context);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId(NativeUtil.id(context, 1));
        banner.setAdListener(new BannerAdHolder(adLayout, banner, context));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        banner.loadAd(new AdRequest(requestBuilder));
        adView = banner;
    }

    /**
     * Also an EventBus handler run on the main thread. The previous load is disposed first so an
     * older result cannot overwrite a newer one. Listing runs on the io scheduler, and the result
     * is observed on the main thread, where views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadImages() {
        AppUtils.disposeQuietly(disposable);
        ImageFileLoader loader = new ImageFileLoader(this);
        Single.create(loader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListSubscriber(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images, container, false);
    }

    /**
     * Lets the host ask whether selection mode is on.
     */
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
    public void onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_delete:
                // The callback receives a Boolean outcome, shows a toast and reloads so deleted
                // files leave the grid. Selection mode is left as soon as this call returns, not
                // inside the callback.
                AppUtils.checkFilesExist(selectedPaths, new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        boolean mResult = (Boolean) result;
                        AppUtils.showToast(requireContext(), mResult ? "Picture(s) successfully deleted" : "Error can't delete image(s)");
                        loadImages();
                    }
                });
                exitSelectionMode();
                break;
            case R.id.action_share:
                // Passes false here, where the video grid passes true.
                AppUtils.shareFiles(requireActivity(), selectedPaths, false);
                exitSelectionMode();
                break;
            case R.id.action_select_all:
                // allSelected is true when not every item is selected, so the action toggles. With
                // 3 of 10 selected it selects all 10; with 10 of 10 it clears them.
                boolean allSelected = selectedPaths.size() != adapter.getItemCount();
                if (allSelected) {
                    for (String path : adapter.items) {
                        selectedPaths.put(path, true);
                    }
                } else {
                    selectedPaths.clear();
                }
                // The host gets the new selected count and the total.
                if(host != null)
                    host.onSelectionChanged(selectedPaths.size(),adapter.getItemCount());
                adapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Binds each loaded file path to a rounded thumbnail with a selection overlay and click
     * handlers.
     */
    public class ImagesAdapter extends RecyclerView.Adapter<ImagesFragment.ImagesAdapter.ImageViewHolder> {

        public final List<String> items = new ArrayList<>();
        /**
         * Exposes the enclosing fragment to objects that are given only the adapter, such as the
         * listeners built in onBindViewHolder.
         */
        public final ImagesFragment fragment = ImagesFragment.this;
        public final int thumbnailRadius = AppUtils.dpToPx(7);
        public final ShapeAppearanceModel shapeModel;

        /**
         * Builds one shape with all corners at 7 dp converted to pixels. Every holder reuses this
         * shape.
         */
        public ImagesAdapter() {
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
            builder.setAllCornerSizes(thumbnailRadius);
            shapeModel = builder.build();
        }


        @Override
        public ImagesFragment.ImagesAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new ImagesFragment.ImagesAdapter.ImageViewHolder(
                    LayoutInflater.from(requireContext())
                            .inflate(R.layout.raw_item_image, parent, false));
        }

        @Override
        public void onBindViewHolder(ImagesFragment.ImagesAdapter.ImageViewHolder holder, int i) {
            String path = items.get(i);
            // Glide.with is cast to the app's GlideRequests type. The image is center-cropped to
            // fill its cell.
            GlideRequests requests = (GlideRequests) Glide.with(requireContext());
            requests.load(path).centerCrop().into(holder.imageView);
            // The overlay shows only in selection mode when the path maps to true. The Optional
            // turns a missing entry into false, so a null Boolean is never unboxed.
            holder.selectOverlay.setVisibility(selectMode && Optional.fromNullable(selectedPaths.get(path)).or(false) ? View.VISIBLE : View.GONE);
            // Listeners are rebuilt on every bind, so a recycled holder always carries its current
            // path.
            holder.card.setOnClickListener(new ImageClickListener(this,path,holder));
            holder.card.setOnLongClickListener(new ImageLongClickListener(this));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView imageView;
            public final MaterialCardView card;
            public final View selectOverlay;

            public ImageViewHolder(View itemView) {
                super(itemView);
                this.imageView = itemView.findViewById(R.id.ivImage);
                this.selectOverlay = itemView.findViewById(R.id.flSelect);
                // The shape is applied once per holder, because every cell uses the same model.
                this.imageView.setShapeAppearanceModel(shapeModel);
                card = itemView.findViewById(R.id.cvCard);
            }
        }
    }
}
