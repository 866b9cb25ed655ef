// Stand-in for RxJava's Disposable (shrunk name d.a.a.c.b_2).
package d.a.a.c;

public interface b_2 {
    boolean i();

    void d();
}
