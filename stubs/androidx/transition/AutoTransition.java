// Stand-in for AndroidX's AutoTransition: the framework's AutoTransition.
package androidx.transition;

public class AutoTransition extends Transition {
    @Override
    android.transition.Transition toFrameworkTransition() {
        return new android.transition.AutoTransition();
    }
}
