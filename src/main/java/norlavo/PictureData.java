/*
 * A value pair of a Picture and a long offset, with equality, hashing and a readable string. The
 * offset is compared and printed through n2.b_2.
 */
package norlavo;

import android.graphics.Picture;

public final class PictureData {
    public final Picture picture;
    public final long offset;

    public PictureData(Picture picture, long offset) {
        this.picture = picture;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PictureData) {
                PictureData pictureData = (PictureData) obj;
                // Pictures are compared with their own equals, while offsets are compared with
                // n2.b_2.b rather than ==.
                if (this.picture.equals(pictureData.picture) && n2.b_2.b(this.offset, pictureData.offset)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a picture hash of 7 and an offset of 0 give 7 * 31 + Long.hashCode(0) = 217
        // + 0 = 217.
        int hashCode = this.picture.hashCode() * 31;
        return Long.hashCode(this.offset) + hashCode;
    }

    public final String toString() {
        String offsetText = n2.b_2.i(this.offset);
        StringBuilder sb = new StringBuilder("PictureData(picture=");
        sb.append(this.picture);
        sb.append(", offset=");
        sb.append(offsetText);
        sb.append(")");
        return sb.toString();
    }
}
