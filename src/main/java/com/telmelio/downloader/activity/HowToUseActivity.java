/*
 * Three-page guide: a ViewPager holding ImagePagerAdapter, which shows one full-size drawable per
 * page. The left and right arrows step through the pages and wrap around at both ends.
 */
package com.telmelio.downloader.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pinterestdownloder.videoforpinterest.R;

public class HowToUseActivity extends AppCompatActivity implements View.OnClickListener {
	public ViewPager viewPager;

	@Override
	public void onClick(View view) {
		// The page count of 3 is hard-coded both here and in ImagePagerAdapter.getCount(); change them
		// together.
		int currentItem = viewPager.getCurrentItem();
		int id = view.getId();
		int position = currentItem;
		// Wrap at the start, for example page 0 minus 1 gives -1, which becomes page 2.
		if (id == R.id.ivLeft) {
			position = currentItem - 1;
			if (position < 0) {
				position = 2;
			}
			viewPager.setCurrentItem(position);
		} else if (id == R.id.ivRight) {
			// Wrap at the end, for example page 2 plus 1 gives 3, which becomes page 0.
			position = currentItem + 1;
			if (position > 2) {
				position = 0;
			}
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_how_to_use);
		this.viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setAdapter(new ImagePagerAdapter());
		findViewById(R.id.ivLeft).setOnClickListener(this);
		findViewById(R.id.ivRight).setOnClickListener(this);
	}

	/**
	 * Builds a new image view each time a page is made and keeps no cache; destroyItem drops it
	 * again.
	 */
	public class ImagePagerAdapter extends PagerAdapter {
		private ImagePagerAdapter() {
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// Valid because instantiateItem() returns the view it added to the container.
			return view == obj;
		}

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int resId;
			// Position 2, and any other index, falls through to the last image.
			if (position == 0) {
				resId = R.drawable.auto_downloader;
			} else if (position == 1) {
				resId = R.drawable.post_list;
			} else {
				resId = R.drawable.view_post;
			}
			AppCompatImageView imageView = new AppCompatImageView(HowToUseActivity.this, null);
			imageView.setImageResource(resId);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// -1 is MATCH_PARENT, so the image fills the page both ways and FIT_XY stretches it to
			// fit.
			container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			// Reverses the addView in instantiateItem(); without it pages would pile up in the container.
			container.removeView((View) view);
		}
	}
}
