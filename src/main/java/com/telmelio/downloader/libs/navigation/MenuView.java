package com.telmelio.downloader.libs.navigation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Lies between the menu and the root view, moving with the root: while the menu is closed it keeps
 * touches from the hidden menu; while it is open, a tap beside the menu that the content leaves
 * unhandled closes the menu.
 */
public class MenuView extends View {
    private NavigationLayout host;

    public MenuView(Context context) {
        super(context);
    }

    public void setMenuHost(NavigationLayout host) {
        this.host = host;
        // Registering here lets NavigationLayout move this view in step with the root view.
        host.clickConsumer = this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts on ACTION_UP only, so one tap closes the menu once.
        if (host != null && host.isOpen && event.getAction() == MotionEvent.ACTION_UP) {
            host.closeMenu(true, 1.0f);
        }
        // Always consumes the touch, so nothing beneath it gets the touch, open or closed.
        return true;
    }
}
