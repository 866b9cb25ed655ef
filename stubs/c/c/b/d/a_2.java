// Stand-in for a Material/Google helper class (shrunk name c.c.b.d.a_2): text and argument checks.
package c.c.b.d;

public final class a_2 {
    public static boolean S(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static int g(int value, String name) {
        if (value < 0) throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        return value;
    }
}
