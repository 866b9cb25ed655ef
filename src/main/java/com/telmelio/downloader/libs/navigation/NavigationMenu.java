package com.telmelio.downloader.libs.navigation;

/** A sliding menu host, such as NavigationLayout. */
public interface NavigationMenu {
}
