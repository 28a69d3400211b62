/*
 * Value type for a button's corner radius, border stroke width and height, with equality, hashing
 * and a readable string built over all three dimensions.
 */
package app.compose;

import app.dispatch.TextHelpers;

import util.ObjectHashHelper;

import unit.Dimension;

public final class PrimaryButtonShape {
    public final float cornerRadius;
    public final float borderStrokeWidth;
    public final float height;

    public PrimaryButtonShape(float f, float f_2, float f_3) {
        this.cornerRadius = f;
        this.borderStrokeWidth = f_2;
        this.height = f_3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PrimaryButtonShape) {
                PrimaryButtonShape other = (PrimaryButtonShape) obj;
                // Compares each dimension through Dimension.areEqual rather than ==, so equality
                // follows that helper's rule for floats.
                if (Dimension.areEqual(this.cornerRadius, other.cornerRadius) && Dimension.areEqual(this.borderStrokeWidth, other.borderStrokeWidth) && Dimension.areEqual(this.height, other.height)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the corner radius hash times 31, folds in the border width through
        // ObjectHashHelper.hashFloat, then adds the height's Float.hashCode.
        return Float.hashCode(this.height) + ObjectHashHelper.hashFloat(this.borderStrokeWidth, Float.hashCode(this.cornerRadius) * 31, 31);
    }

    @Override
    public final String toString() {
        // Formats each field with Dimension.asString before joining them into the
        // PrimaryButtonShape(...) text.
        String s = Dimension.asString(this.cornerRadius);
        String s1 = Dimension.asString(this.borderStrokeWidth);
        String s2 = Dimension.asString(this.height);
        return TextHelpers.concat(ObjectHashHelper.concat("PrimaryButtonShape(cornerRadius=", s, ", borderStrokeWidth=", s1, ", height="), s2,
                ")");
    }
}
