// Stand-in for RxJava's Observer (shrunk name d.a.a.b.g_2).
package d.a.a.b;

public interface g_2<T> {
    void b(d.a.a.c.b_2 d);

    void f(T value);

    void c(Throwable e);
}
