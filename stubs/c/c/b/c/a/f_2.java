// Stand-in for Google Mobile Ads' AdSize (shrunk name c.c.b.c.a.f_2); sizes in dp.
package c.c.b.c.a;

public final class f_2 {
    public static final f_2 l = new f_2(320, 50);
    public final int a, b;

    public f_2(int width, int height) {
        a = width;
        b = height;
    }
}
