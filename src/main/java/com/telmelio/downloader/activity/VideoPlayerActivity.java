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

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the saved videos, starting at the one in "videoUrl", and plays the page on screen.
 */
public class VideoPlayerActivity extends ThemedActivity {
	public static int sharedIndex;
	public final List<CaptionHolder> videos = new ArrayList<>();
	public int currentPosition;
	public ViewPager2 viewPager;
	public MaterialTextView noItemsText;
	public d.a.a.c.b_2 disposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		viewPager = findViewById(R.id.viewPager);
		noItemsText = findViewById(R.id.tvNoItems);
		new d.a.a.f.e.b.a_2<>(new VideoListLoader(this)).d(d.a.a.g.a_2.a).a(d.a.a.a.a.b_2.a())
				.b(new VideoListObserver(this));
	}

	@Override
	public void onDestroy() {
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
			videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
			videoView.setMediaController(new MediaController(VideoPlayerActivity.this));
			return new RecyclerView.ViewHolder(videoView) {
			};
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			VideoView videoView = (VideoView) holder.itemView;
			videoView.setTag(position);
			videoView.setVideoPath(videos.get(position).value);
			if (position == viewPager.getCurrentItem()) {
				videoView.start();
			}
		}
	}

	/**
	 * Plays the selected page's video and pauses the others.
	 */
	public class PlayCurrentPage extends ViewPager2.e_2 {
		@Override
		public void c(int position) {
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
