// Stand-in for RxJava's SingleEmitter (shrunk name d.a.a.b.i); callers use d.a.a.f.e.b.a_2.a_3.
package d.a.a.b;

public interface i<T> {
}
