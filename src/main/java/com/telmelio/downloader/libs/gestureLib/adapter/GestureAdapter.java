/*
 * Base for ViewPager adapters whose page key is a Holder. instantiateItem creates a holder through
 * the subclass, attaches its view and binds it. destroyItem and isViewFromObject reach the page
 * view through that same holder.
 */
package com.telmelio.downloader.libs.gestureLib.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** A pager adapter whose pages are holders: it creates each, adds its view, and binds it. */
public abstract class GestureAdapter<VH extends GestureAdapter.Holder> extends PagerAdapter {
    public static class Holder {
        public final View view;

        public Holder(View view) {
            this.view = view;
        }
    }

    public abstract VH onCreateHolder(ViewGroup container);

    public abstract void onBindHolder(VH holder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = onCreateHolder(container);
        // The view is attached before binding, so it already has its parent when onBindHolder
        // runs.
        container.addView(holder.view);
        onBindHolder(holder, position);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the holder returned by instantiateItem, so it is cast back to reach its
        // view.
        container.removeView(((Holder) object).view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Holder) object).view == view;
    }
}
