// Stand-in for AndroidX's TransitionManager: hands the transition on to the framework's.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup root, Transition transition) {
        android.transition.Transition t = transition.toFrameworkTransition();
        if (transition.mDuration >= 0) t.setDuration(transition.mDuration);
        android.transition.TransitionManager.beginDelayedTransition(root, t);
    }
}
