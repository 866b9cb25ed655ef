// Stand-in for AndroidX's Fragment; hosted by the stand-in FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity host;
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

    /**
     * This and requireActivity give null before attachFragment; AndroidX throws
     * IllegalStateException for an unattached fragment.
     */
    public Context requireContext() {
        return host;
    }

    public FragmentActivity requireActivity() {
        return host;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
