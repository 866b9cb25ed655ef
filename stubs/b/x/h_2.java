// Stand-in for AndroidX's Transition (shrunk name b.x.h_2); handed on to android.transition.
package b.x;

public abstract class h_2 {
    /** Duration in milliseconds; negative: the default. */
    public long e = -1;

    abstract android.transition.Transition a();
}
