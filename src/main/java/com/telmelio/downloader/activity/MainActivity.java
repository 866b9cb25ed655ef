/*
 * Main screen: a ViewPager2 of tab pages from TabPagerAdapter, a main toolbar, a selection toolbar
 * and a bottom app bar with 8 dp corners, a floating button and a sliding side menu. onCreate
 * wraps the inflated layout in a NavigationLayout that holds the menu. Pages drive selection mode
 * through SelectionCallback: setActionListener stores their ActionCallback, setSelectionMode shows
 * or hides the selection toolbar, and onSelectionChanged sets its title. Back presses and
 * navigation icon taps are settled in a fixed order: first the open menu, then an active
 * selection, then the page. At startup an interstitial load is started with AdResultListener; when
 * selection mode ends, the interstitial field is shown if it is set.
 */
package com.telmelio.downloader.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.InterstitialAdLoader;
import app.common.AppActions;
import app.listeners.AdResultListener;
import app.listeners.BottomBarPageListener;
import app.listeners.InstallPinterestClickListener;
import app.listeners.MenuClickListener;
import app.listeners.ShowFirstPageClickListener;
import app.listeners.ThemedActivity;
import app.menu.SelectionCallback;
import app.pager.TabPagerAdapter;
import app.ui.AppUtils;
import app.ui.Prefs;
import com.telmelio.downloader.libs.navigation.NavBuilder;
import com.telmelio.downloader.libs.navigation.MenuListener;
import com.telmelio.downloader.libs.navigation.DragStateListener;
import com.telmelio.downloader.libs.navigation.MenuView;
import com.telmelio.downloader.libs.navigation.NavigationLayout;
import com.telmelio.downloader.libs.navigation.NavigationMenu;
import com.telmelio.downloader.libs.navigation.RootTransformation;
import com.telmelio.downloader.libs.navigation.ScaleTransformation;
import com.telmelio.downloader.libs.navigation.TranslateTransformation;
import com.telmelio.downloader.libs.navigation.Transformation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pinterestdownloder.videoforpinterest.R;

import java.util.Arrays;
import java.util.Objects;

public class MainActivity extends ThemedActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener, SelectionCallback {
	public MaterialToolbar selectionToolbar;
	public ViewPager2 viewPager;
	/**
	 * Set by a page through setActionListener; null until then, so every use checks it.
	 */
	public ActionCallback selectionCallback;
	public NavigationMenu slidingNav;
	public int cornerRadius;
	public InterstitialAd interstitial;

