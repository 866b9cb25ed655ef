// Stand-in for AndroidX's Transition: handed on to android.transition.
package androidx.transition;

public abstract class Transition {
    /** Duration in milliseconds; negative: the default. */
    public long mDuration = -1;

    abstract android.transition.Transition toFrameworkTransition();
}
