// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (shrunk name c.c.b.c.a.z.b_2).
package c.c.b.c.a.z;

public abstract class b_2 {
    public void a(a_2 ad) {
    }
}
