package com.telmelio.downloader.libs.gestureLib;

import android.graphics.Matrix;

/** An image transform in image coordinates: a matrix plus its rotation angle in degrees. */
public class TransformState {
    private final Matrix matrix = new Matrix();
    public float rotation;

    public Matrix getMatrix() {
        return matrix;
    }

    public TransformState copy() {
        TransformState state = new TransformState();
        // The copy gets its own matrix values, so changing it leaves this state unchanged.
        state.matrix.set(matrix);
        state.rotation = rotation;
        return state;
    }

    /** Turns to the given angle about the pivot. */
    public void rotate(float toDegrees, float px, float py) {
        // Rotates by the difference, so rotation holds the absolute angle; going from 30 to 90
        // turns the matrix by 60.
        matrix.postRotate(toDegrees - rotation, px, py);
        rotation = toDegrees;
    }

    public void scale(float by, float px, float py) {
        matrix.postScale(by, by, px, py);
    }
}
