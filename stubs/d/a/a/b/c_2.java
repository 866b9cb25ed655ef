// Stand-in for RxJava's ObservableEmitter (shrunk name d.a.a.b.c_2); callers use d.a.a.f.e.a.b_2.a_2.
package d.a.a.b;

public interface c_2<T> {
}
