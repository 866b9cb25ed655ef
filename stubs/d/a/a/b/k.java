// Stand-in for RxJava's SingleOnSubscribe (shrunk name d.a.a.b.k).
package d.a.a.b;

public interface k<T> {
    void a(i<T> emitter) throws Exception;
}
