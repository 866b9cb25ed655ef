package com.telmelio.downloader.libs.gestureLib.adapter;

import android.view.View;
import android.view.ViewGroup;

/** A pager adapter whose pages are holders: it creates each, adds its view, and binds it. */
public abstract class GestureAdapter<VH extends GestureAdapter.Holder> extends b.a0.a.a_2 {
    public static class Holder {
        public final View view;

        public Holder(View view) {
            this.view = view;
        }
    }

    public abstract VH onCreateHolder(ViewGroup container);

    public abstract void onBindHolder(VH holder, int position);

    @Override
    public Object d(ViewGroup container, int position) {
        VH holder = onCreateHolder(container);
        container.addView(holder.view);
        onBindHolder(holder, position);
        return holder;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(((Holder) object).view);
    }

    @Override
    public boolean e(View view, Object object) {
        return ((Holder) object).view == view;
    }
}
