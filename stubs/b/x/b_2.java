// Stand-in for AndroidX's AutoTransition (shrunk name b.x.b_2).
package b.x;

import android.transition.AutoTransition;
import android.transition.Transition;

public class b_2 extends h_2 {
    @Override
    Transition a() {
        return new AutoTransition();
    }
}
