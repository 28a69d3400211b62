/*
 * Reading the value updates the ValueHolder against the owner's current segment and returns the
 * holder's output. While the owner is animating, update animates from the mapped initial state to
 * the mapped target using the spec that transform returns; otherwise it snaps to the target.
 */
package app.dispatch

import runtime.ObservableState

class DerivedAnimatedState(
    val stateHolder: AnimatedValueHolder,
    val holder: ValueHolder,
    var transform: (Any?) -> Any?,
    var mapper: (Any?) -> Any?,
) : ObservableState {

    override val value: Any?
        get() {
            update(stateHolder.owner.currentFrame())
            return holder.output.value
        }

    fun update(segment: Segment) {
        val targetValue = mapper.invoke(segment.targetState())
        if (stateHolder.owner.isAnimating()) {
            holder.animateTo(
                mapper.invoke(segment.initialState()),
                targetValue,
                transform.invoke(segment) as FiniteAnimationSpec,
            )
            return
        }
        holder.snapTo(targetValue, transform.invoke(segment) as FiniteAnimationSpec)
    }
}
