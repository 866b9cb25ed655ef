// Stand-in for RxJava's Cancellable (shrunk name d.a.a.e.a_2).
package d.a.a.e;

public interface a_2 {
    void a() throws Exception;
}
