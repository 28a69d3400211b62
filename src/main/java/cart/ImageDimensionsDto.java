/*
 * Serializable height and width pair whose only constructor is the one the serializer uses. That
 * constructor rejects any input that lacks either field. Equality and hashing follow both ints,
 * height first.
 */
package cart;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ImageDimensionsDto {
    /**
     * Shared companion whose serializer() hands out ImageDimensionsDtoSerializer.INSTANCE.
     */
    public static final ImageDimensionsDtoCompanion Companion = new ImageDimensionsDtoCompanion();
    public final int height;
    public final int width;

    public String toString() {
        return "ImageDimensionsDto(height=" + this.height + ", width=" + this.width + ")";
    }

    // Used by the generated serializer; bits 0 and 1 of seen mark height and width as read.
    public ImageDimensionsDto(int seen, int height, int width) {
        // Mask 3 demands both bits. With seen 1 only height was read; 1 & 3 is 1, so the
        // missing-field exception is thrown and nothing is assigned.
        if ((seen & 3) == 3) {
            this.height = height;
            this.width = width;
        } else {
            // Reports against ImageDimensionsDtoSerializer's descriptor, the same serializer the companion
            // returns.
            PluginExceptionsKt.throwMissingFieldException(
                    seen,
                    3,
                    ImageDimensionsDtoSerializer.INSTANCE.getDescriptor()
            );
            throw null;
        }
    }

    public int hashCode() {
        // With height 2 and width 3 the hash is 2 * 31 + 3 = 65.
        int heightHash = Integer.hashCode(this.height);
        return heightHash * 31 + Integer.hashCode(this.width);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImageDimensionsDto)) {
            return false;
        } else {
            ImageDimensionsDto other = (ImageDimensionsDto) obj;
            if (this.height != other.height) {
                return false;
            } else {
                return this.width == other.width;
            }
        }
    }
}