	/**
	 * The view's background must be a MaterialShapeDrawable, or the cast fails. All corners are
	 * rebuilt to cornerRadius pixels, and the same pixel value is used as the elevation.
	 */
	public final void applyCornerRadius(View view) {
		MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) view.getBackground();
		ShapeAppearanceModel shapeAppearanceModel =
				materialShapeDrawable.drawableState.shapeAppearanceModel;
		Objects.requireNonNull(shapeAppearanceModel);
		ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeAppearanceModel);
		builder.setAllCornerSizes(cornerRadius);
		materialShapeDrawable.drawableState.shapeAppearanceModel = builder.build();
		materialShapeDrawable.invalidateSelf();
		materialShapeDrawable.setElevation(cornerRadius);
		materialShapeDrawable.mutate();
		view.setBackground(materialShapeDrawable);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open menu; with the menu closed it goes on to the later steps.
		if (slidingNav != null && ((NavigationLayout) slidingNav).isOpen) {
			((NavigationLayout) slidingNav).toggle();
		} else if (selectionCallback != null && selectionCallback.isActive()) {
			selectionCallback.setActive(false);
		} else if (viewPager.getCurrentItem() == 1) {
			viewPager.setCurrentItem(0);
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		// Only clicks from views with no id are handled (View.NO_ID is -1). An active selection is
		// ended first; otherwise the menu opens if closed and closes with closeMenu(true, 1.0f) if
		// open.
		if (view.getId() == -1) {
			ActionCallback actionCallback = selectionCallback;
			if (actionCallback == null || !actionCallback.isActive()) {
				NavigationMenu navigationMenu = slidingNav;
				if (navigationMenu != null) {
					NavigationLayout navigationLayout = (NavigationLayout) navigationMenu;
					if (!navigationLayout.isOpen) {
						navigationLayout.toggle();
					} else {
						navigationLayout.closeMenu(true, 1.0f);
					}
				}
			} else {
				selectionCallback.setActive(false);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// 8 dp in pixels, used for both corner size and elevation on all three bars.
		cornerRadius = AppUtils.dpToPx(8);
		Toolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationOnClickListener(this);
		toolbar.setOnMenuItemClickListener(this);
		applyCornerRadius(toolbar);
		(selectionToolbar = (MaterialToolbar) findViewById(R.id.selectionToolbar)).setOnMenuItemClickListener(this);
		selectionToolbar.setNavigationOnClickListener(this);
		applyCornerRadius(selectionToolbar);
		BottomAppBar bottomBar = (BottomAppBar) findViewById(R.id.bottomBar);
		bottomBar.setOnMenuItemClickListener(this);
		applyCornerRadius(bottomBar);
		bottomBar.setNavigationOnClickListener(new ShowFirstPageClickListener(this));
		(this.viewPager = (ViewPager2) findViewById(R.id.viewPager)).setOffscreenPageLimit(4);
		this.viewPager.setAdapter(new TabPagerAdapter(this));
		BottomBarPageListener pageListener = new BottomBarPageListener(this, bottomBar);
		// Added straight to the pager's external callback list, so the bottom bar hears every page
		// change.
		viewPager.mExternalPageChangeCallbacks.mCallbacks.add(pageListener);
		((FloatingActionButton) findViewById(R.id.fbPintRest)).setOnClickListener(new InstallPinterestClickListener(this));
		View menuView = LayoutInflater.from(this).inflate(R.layout.layout_slide_navigation, null);
		menuView.findViewById(R.id.llShare).setOnClickListener(new MenuClickListener(this));
		menuView.findViewById(R.id.llRate).setOnClickListener(new MenuClickListener(this));
		menuView.findViewById(R.id.llMailUs).setOnClickListener(new MenuClickListener(this));
		menuView.findViewById(R.id.llPolicy).setOnClickListener(new MenuClickListener(this));
		// Wraps the current content view into the sliding navigation layout
		NavBuilder navBuilder = new NavBuilder(this);
		navBuilder.menuView = menuView;
		// The menu can be dragged open up to 320 dp, and the content moves by 10 dp.
		navBuilder.maxDragDistance = navBuilder.dpToPx(320);
		int translation = navBuilder.dpToPx(10);
		navBuilder.transformations.add(new TranslateTransformation(translation));
		// With no content view set, the activity's android.R.id.content is used; it must have
		// exactly one child, the inflated layout, or the build throws.
		if (navBuilder.contentView == null) {
			navBuilder.contentView = (ViewGroup) navBuilder.activity.findViewById(android.R.id.content);
		}
		if (navBuilder.contentView.getChildCount() != 1) {
			throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_bad_content_view));
		}
		ViewGroup contentView = navBuilder.contentView;
		View rootView = contentView.getChildAt(0);
		contentView.removeAllViews();
		NavigationLayout navigationLayout = new NavigationLayout(navBuilder.activity);
		navigationLayout.setId(R.id.srn_root_layout);
		// The list always holds the translate added above, so the scale-and-translate default is
		// never used here.
		navigationLayout.setRootTransformation(navBuilder.transformations.isEmpty()
				? new RootTransformation(Arrays.asList(new Transformation[]{new ScaleTransformation(0.65F),
						new TranslateTransformation(navBuilder.dpToPx(8))}))
				: new RootTransformation(navBuilder.transformations));
		navigationLayout.setMaxDragDistance(navBuilder.maxDragDistance);
		navigationLayout.setGravity(navBuilder.gravity);
		navigationLayout.setRootView(rootView);
		navigationLayout.setContentClickableWhenMenuOpened(navBuilder.contentClickableWhenMenuOpened);
		for (MenuListener menuListener : navBuilder.menuListeners) {
			navigationLayout.menuListeners.add(menuListener);
		}
		for (DragStateListener dragStateListener : navBuilder.dragStateListeners) {
			navigationLayout.dragStateListeners.add(dragStateListener);
		}
		View builtMenuView = navBuilder.menuView;
		if (builtMenuView == null) {
			throw new IllegalStateException(navBuilder.activity.getString(R.string.srn_ex_no_menu_view));
		}
		// The menu view, the click consumer and the old root are added in that order, so the root
		// is the last child.
		MenuView clickConsumer = new MenuView(navBuilder.activity);
		clickConsumer.setMenuHost(navigationLayout);
		navigationLayout.addView(builtMenuView);
		navigationLayout.addView(clickConsumer);
		navigationLayout.addView(rootView);
		// The new layout takes the place of the removed root inside the content view.
		contentView.addView(navigationLayout);
		navigationLayout.setMenuLocked(false);
		slidingNav = navigationLayout;
		SharedPreferences prefs = Prefs.prefs;
		// On the first launch the flag defaults to true; it is written false with apply() and
		// "first_time" is logged once.
		if (prefs.getBoolean("isFirstInstall", true)) {
			prefs.edit().putBoolean("isFirstInstall", false).apply();
			Bundle bundle = new Bundle();
			AppActions.putCommonParams(this, bundle);
			FirebaseAnalytics.getInstance(this).logEvent("first_time", bundle);
		}
		// Starts loading the interstitial; AdResultListener gets the result.
		InterstitialAdLoader.load(this, new AdResultListener(this));
	}

	/**
	 * The main toolbar's Download item opens the download screen, which reads the clipboard; the
	 * bottom bar's items switch pages; the selection toolbar's items go to the page in selection.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_download) {
			startActivity(new Intent(this, DownloadActivity.class));
		} else if (id == R.id.action_videos || id == R.id.action_settings) {
			viewPager.setCurrentItem(id == R.id.action_videos ? 1 : 2);
		} else if (selectionCallback != null) {
			selectionCallback.onMenuItemClick(item);
		}
		// Always true, so the click is consumed; an item that isn't matched is ignored when no
		// selection callback is set.
		return true;
	}

	@Override
	public void onDestroy() {
		// Drops the ad reference so the closing activity does not keep it.
		interstitial = null;
		super.onDestroy();
	}

	@Override
	public void setActionListener(ActionCallback actionCallback) {
		selectionCallback = actionCallback;
	}

	@Override
	public void setSelectionMode(boolean active) {
		selectionToolbar.setVisibility(active ? View.VISIBLE : View.GONE);
		if (active) {
			return;
		}
		// The ad is shown only when selection mode is turned off and an interstitial is held.
		if (interstitial != null) {
			interstitial.show(this);
		}
	}

	@Override
	public void onSelectionChanged(int total, int position) {
		// The title is "total/position", for example total 5 and position 2 give "5/2".
		StringBuilder sb = new StringBuilder();
		sb.append(total);
		sb.append("/");
		sb.append(position);
		selectionToolbar.setTitle(sb.toString());
	}
}
