// Stand-in for RxJava's ObservableOnSubscribe (shrunk name d.a.a.b.d_2).
package d.a.a.b;

public interface d_2<T> {
    void a(c_2<T> e) throws Exception;
}
