/*
 * Immutable pair of integer width and height values.
 */
package app.ui2;

public final class SizePair {

    public final int width;
    public final int height;

    public SizePair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
