// Stand-in for Material's ShapeAppearanceModel (shrunk name c.c.b.d.w.j): one corner size for all corners.
package c.c.b.d.w;

public class j {
    /** Corner size in pixels. */
    public final float a;

    j(float a) {
        this.a = a;
    }

    public static class b_2 {
        private float size;

        public b_2() {
        }

        public b_2(j model) {
            size = model.a;
        }

        public b_2 c(float cornerSize) {
            size = cornerSize;
            return this;
        }

        public j a() {
            return new j(size);
        }
    }
}
