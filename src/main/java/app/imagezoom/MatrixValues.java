/*
 * Copies the translation and scale entries of an android Matrix into plain fields, so callers
 * avoid indexing the nine-value array; skew and perspective entries are dropped.
 */
package app.imagezoom;

import android.graphics.Matrix;

public final class MatrixValues {
    public float translateX;
    public float translateY;
    public float scaleX;
    public float scaleY;

    public static MatrixValues fromMatrix(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);

        MatrixValues result = new MatrixValues();
        result.translateX = values[Matrix.MTRANS_X];
        result.translateY = values[Matrix.MTRANS_Y];
        result.scaleX = values[Matrix.MSCALE_X];
        result.scaleY = values[Matrix.MSCALE_Y];
        return result;
    }
}
