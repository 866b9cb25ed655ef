// Stand-in for RxJava's Schedulers.io() (shrunk name d.a.a.g.a_2): a pool of daemon threads.
package d.a.a.g;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class a_2 {
    public static final Executor a = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "rx-io");
        t.setDaemon(true);
        return t;
    });
}
