// Stand-in for Google Mobile Ads' AdListener (shrunk name c.c.b.c.a.c_2).
package c.c.b.c.a;

public abstract class c_2 {
    public void onAdLoaded() {
    }
}
