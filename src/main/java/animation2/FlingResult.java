/*
 * Immutable pair of coefficients produced by the fling spline lookup, compared and hashed by
 * value.
 */
package animation2;

// Distance and velocity coefficients of the fling spline at one point in time.
public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient  = distanceCoefficient;
        this.velocityCoefficient  = velocityCoefficient;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingResult)) return false;

        FlingResult that = (FlingResult) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) return false;
        return Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * hash(distance) + hash(velocity).
        int h = Float.hashCode(this.distanceCoefficient);
        h *= 31;
        h += Float.hashCode(this.velocityCoefficient);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FlingResult(distanceCoefficient=");
        sb.append(distanceCoefficient);
        sb.append(", velocityCoefficient=");
        sb.append(velocityCoefficient);
        sb.append(')');
        return sb.toString();
    }
}
