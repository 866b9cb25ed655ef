// Stand-in for Google Mobile Ads' internal ad-manager interface (shrunk name c.c.b.c.g.a.fk2): destroy, pause, resume.
package c.c.b.c.g.a;

import android.view.ViewGroup;

public class fk2 {
    private final ViewGroup view;

    public fk2(ViewGroup view) {
        this.view = view;
    }

    public void destroy() {
        view.removeAllViews();
    }

    /** Pause: the stand-in never refreshes, so there is nothing to stop. */
    public void h() {
    }

    /** Resume. */
    public void G() {
    }
}
