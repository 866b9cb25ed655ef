// Stand-in for EventBus's Subscription.
package org.greenrobot.eventbus;

/**
 * No equals override, unlike EventBus's Subscription.
 */
public class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active = true;

    public Subscription(Object subscriber, SubscriberMethod method) {
        this.subscriber = subscriber;
        subscriberMethod = method;
    }
}
