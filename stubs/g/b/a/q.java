// Stand-in for EventBus's Subscription (shrunk name g.b.a.q).
package g.b.a;

public class q {
    public final Object a;
    public final o b;
    public volatile boolean c = true;

    public q(Object subscriber, o method) {
        a = subscriber;
        b = method;
    }
}
