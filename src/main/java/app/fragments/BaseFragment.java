package app.fragments;

/**
 * Common parent of the main screen's pages.
 */
public abstract class BaseFragment extends b.m.b.m {
}
