// Stand-in for RxJava's SingleObserver (shrunk name d.a.a.b.j).
package d.a.a.b;

public interface j<T> {
    void b(d.a.a.c.b_2 d);

    void a(T value);

    void c(Throwable e);
}
