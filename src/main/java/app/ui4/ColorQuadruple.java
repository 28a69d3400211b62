/*
 * Immutable holder for four long values whose equality and hash cover all four. Each pair is
 * compared through o2.t_2.c, in order from first to fourth.
 */
package app.ui4;

public final class ColorQuadruple {
    public final long firstValue;
    public final long secondValue;
    public final long fourthValue;
    public final long thirdValue;

    public ColorQuadruple(long firstValue, long secondValue, long thirdValue, long fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        } else if (other != null && other instanceof ColorQuadruple) {
            ColorQuadruple that = (ColorQuadruple) other;
            // The comparison stops at the first pair that differs. The result stays true only if
            // all four pairs pass.
            if (o2.t_2.c(this.firstValue, that.firstValue)) {
                if (!o2.t_2.c(this.secondValue, that.secondValue)) {
                    result = false;
                } else if (!o2.t_2.c(this.thirdValue, that.thirdValue)) {
                    result = false;
                } else if (!o2.t_2.c(this.fourthValue, that.fourthValue)) {
                    result = false;
                }

                return result;
            }

            return false;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int constant = o2.t_2.l;
        // The hash of the first value is multiplied by 31, then g folds in the second and third
        // values, each with 31.
        int partial = o.d0_2.g(o.d0_2.g(Long.hashCode(this.firstValue) * 31, 31, this.secondValue), 31, this.thirdValue);
        // The hash of the fourth value is added last, without a further multiplier.
        return Long.hashCode(this.fourthValue) + partial;
    }
}
