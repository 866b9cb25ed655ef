// Stand-in for Google Mobile Ads' internal ad-view manager (shrunk name c.c.b.c.g.a.bm2).
package c.c.b.c.g.a;

public class bm2 {
    public fk2 h;
}
