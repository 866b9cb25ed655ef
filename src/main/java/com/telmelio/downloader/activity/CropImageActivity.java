/*
 * Shows the image named by the "imageUrl" intent extra in a gesture image view with a crop frame
 * laid over it, and lets buttons change that frame. onCreate wires every button to onClick, links
 * the crop area to the image view, draws the starting grid of 2 rules each way, logs a
 * "crop_activity_start" analytics event and loads the URL through Glide. onClick then changes the
 * aspect, the rounding or the grid count on the shared crop area.
 */
package com.telmelio.downloader.activity;

import android.os.Bundle;
import android.view.View;

import app.listeners.ThemedActivity;
import app.common.AppActions;
import app.glide.GlideRequests;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telmelio.downloader.libs.gestureLib.commons.CropAreaView;
import com.telmelio.downloader.libs.gestureLib.views.GestureImageView;
import com.pinterestdownloder.videoforpinterest.R;

public class CropImageActivity extends ThemedActivity implements View.OnClickListener {

	public GestureImageView imageViewer;
	public CropAreaView cropArea;
	/**
	 * Rule count drawn in both directions by the crop area; it starts at 2 and onClick cycles it.
	 */
	public int gridMode = 2;

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ivCancel) {
			onBackPressed();
		} else if (id == R.id.ivCrop16By9) {
			// 16 divided by 9 is about 1.7777778.
			cropArea.setAspect(1.7777778F);
			cropArea.setRounded(false);
			// Each shape button sets both the aspect and the rounding before update(true), so the
			// update sees both new values.
			cropArea.update(true);
		} else if (id == R.id.ivCrop16By16) {
			cropArea.setAspect(1.0F);
			cropArea.setRounded(false);
			cropArea.update(true);
		} else if (id == R.id.ivReset) {
			cropArea.setAspect(-1.0F);
			cropArea.setRounded(false);
			cropArea.update(true);
		} else if (id == R.id.ivCircle) {
			cropArea.setAspect(1.0F);
			cropArea.setRounded(true);
			cropArea.update(true);
		} else if (id == R.id.ivGrid) {
			// Steps through grid modes 0 to 5 and wraps, so from 5 the next press gives 0; both rule
			// counts always get the same value.
			int gridMode = (this.gridMode + 1) % 6;
			this.gridMode = gridMode;
			cropArea.horizontalRules = gridMode;
			cropArea.verticalRules = gridMode;
			cropArea.invalidate();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, so the flag is already on the decor view when the themed
		// setup runs.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crop_image);
		String url = getIntent().getStringExtra("imageUrl");
		findViewById(R.id.ivCrop16By9).setOnClickListener(this);
		findViewById(R.id.ivCrop16By16).setOnClickListener(this);
		findViewById(R.id.ivReset).setOnClickListener(this);
		findViewById(R.id.ivCircle).setOnClickListener(this);
		findViewById(R.id.ivGrid).setOnClickListener(this);
		findViewById(R.id.ivCancel).setOnClickListener(this);
		findViewById(R.id.ivDone).setOnClickListener(this);
		imageViewer = findViewById(R.id.imageCropViewer);
		cropArea = findViewById(R.id.imageCropArea);
		Bundle bundle = new Bundle();
		AppActions.putCommonParams(this, bundle);
		FirebaseAnalytics.getInstance(this).logEvent("crop_activity_start", bundle);
		// The crop area is tied to the image view before the first invalidate, so the first draw
		// already has it.
		cropArea.setImageView(imageViewer);
		cropArea.verticalRules = gridMode;
		cropArea.horizontalRules = gridMode;
		cropArea.invalidate();
		((GlideRequests) Glide.get(this).requestManagerRetriever.get(this))
				.load(url)
				.into(imageViewer);
	}
}
