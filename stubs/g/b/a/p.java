// Stand-in for EventBus's SubscriberMethodFinder (shrunk name g.b.a.p): finds public @m methods by reflection.
package g.b.a;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class p {
    public static final Map<Class<?>, List<o>> a = new ConcurrentHashMap<>();

    public a_2 c() {
        return new a_2();
    }

    /** A public @m method with no parameter takes every event (Object); one parameter: that type. */
    public void a(a_2 state) {
        for (Method x : state.e.getDeclaredMethods()) {
            m ann = x.getAnnotation(m.class);
            int mod = x.getModifiers();
            if (ann == null || !Modifier.isPublic(mod) || Modifier.isStatic(mod) || x.isBridge() || x.getParameterCount() > 1)
                continue;
            Class<?> type = x.getParameterCount() == 0 ? Object.class : x.getParameterTypes()[0];
            if (state.a(x, type)) state.a.add(new o(x, type, ann.threadMode()));
        }
    }

    public List<o> b(a_2 state) {
        return new ArrayList<>(state.a);
    }

    public static class a_2 {
        public final List<o> a = new ArrayList<>();
        public Class<?> e;
        public boolean f;
        public g.b.a.t.a_2 g;
        private final Set<String> seen = new HashSet<>();

        /** False for a method already found in a subclass (an override). */
        public boolean a(Method method, Class<?> type) {
            return seen.add(method.getName() + ">" + type.getName());
        }

        public void c() {
            e = f || e == null ? null : e.getSuperclass();
            if (e != null) {
                String n = e.getName();
                if (n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("androidx."))
                    e = null;
            }
        }
    }
}
