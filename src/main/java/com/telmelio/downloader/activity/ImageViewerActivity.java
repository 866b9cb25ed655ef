/*
 * Full-screen pager over a list of image file paths, each held in the value of a TextHolder.
 * onCreate wires the buttons, then builds the list off the main thread: ImageListLoader runs on
 * the io scheduler and ImageListObserver gets the result on the main thread. Each button acts on
 * the page whose view carries the current index as its tag; the buttons delete after a prompt,
 * zoom, rotate, open the crop screen or share. Choosing a page reapplies immersive fullscreen and
 * puts the file name without its extension in the title. ControlsFadeListener hears system UI
 * visibility changes, and the disposable field is disposed in onDestroy.
 */
package com.telmelio.downloader.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telmelio.downloader.events.FilesChangedEvent;
import app.glide.GlideRequests;
import app.listeners.ControlsFadeListener;
import app.listeners.FullscreenClickListener;
import app.listeners.ImageListLoader;
import app.listeners.ImageListObserver;
import app.listeners.ThemedActivity;
import app.menu.ResultCallback;
import app.model.TextHolder;
import app.ui.AcceptClickListener;
import app.ui.AppUtils;
import app.ui.DeclineClickListener;
import com.telmelio.downloader.libs.gestureLib.GestureController;
import com.telmelio.downloader.libs.gestureLib.TransformState;
import com.telmelio.downloader.libs.gestureLib.adapter.GestureAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.telmelio.downloader.libs.gestureLib.views.GestureImageView;
import com.pinterestdownloder.videoforpinterest.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class ImageViewerActivity extends ThemedActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
	public static final int sharedIndex = 0;
	/**
	 * The value of each entry is a file path, used for the title, for Glide, for deletion, for
	 * sharing and for the crop extra.
	 */
	public final List<TextHolder> items = new ArrayList<>();
	public MaterialTextView noItemsText;
	public ViewPager viewPager;
	public ImageViewerPagerAdapter pagerAdapter;
	public ConstraintLayout topBar;
	public ConstraintLayout bottomBar;
	public MaterialTextView titleText;
	public Disposable disposable;
	public int currentPosition;

	/**
	 * Keeps the page index from the moment the prompt opened, so the answer acts on that page even
	 * if the pager has moved since.
	 */
	class DeleteCallback implements ResultCallback {
		final int itemPosition;

		DeleteCallback(int position) {
			this.itemPosition = position;
		}

		@Override
		public void onResult(Object obj) {
			// The result must be a non-null Boolean; false does nothing, not even the event post.
			if (((Boolean) obj).booleanValue()) {
				// The entry leaves the list before its file is deleted, so the pager count already
				// drops by one when it is notified.
				TextHolder removedItem = items.remove(itemPosition);
				AppUtils.deleteMediaFile(ImageViewerActivity.this, removedItem.value);
				if (items.isEmpty()) {
					// Deleting the last image closes the screen instead of showing an empty pager.
					finish();
				} else {
					PagerAdapter adapter = pagerAdapter;
					// Notifies the pager by hand: first the ViewPager's own observer under the
					// adapter lock, then every registered observer.
					synchronized (adapter) {
						DataSetObserver dataSetObserver = adapter.mViewPagerObserver;
						if (dataSetObserver != null) {
							dataSetObserver.onChanged();
						}
					}
					adapter.mObservable.notifyChanged();
				}
				// Sent after every confirmed delete, including the last one, so other screens can
				// reload their file lists.
				EventBus.getDefault().post(new FilesChangedEvent());
			}
		}
	}

	/**
	 * Reads the same list object it is given, so removals from that list show up after a change
	 * notice.
	 */
	public class ImageViewerPagerAdapter extends GestureAdapter<ImageViewerPagerAdapter.ImageViewHolder> {
		public final ViewPager pager;
		public final List<TextHolder> items;
		public final ImageViewerActivity activity = ImageViewerActivity.this;

		public class ImageViewHolder extends GestureAdapter.Holder {
			public final ImageViewerPagerAdapter adapter = ImageViewerPagerAdapter.this;
			public final GestureImageView imageView;

			private ImageViewHolder(GestureImageView gestureImageView) {
				super(gestureImageView);
				imageView = gestureImageView;
				// A tap on the image goes to FullscreenClickListener, which gets this holder.
				imageView.setOnClickListener(new FullscreenClickListener(this));
			}

			public ImageViewHolder(ViewGroup viewGroup) {
				this(new GestureImageView(viewGroup.getContext(), null, 0));
			}
		}

		public ImageViewerPagerAdapter(ViewPager pager, List<TextHolder> list) {
			this.pager = pager;
			items = list;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public ImageViewHolder onCreateHolder(ViewGroup container) {
			return new ImageViewHolder(container);
		}

		@Override
		public void onBindHolder(ImageViewHolder holder, int position) {
			// Tagged with its position, so the buttons can find the current page.
			holder.imageView.setTag(position);
			((GlideRequests) Glide.get(activity).requestManagerRetriever.get(activity)).load(items.get(position).value)
					.into(holder.imageView);
		}
	}

	/**
	 * Scales around the image centre by 3/4 (zoomOut true) or 4/3; presses during an animation are
	 * ignored.
	 */
	public final void zoomAtCenter(boolean zoomOut, GestureImageView gestureImageView) {
		// The change is made on a copy of the transform and applied with animation; 1.333 then
		// 0.75 gives about 1.0, so zooming in and then out returns close to the start.
		GestureController controller = gestureImageView.getController();
		if (!controller.isAnimating()) {
			TransformState copy = controller.transform.copy();
			PointF center = new PointF();
			center.x = gestureImageView.getController().imageSize.width * 0.5f;
			center.y = gestureImageView.getController().imageSize.height * 0.5f;
			copy.scale(zoomOut ? 0.75f : 1.333f, center.x, center.y);
			controller.focusX = center.x;
			controller.focusY = center.y;
			controller.applyTransform(copy, true);
		}
	}

	@Override
	public void onPageScrolled(int i, float f, int i2) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onPageSelected(int i) {
		// Page changes switch immersive fullscreen back on, which isSystemUiVisible reads as bars
		// hidden.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
		// For example "/dir/pic.final.jpg" gives "pic.final", and a name with no dot stays whole;
		// a bad index or a null path leaves the old title.
		try {
			String path = items.get(i).value;
			Objects.requireNonNull(path);
			String name = new File(path).getName();
			int lastIndexOf = name.lastIndexOf('.');
			if (lastIndexOf != -1) {
				name = name.substring(0, lastIndexOf);
			}
			titleText.setText(name);
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onClick(View view) {
		int i = viewPager.getCurrentItem();
		// Every button, back included, does nothing when no view has the current index as tag, for
		// example before the page is bound.
		GestureImageView gestureImageView = (GestureImageView) viewPager.findViewWithTag(i);
		if (gestureImageView != null) {
			int id = view.getId();
			if (id == R.id.ivBack) {
				onBackPressed();
			} else if (id == R.id.ivDelete) {
				// The prompt can't be dismissed outside its buttons, so only Delete or No closes
				// it, and both go to the same callback.
				DeleteCallback callback = new DeleteCallback(i);
				AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this).setTitle("Delete");
				AlertController.AlertParams params = builder.P;
				params.mMessage = "Are you sure you want to delete picture?";
				AcceptClickListener acceptClickListener = new AcceptClickListener(callback);
				params.mPositiveButtonText = "Delete";
				params.mPositiveButtonListener = acceptClickListener;
				DeclineClickListener declineClickListener = new DeclineClickListener(callback);
				params.mNegativeButtonText = "No";
				params.mNegativeButtonListener = declineClickListener;
				params.mCancelable = false;
				builder.show();
			} else if (id == R.id.ivZoomOut) {
				zoomAtCenter(true, gestureImageView);
			} else if (id == R.id.ivZoomIn) {
				zoomAtCenter(false, gestureImageView);
			} else {
				if (id == R.id.ivCrop) {
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("imageUrl", items.get(i).value);
					// Opens the crop screen with the current path as its "imageUrl" extra, under
					// request code 566.
					startActivityForResult(intent, 566);
				} else if (id == R.id.ivShare) {
					HashMap<String, Boolean> hashMap = new HashMap<>();
					// A one-entry map from the current path to TRUE.
					hashMap.put(items.get(i).value, Boolean.TRUE);
					AppUtils.shareFiles(this, hashMap, false);
				} else if (id == R.id.ivRotate) {
					GestureController controller = gestureImageView.getController();
					if (!controller.isAnimating()) {
						PointF point = new PointF();
						point.x = gestureImageView.getController().imageSize.width * 0.5f;
						point.y = gestureImageView.getController().imageSize.height * 0.5f;
						TransformState copy = controller.transform.copy();
						float rotation = copy.rotation;
						// The angle passed to rotate() works like this: if the rounded rotation is
						// a multiple of 90, it is 90 less (0 gives -90, 90 gives 0); otherwise it
						// snaps down to the multiple of 90 below (100 gives 90, -30 gives -90).
						copy.rotate(Math.round(copy.rotation) % 90.0f == 0.0f ? rotation - 90.0f
								: ((float) Math.floor((double) (rotation / 90.0f))) * 90.0f, point.x, point.y);
						controller.focusX = point.x;
						controller.focusY = point.y;
						controller.applyTransform(copy, true);
					}
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, as the crop screen does.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_viewer);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		noItemsText = findViewById(R.id.tvNoItems);
		topBar = findViewById(R.id.clTop);
		bottomBar = findViewById(R.id.clBottom);
		titleText = findViewById(R.id.tvTitle);
		findViewById(R.id.ivBack).setOnClickListener(this);
		findViewById(R.id.ivDelete).setOnClickListener(this);
		findViewById(R.id.ivZoomOut).setOnClickListener(this);
		findViewById(R.id.ivZoomIn).setOnClickListener(this);
		findViewById(R.id.ivCrop).setOnClickListener(this);
		findViewById(R.id.ivRotate).setOnClickListener(this);
		findViewById(R.id.ivShare).setOnClickListener(this);
		ImageListLoader loader = new ImageListLoader(this);
		// Reads the image list on an io thread and hands it to the observer on the main thread.
		Single.create(loader).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ImageListObserver(this));
		getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new ControlsFadeListener(this));
	}

	public final boolean isSystemUiVisible() {
		// When the fullscreen flag is clear, the system bars count as visible.
		return (getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0;
	}

	@Override
	public void onDestroy() {
		AppUtils.disposeQuietly(disposable);
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		// Stores the current page's path in the activity's own intent as "imageUrl"; this runs
		// before the state is saved.
		getIntent().putExtra("imageUrl", items.get(viewPager.getCurrentItem()).value);
		super.onSaveInstanceState(outState, outPersistentState);
	}
}
