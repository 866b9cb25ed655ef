// Stand-in for EventBus's SubscriberMethod (shrunk name g.b.a.o).
package g.b.a;

import java.lang.reflect.Method;

public class o {
    public final Method a;
    public final r b;
    public final Class<?> c;

    public o(Method method, Class<?> eventType, r threadMode) {
        a = method;
        c = eventType;
        b = threadMode;
    }
}
