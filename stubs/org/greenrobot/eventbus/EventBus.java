// Stand-in for EventBus: registering is done by the app itself (AppUtils).
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    public final Map<Class<?>, List<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    public final Logger logger = new Logger();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * Subscriptions keep the order they were added in; EventBus sorts them by priority and also
     * handles sticky events.
     */
    public void subscribe(Object subscriber, SubscriberMethod method) {
        List<Subscription> subs = subscriptionsByEventType.computeIfAbsent(method.eventType, k -> new CopyOnWriteArrayList<>());
        for (Subscription s : subs) {
            if (s.subscriber == subscriber && s.subscriberMethod.method.equals(method.method))
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + method.eventType);
        }
        subs.add(new Subscription(subscriber, method));
        typesBySubscriber.computeIfAbsent(subscriber, k -> new ArrayList<>()).add(method.eventType);
    }

    /**
     * Nothing happens when no subscription matches, whereas EventBus by default logs that and
     * posts a NoSubscriberEvent.
     */
    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Class<?>, List<Subscription>> e : subscriptionsByEventType.entrySet()) {
                if (e.getKey().isInstance(event)) targets.addAll(e.getValue());
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription s : targets) {
            if (s.subscriberMethod.threadMode == ThreadMode.MAIN && !onMain) new Handler(Looper.getMainLooper()).post(() -> invoke(s, event));
            else invoke(s, event);
        }
    }

    private void invoke(Subscription s, Object event) {
        if (!s.active) return;
        try {
            if (s.subscriberMethod.method.getParameterCount() == 0) s.subscriberMethod.method.invoke(s.subscriber);
            else s.subscriberMethod.method.invoke(s.subscriber, event);
        } catch (InvocationTargetException e) {
            // A subscriber's exception is only logged here; EventBus by default also posts a
            // SubscriberExceptionEvent.
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + s.subscriber.getClass() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
