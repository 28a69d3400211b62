/*
 * Adds to ScreenCoordinates a method that receives a float matrix array.
 */
package app.callbacks;

public interface MatrixTransform extends ScreenCoordinates {
    void localToScreen_58bKbWc(float[] matrix);
}
