// Stand-in for EventBus's EventBusException.
package org.greenrobot.eventbus;

public class EventBusException extends RuntimeException {
    public EventBusException(String message) {
        super(message);
    }
}
