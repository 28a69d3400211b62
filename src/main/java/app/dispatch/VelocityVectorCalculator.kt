/*
 * Fills one reusable velocity vector, created on first use with the shape of `current`. Each
 * component is the decay spec's velocity at timeNanos for the matching target component. Every
 * call returns the same instance, so an earlier result changes in place.
 */
package app.dispatch

class VelocityVectorCalculator(val animationSpec: FloatDecaySpec) {
    lateinit var velocityVector: VectorValue
    var startVelocity: VectorValue? = null
    var endVelocity: VectorValue? = null
    val durationScale = animationSpec.durationScale()

    fun calculateVelocity(
        timeNanos: Long,
        current: VectorValue,
        target: VectorValue,
    ): VectorValue {
        if (!::velocityVector.isInitialized) {
            velocityVector = current.newVector()
        }
        for (i in 0 until velocityVector.size) {
            val velocity = animationSpec.velocityAt(target.get(i), timeNanos)
            velocityVector.set(i, velocity)
        }
        return velocityVector
    }
}
