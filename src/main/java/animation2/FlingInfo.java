/*
 * Immutable fling description that turns elapsed milliseconds into position and velocity. It
 * normalizes time against duration and scales the spline lookup by distance and the sign of the
 * velocity. Equality and hashing cover all three fields.
 */
package animation2;

// Fling parameters (initial velocity, distance, duration in ms)
public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration; // milliseconds

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity  = initialVelocity;
        this.distance          = distance;
        this.duration          = duration;
    }

    // Position at time t (ms) along the fling spline.
    public float positionAt(long tMillis) {
        // Normalize time fraction
        float frac;
        // A duration of zero or less counts as already finished, so the fraction is 1 and the
        // spline returns its end point.
        if (duration > 0L) {
            frac = (float) tMillis / duration;
        } else {
            frac = 1.0f;
        }
        // Get spline result
        FlingResult fr = FlingCurves.computeFlingResult(frac);
        // Scale by distance and velocity direction
        float sign = Math.signum(initialVelocity);
        // distance is used as a magnitude and initialVelocity supplies the direction, so a zero
        // velocity yields 0 at any time. With duration 1000 and t 500, the fraction is 0.5, which
        // reads around table index 50; times past the duration clamp to the end.
        return sign * distance * fr.distanceCoefficient;
    }

    // Velocity at time t (ms) along the fling spline.
    public float velocityAt(long tMillis) {
        float frac;
        if (duration > 0L) {
            frac = (float) tMillis / duration;
        } else {
            frac = 1.0f;
        }
        FlingResult fr = FlingCurves.computeFlingResult(frac);
        float sign = Math.signum(initialVelocity);
        // The slope is per whole fraction, so dividing by duration in ms and multiplying by 1000
        // gives units per second: slope 2, distance 300 and duration 600 give 1000.
        return duration > 0L ? sign * fr.velocityCoefficient * distance / duration * 1000.0f : 0.0f;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingInfo)) return false;

        FlingInfo that = (FlingInfo) other;
        // Float.compare makes NaN equal to itself and tells 0.0 from -0.0, which matches the
        // Float.hashCode values used in hashCode.
        if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) return false;
        if (Float.compare(this.distance, that.distance) != 0) return false;
        if (this.duration != that.duration) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(initialVelocity);
        result = result * 31 + Float.hashCode(distance);
        result = result * 31 + Long.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("FlingInfo(initialVelocity=");
        sb.append(initialVelocity);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(')');
        return sb.toString();
    }
}
