// Stand-in for RxJava's DisposableHelper (shrunk name d.a.a.f.a.b_2): the shared disposed marker.
package d.a.a.f.a;

public enum b_2 implements d.a.a.c.b_2 {
    DISPOSED;

    @Override
    public boolean i() {
        return true;
    }

    @Override
    public void d() {
    }
}
