/*
 * Callbacks that NavigationLayout fires when the menu's open state actually flips.
 */
package com.telmelio.downloader.libs.navigation;

public interface MenuListener {
    void onMenuOpened();

    void onMenuClosed();
}
