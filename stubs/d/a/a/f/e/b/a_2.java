// Stand-in for RxJava's Single.create (shrunk name d.a.a.f.e.b.a_2) with subscribeOn/observeOn.
package d.a.a.f.e.b;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2<T> {
    private final d.a.a.b.k<T> source;
    private Executor on, to;

    public a_2(d.a.a.b.k<T> source) {
        this.source = source;
    }

    public a_2<T> d(Executor subscribeOn) {
        on = subscribeOn;
        return this;
    }

    public a_2<T> a(Executor observeOn) {
        to = observeOn;
        return this;
    }

    public void b(d.a.a.b.j<? super T> observer) {
        a_3<T> e = new a_3<>(observer, to);
        observer.b(e);
        Runnable run = () -> {
            try {
                source.a(e);
            } catch (Throwable t) {
                e.a(t);
            }
        };
        on.execute(run);
    }

    public static final class a_3<T> implements d.a.a.b.i<T>, d.a.a.c.b_2 {
        private final d.a.a.b.j<? super T> o;
        private final Executor to;
        private final AtomicBoolean done = new AtomicBoolean();
        private volatile boolean disposed;

        a_3(d.a.a.b.j<? super T> o, Executor to) {
            this.o = o;
            this.to = to;
        }

        @Override
        public boolean i() {
            return disposed;
        }

        @Override
        public void d() {
            disposed = true;
        }

        public void b(T v) {
            deliver(() -> o.a(v));
        }

        public void a(Throwable t) {
            deliver(() -> o.c(t));
        }

        private void deliver(Runnable r) {
            if (disposed || !done.compareAndSet(false, true)) return;
            Runnable w = () -> {
                if (!disposed) {
                    disposed = true;
                    r.run();
                }
            };
            to.execute(w);
        }
    }
}
