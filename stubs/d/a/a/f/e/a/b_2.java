// Stand-in for RxJava's Observable.create (shrunk name d.a.a.f.e.a.b_2); subscribes on the calling thread.
package d.a.a.f.e.a;

import java.util.concurrent.atomic.AtomicReference;

public final class b_2<T> {
    private final d.a.a.b.d_2<T> source;

    public b_2(d.a.a.b.d_2<T> source) {
        this.source = source;
    }

    public void b(d.a.a.b.g_2<? super T> observer) {
        a_2<T> e = new a_2<>(observer);
        observer.b(e);
        try {
            source.a(e);
        } catch (Throwable t) {
            if (!e.i()) {
                e.d();
                observer.c(t);
            }
        }
    }

    public static final class a_2<T> extends AtomicReference<d.a.a.c.b_2> implements d.a.a.b.c_2<T>, d.a.a.c.b_2 {
        public final d.a.a.b.g_2<? super T> c_4;

        a_2(d.a.a.b.g_2<? super T> observer) {
            c_4 = observer;
        }

        @Override
        public boolean i() {
            return get() == d.a.a.f.a.b_2.DISPOSED;
        }

        @Override
        public void d() {
            d.a.a.c.b_2 old = getAndSet(d.a.a.f.a.b_2.DISPOSED);
            if (old != null && old != d.a.a.f.a.b_2.DISPOSED) old.d();
        }
    }
}
