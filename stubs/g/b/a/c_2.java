// Stand-in for EventBus (shrunk name g.b.a.c_2): registering is done by the app itself (AppUtils).
package g.b.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

public class c_2 {
    private static final c_2 DEFAULT = new c_2();
    public final Map<Class<?>, List<q>> a = new HashMap<>();
    public final Map<Object, List<Class<?>>> b = new HashMap<>();
    public final p i = new p();
    public final h_2 p = new h_2();

    public static c_2 b() {
        return DEFAULT;
    }

    public void j(Object subscriber, o method) {
        List<q> subs = a.computeIfAbsent(method.c, k -> new CopyOnWriteArrayList<>());
        for (q s : subs) {
            if (s.a == subscriber && s.b.a.equals(method.a))
                throw new e_2("Subscriber " + subscriber.getClass() + " already registered to event " + method.c);
        }
        subs.add(new q(subscriber, method));
        b.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.c);
    }

    public void f(Object event) {
        List<q> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<q>> e : a.entrySet()) {
                if (e.getKey().isInstance(event)) targets.addAll(e.getValue());
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (q s : targets) {
            if (s.b.b == r.MAIN && !onMain) new Handler(Looper.getMainLooper()).post(() -> invoke(s, event));
            else invoke(s, event);
        }
    }

    private void invoke(q s, Object event) {
        if (!s.c) return;
        try {
            if (s.b.a.getParameterCount() == 0) s.b.a.invoke(s.a);
            else s.b.a.invoke(s.a, event);
        } catch (InvocationTargetException e) {
            p.a(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + s.a.getClass() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
