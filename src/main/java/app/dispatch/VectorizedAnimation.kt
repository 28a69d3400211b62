/*
 * Builds a fixed-length animation from an initial value and velocity using a decay-style spec. The
 * constructor works out the target value, the total duration and a clamped end velocity once.
 * valueAt and velocityVectorAt then evaluate the spec per component at a given play time. Values
 * pass to vectors and back through typeConverter. Scratch vectors on the calculator are created on
 * first use and reused by later calls.
 */
package app.dispatch

import ranges.Ranges

/**
 * Thrown when a calculator scratch vector is still null after its lazy creation; the message names
 * the field.
 */
private fun uninitialized(name: String): Nothing =
    throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

class VectorizedAnimation : Animation2 {

    val calculator: VelocityVectorCalculator
    override val typeConverter: TypeConverter
    val initialValue: Any?
    val initialVector: AnimationVector
    val initialVelocity: AnimationVector
    override val targetValue: Any?
    val endVelocityVector: AnimationVector
    override val durationNanos: Long

    constructor(
        spec: SheetAnchorState,
        typeConverter: TypeConverter,
        initialValue: Any?,
        initialVelocity: AnimationVector
    ) {
        // Each instance creates its own calculator, so its scratch vectors are not shared with any
        // other instance of this class.
        this.calculator = VelocityVectorCalculator(spec.decaySpec)
        this.typeConverter = typeConverter
        this.initialValue = initialValue
        val initialVector = typeConverter.toVector.invoke(initialValue) as AnimationVector
        this.initialVector = initialVector
        this.initialVelocity = AnimationSpecs.copy(initialVelocity)
        val fromVector = typeConverter.fromVector
        // Creates the target buffer lazily with the shape of the initial vector. Each component's
        // target then comes from the spec, given that component's start value and velocity.
        if (calculator.targetVector == null) calculator.targetVector = initialVector.newVector()
        val targetVector = calculator.targetVector ?: uninitialized("targetVector")
        targetVector.size().let { n ->
            for (i in 0 until n) {
                val target = calculator.targetVector ?: uninitialized("targetVector")
                val initialValue_ = initialVector.get(i)
                val initialVelocity_ = initialVelocity.get(i)
                target.set(i, calculator.animationSpec.targetValue(initialValue_, initialVelocity_))
            }
        }
        targetValue = fromVector.invoke(calculator.targetVector ?: uninitialized("targetVector"))
        if (calculator.velocityVector == null) calculator.velocityVector = initialVector.newVector()
        val velocityVector = calculator.velocityVector ?: uninitialized("velocityVector")
        // The duration is the longest of the per-component durations, so no component is cut
        // short; for example, components needing 300 ms and 500 ms give 500 ms. The loop is
        // bounded by velocityVector's size but reads initialVelocity, so initialVelocity needs at
        // least that many components.
        var maxDuration: Long = 0
        velocityVector.size().let { n ->
            for (i in 0 until n) maxDuration = Math.max(
                maxDuration, calculator.animationSpec.durationNanos(
                    initialVelocity.get(i)
                )
            )
        }
        durationNanos = maxDuration
        // The end velocity is the spec's velocity at durationNanos. Each component is then clamped
        // to the range minus durationScale to plus durationScale; for example, -5 with a scale of
        // 2 becomes -2.
        endVelocityVector = AnimationSpecs.copy(
            calculator.calculateVelocity(
                durationNanos, this.initialVector, initialVelocity
            )
        )
        val endVelocityVector = endVelocityVector
        endVelocityVector.size().let { n ->
            for (i in 0 until n) {
                val endVelocityVector_ = endVelocityVector.get(i)
                val threshold = calculator.durationScale
                endVelocityVector.set(
                    i, Ranges.clamp(
                        endVelocityVector_, -threshold, threshold
                    )
                )
            }
        }
    }

    // Always false, because the duration is the finite value fixed in the constructor.
    override fun isInfinite(): Boolean {
        return false
    }

    override fun velocityVectorAt(playTimeNanos: Long): AnimationVector {
        // Before the animation finishes, the velocity is recomputed from the initial vector and
        // velocity at the given time. After it finishes, the clamped end velocity is returned.
        return if (!isFinished(playTimeNanos)) calculator.calculateVelocity(
            playTimeNanos, initialVector, initialVelocity
        ) else endVelocityVector
    }

    override fun valueAt(playTimeNanos: Long): Any? {
        return if (!isFinished(playTimeNanos)) {
            val vectorized = typeConverter.fromVector
            val calculator = calculator
            val initialVector = initialVector
            // Each call overwrites valueVector in place with the spec's per-component value at
            // playTimeNanos and then converts it back through fromVector. Once the animation is
            // finished, the precomputed targetValue is returned instead.
            if (calculator.valueVector == null) calculator.valueVector = initialVector.newVector()
            val valueVector = calculator.valueVector ?: uninitialized("valueVector")
            for (i in 0 until valueVector.size()) {
                val value = calculator.valueVector ?: uninitialized("valueVector")
                value.set(
                    i, calculator.animationSpec.valueFromNanos(
                        initialVector.get(i),
                        initialVelocity.get(i), playTimeNanos
                    )
                )
            }
            vectorized.invoke(calculator.valueVector ?: uninitialized("valueVector"))
        } else targetValue
    }
}
