// Stand-in for a Guava class (shrunk name c.c.c.a.e_2) of which the app reads one static int.
package c.c.c.a;

public final class e_2 {
    public static int a;
}
