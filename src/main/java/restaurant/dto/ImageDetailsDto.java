/*
 * A serializable value holding two ints, height and width, compared and hashed by both.
 */
package restaurant.dto;

import app.serialization.EnumDescriptorFactory;
import serialcore.Serializable;
import util.ObjectHashHelper;

@Serializable
public final class ImageDetailsDto {
    public static final ImageDetailsDtoCompanion Companion = new ImageDetailsDtoCompanion();
    public final int height;
    public final int width;
    /**
     * seen is a bitmask in which both low bits (mask 3) are required: seen 3 passes, while seen 1
     * lacks the second bit and goes to throwMissingFieldException.
     */
    public ImageDetailsDto(int seen, int height, int width) {
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFieldException(seen, 3, ImageDetailsDtoSerializer.INSTANCE.getDescriptor());
            // If the helper ever returns, throw null raises NullPointerException, so no instance
            // is built with a bit missing.
            throw null;
        }
        this.height = height;
        this.width = width;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageDetailsDto)) return false;
        ImageDetailsDto that = (ImageDetailsDto) other;
        if (height != that.height) return false;
        return width == that.width;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * height + width, so height 2 and width 3 give 65.
        int result = Integer.hashCode(height) * 31;
        result += Integer.hashCode(width);
        return result;
    }

    @Override
    public final String toString() {
        return ObjectHashHelper.describePair(height, "ImageDetailsDto(height=", ", width=", ")", width);
    }
}
