/*
 * Loads the saved videos off the main thread with VideoListLoader and lets VideoListObserver fill
 * its ViewPager2. Each page is one of VideoPagesAdapter's VideoViews, tagged with its index.
 * PlayCurrentPage uses those tags to find the views and play only the page on screen. The observer
 * writes videos and disposable and reads the pager, the empty text and currentPosition, which is
 * why those fields are public.
 */
package com.telmelio.downloader.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;
import com.pinterestdownloder.videoforpinterest.R;

import app.listeners.ThemedActivity;
import app.listeners.VideoListLoader;
import app.listeners.VideoListObserver;
import app.model.CaptionHolder;
import app.ui.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the saved videos, starting at the one in "videoUrl", and plays the page on screen.
 */
public class VideoPlayerActivity extends ThemedActivity {
	public static int sharedIndex;
	/**
	 * Filled by VideoListObserver. Both the adapter and PlayCurrentPage index into it, so its
	 * order is the page order.
	 */
	public final List<CaptionHolder> videos = new ArrayList<>();
	/**
	 * Index of the page to show first, read by VideoListObserver once the list arrives; it
	 * defaults to 0.
	 */
	public int currentPosition;
	public ViewPager2 viewPager;
	public MaterialTextView noItemsText;
	public Disposable disposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		viewPager = findViewById(R.id.viewPager);
		noItemsText = findViewById(R.id.tvNoItems);
		// The loader runs on the io scheduler and the observer on the main thread, because the
		// observer touches views.
		Single.create(new VideoListLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new VideoListObserver(this));
	}

	@Override
	public void onDestroy() {
		// Disposing stops a load that is still in flight, so its observer does not touch the views
		// of a destroyed activity.
		AppUtils.disposeQuietly(disposable);
		super.onDestroy();
	}

	/**
	 * One VideoView page per video, tagged with its position.
	 */
	public class VideoPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		@Override
		public int getItemCount() {
			return videos.size();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			VideoView videoView = new VideoView(VideoPlayerActivity.this);
			// -1 is MATCH_PARENT for both sides. ViewPager2 requires every page to fill it.
			videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			videoView.setMediaController(new MediaController(VideoPlayerActivity.this));
			return new RecyclerView.ViewHolder(videoView) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			VideoView videoView = (VideoView) holder.itemView;
			// The tag is the position, so a recycled view rebound to another page carries its new
			// index before PlayCurrentPage looks it up.
			videoView.setTag(position);
			videoView.setVideoPath(videos.get(position).value);
			// Only the current page starts on bind, which covers the first page shown when no page
			// change arrives for it.
			if (position == viewPager.getCurrentItem()) {
				videoView.start();
			}
		}
	}

	/**
	 * Plays the selected page's video and pauses the others.
	 */
	public class PlayCurrentPage extends ViewPager2.OnPageChangeCallback {
		@Override
		public void onPageSelected(int position) {
			// Walks every index, not just the attached views; findViewWithTag returns null for
			// pages that are not attached, and those are skipped. The lookup compares by equals,
			// so the Integer tag set from position in the adapter matches i.
			for (int i = 0; i < videos.size(); i++) {
				VideoView videoView = viewPager.findViewWithTag(i);
				if (videoView != null && i == position) {
					videoView.start();
				} else if (videoView != null) {
					videoView.pause();
				}
			}
		}
	}
}
