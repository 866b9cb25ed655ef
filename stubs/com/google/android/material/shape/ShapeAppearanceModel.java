// Stand-in for Material's ShapeAppearanceModel: one corner size for all corners.
package com.google.android.material.shape;

/**
 * The library keeps a CornerSize for each corner.
 */
public class ShapeAppearanceModel {
    /** Corner size in pixels. */
    public final float cornerSize;

    ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public static class Builder {
        private float size;

        public Builder() {
        }

        public Builder(ShapeAppearanceModel model) {
            size = model.cornerSize;
        }

        public Builder setAllCornerSizes(float cornerSize) {
            size = cornerSize;
            return this;
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(size);
        }
    }
}
