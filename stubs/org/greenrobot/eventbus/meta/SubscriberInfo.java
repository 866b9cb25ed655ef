// Stand-in for EventBus's SubscriberInfo.
package org.greenrobot.eventbus.meta;

import org.greenrobot.eventbus.SubscriberMethod;

/**
 * Lacks EventBus's shouldCheckSuperclass().
 */
public interface SubscriberInfo {
    SubscriberInfo getSuperSubscriberInfo();

    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();
}
