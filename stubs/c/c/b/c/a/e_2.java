// Stand-in for Google Mobile Ads' AdRequest (shrunk name c.c.b.c.a.e_2) and its Builder.
package c.c.b.c.a;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
