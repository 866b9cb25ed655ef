package com.telmelio.downloader.libs.navigation;

/** Told when the menu starts moving and when it comes to rest. */
public interface DragStateListener {
    void onDragStart();

    /**
     * isMenuOpened is the state the menu came to rest in.
     */
    void onDragEnd(boolean isMenuOpened);
}
