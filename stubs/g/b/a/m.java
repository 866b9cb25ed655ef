// Stand-in for EventBus's @Subscribe (shrunk name g.b.a.m).
package g.b.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface m {
    r threadMode() default r.POSTING;
}
