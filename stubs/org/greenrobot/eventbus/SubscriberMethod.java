// Stand-in for EventBus's SubscriberMethod.
package org.greenrobot.eventbus;

import java.lang.reflect.Method;

public class SubscriberMethod {
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;

    /**
     * Lacks EventBus's priority and sticky fields.
     */
    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
    }
}
