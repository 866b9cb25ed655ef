// Stand-in for AndroidX Fragment (shrunk name b.m.b.m); hosted by b.m.b.p.
package b.m.b;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m {
    p host;
    boolean current, resumed;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public Context q0() {
        return host;
    }

    public p p0() {
        return host;
    }

    public void z0(Intent intent) {
        host.startActivity(intent);
    }
}
