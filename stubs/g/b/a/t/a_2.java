// Stand-in for EventBus's SubscriberInfo (shrunk name g.b.a.t.a_2).
package g.b.a.t;

import g.b.a.o;

public interface a_2 {
    a_2 c();

    Class<?> b();

    o[] a();
}
