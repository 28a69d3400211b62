/*
 * Holds spring parameters and turns them into a vectorized spec, converting the optional
 * visibility threshold through the given converter. Equality and hashing both use all three
 * fields, so equal specs share a hash.
 */
package app.dispatch

import util.ObjectHashHelper

class SpringSpec(
    @JvmField val dampingRatio: Float,
    @JvmField val stiffness: Float,
    @JvmField val visibilityThreshold: Any?
) : AnimationSpec {
    /**
     * Defaults to damping ratio 1.0 and stiffness 1500.
     */
    constructor(visibilityThreshold: Any?) : this(1.0f, 1500.0f, visibilityThreshold)

    public override fun vectorize(converter: TwoWayConverter): VectorizedAnimationSpec {
        // A null threshold stays null and the converter is not called.
        val threshold = visibilityThreshold?.let { converter.convertToVector(it) as AnimationVector? }
        return TaggedWrapper(dampingRatio, stiffness, threshold)
    }
    public override operator fun equals(other: Any?): Boolean {
        if (other is SpringSpec) {
            return other.dampingRatio == dampingRatio && other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold
        }
        return false
    }
    public override fun hashCode(): Int {
        // A null threshold contributes 0 before the damping ratio and stiffness are mixed in.
        val seed = (visibilityThreshold?.hashCode() ?: 0) * 31
        val combined = ObjectHashHelper.combine(dampingRatio, seed, 31)
        return stiffness.hashCode() + combined
    }
}
