package app.animation;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Property wrapper around {@link ImageView#getImageMatrix()} and {@link
 * ImageView#setImageMatrix(Matrix)}.
 */
public final class ImageMatrixProperty extends Property<ImageView, Matrix> {

    // A copy of the current Matrix, reused on every get to avoid allocations.
    public final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(ImageView object) {
        // Each get overwrites the same matrix, so a caller keeping the result across calls must
        // copy it first.
        matrix.set(object.getImageMatrix());

        return matrix;
    }

    @Override
    public void set(ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }

}
