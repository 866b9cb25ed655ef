// Stand-in for AndroidX's TransitionManager (shrunk name b.x.l).
package b.x;

import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.ViewGroup;

public class l {
    public static void a(ViewGroup root, h_2 transition) {
        Transition t = transition.a();
        if (transition.e >= 0) t.setDuration(transition.e);
        TransitionManager.beginDelayedTransition(root, t);
    }
}
