/*
 * Immutable group of four packed color values; equality compares them one by one with
 * Color2.valueEquals.
 */
package app.ui2;

import graphics.Color2;
import hashing.HashUtils;

public final class ColorQuad {

    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorQuad(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class type = other.getClass();
            // Requires the exact class, so objects of any other type are never equal and null
            // returns false.
            if (ColorQuad.class == type) {
                ColorQuad quad = (ColorQuad) other;
                if (!Color2.valueEquals(this.first, quad.first)) {
                    return false;
                }
                if (!Color2.valueEquals(this.second, quad.second)) {
                    return false;
                }
                if (!Color2.valueEquals(this.third, quad.third)) {
                    return false;
                }
                if (!Color2.valueEquals(this.fourth, quad.fourth)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int stability = Color2.stability;
        // The first hash is multiplied by 31, then the second and third values are folded in
        // through HashUtils.mix with 31. The fourth value's hash is added last without a
        // multiplier.
        int hash = HashUtils.mix(HashUtils.mix(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
        return Long.hashCode(this.fourth) + hash;
    }
}
