// Stand-in for EventBus's SubscriberMethodFinder: finds public @Subscribe methods by reflection.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SubscriberMethodFinder {
    public static final Map<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();

    /**
     * No pooling of find states here, unlike EventBus, which reuses them and returns them in
     * getMethodsAndRelease.
     */
    public FindState prepareFindState() {
        return new FindState();
    }

    /** A public @Subscribe method with no parameter takes every event (Object); one parameter: that type. */
    public void findUsingReflectionInSingleClass(FindState state) {
        for (Method x : state.clazz.getDeclaredMethods()) {
            Subscribe ann = x.getAnnotation(Subscribe.class);
            int mod = x.getModifiers();
            // A @Subscribe method with no parameter is kept here and receives every event, while
            // EventBus skips it; EventBus also skips abstract and synthetic methods, which this
            // check lets through.
            if (ann == null || !Modifier.isPublic(mod) || Modifier.isStatic(mod) || x.isBridge() || x.getParameterCount() > 1)
                continue;
            Class<?> type = x.getParameterCount() == 0 ? Object.class : x.getParameterTypes()[0];
            if (state.checkAdd(x, type)) state.subscriberMethods.add(new SubscriberMethod(x, type, ann.threadMode()));
        }
    }

    public List<SubscriberMethod> getMethodsAndRelease(FindState state) {
        return new ArrayList<>(state.subscriberMethods);
    }

    public static class FindState {
        public final List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        public Class<?> clazz;
        public boolean skipSuperClasses;
        public org.greenrobot.eventbus.meta.SubscriberInfo subscriberInfo;
        private final Set<String> seen = new HashSet<>();

        /** False for a method already found in a subclass (an override). */
        public boolean checkAdd(Method method, Class<?> type) {
            return seen.add(method.getName() + ">" + type.getName());
        }

        public void moveToSuperclass() {
            clazz = skipSuperClasses || clazz == null ? null : clazz.getSuperclass();
            if (clazz != null) {
                String n = clazz.getName();
                if (n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("androidx."))
                    clazz = null;
            }
        }
    }
}
