// Stand-in for EventBusException (shrunk name g.b.a.e_2).
package g.b.a;

public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
