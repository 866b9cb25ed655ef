// Stand-in for EventBus's ThreadMode (shrunk name g.b.a.r).
package g.b.a;

public enum r {
    POSTING,
    MAIN
}
