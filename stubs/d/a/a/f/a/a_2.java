// Stand-in for RxJava's CancellableDisposable (shrunk name d.a.a.f.a.a_2): cancels once on dispose.
package d.a.a.f.a;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 extends AtomicReference<d.a.a.e.a_2> implements d.a.a.c.b_2 {
    public a_2(d.a.a.e.a_2 cancellable) {
        super(cancellable);
    }

    @Override
    public boolean i() {
        return get() == null;
    }

    @Override
    public void d() {
        d.a.a.e.a_2 c = getAndSet(null);
        if (c != null) {
            try {
                c.a();
            } catch (Exception e) {
                android.util.Log.w("RxJava", "cancel failed", e);
            }
        }
    }
}
