// Stand-in for Google Mobile Ads' AdSize (shrunk name c.c.b.c.a.f_2); the banner's height in dp.
package c.c.b.c.a;

public final class f_2 {
    public static final f_2 l = new f_2(50);
    public final int b;

    public f_2(int height) {
        b = height;
    }
}
