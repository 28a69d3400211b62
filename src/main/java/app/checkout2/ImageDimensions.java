/*
 * Immutable value pairing a height with a width. It is compared field by field, and equals,
 * hashCode and toString all take height first, then width.
 */
package app.checkout2;

public final class ImageDimensions {
    public final int height;
    public final int width;

    public ImageDimensions(int height, int width) {
        this.height = height;
        this.width = width;
    }

    /**
     * Integer.hashCode returns the int itself, so height 2 and width 3 hash to 2 * 31 + 3 = 65.
     */
    public int hashCode() {
        int heightHash = Integer.hashCode(this.height);
        return heightHash * 31 + Integer.hashCode(this.width);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageDimensions)) {
            return false;
        } else {
            ImageDimensions other = (ImageDimensions) obj;
            if (this.height != other.height) {
                return false;
            } else {
                return this.width == other.width;
            }
        }
    }

    public String toString() {
        return "ImageDimensions(height=" + this.height + ", width=" + this.width + ')';
    }
}
