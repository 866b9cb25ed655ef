// Stand-in for AndroidX's FragmentActivity: hosts the stand-in Fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    public final List<Fragment> fragments = new ArrayList<>();
    private boolean resumed;

    /** Creates the fragment's view in the container and adds it there. */
    public void attachFragment(Fragment f, ViewGroup container) {
        f.host = this;
        fragments.add(f);
        // Saved state is always null here, so a recreated fragment starts empty; AndroidX hands
        // back the state it saved.
        View v = f.onCreateView(LayoutInflater.from(this), container, null);
        if (v != null) {
            container.addView(v);
            f.onViewCreated(v, null);
        }
    }

    /** Marks the fragment as the shown one (resumed while this activity is) or hides it (paused). */
    public void setCurrentFragment(Fragment f, boolean current) {
        f.current = current;
        if (current && resumed) resume(f);
        else if (!current) pause(f);
    }

    private static void resume(Fragment f) {
        if (!f.resumed) {
            f.resumed = true;
            f.onResume();
        }
    }

    private static void pause(Fragment f) {
        if (f.resumed) {
            f.resumed = false;
            f.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Fragment f : new ArrayList<>(fragments)) if (f.current) resume(f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        for (Fragment f : new ArrayList<>(fragments)) pause(f);
    }

    @Override
    protected void onDestroy() {
        for (Fragment f : new ArrayList<>(fragments)) {
            pause(f);
            f.onDestroy();
        }
        fragments.clear();
        super.onDestroy();
    }
}
