/*
 * Lazily creates one DerivedAnimatedState and caches it in an observable state. The first call
 * builds a ValueHolder from the mapped current owner state and a reset velocity vector, then adds
 * that holder to owner.pending. Each call then installs the new lambdas and updates the state
 * against the owner's current frame.
 */
package app.dispatch

import runtime.MutableState
import runtime.stateOf

class AnimatedValueHolder(
    val owner: AnimationOwner,
    val spec: VectorConverter,
    label: String,
) {
    val stateCache: MutableState = stateOf(null)

    fun getOrCreateDerivedState(
        transform: (Any?) -> Any?,
        mapper: (Any?) -> Any?,
    ): DerivedAnimatedState {
        var derivedState = stateCache.value as DerivedAnimatedState?
        if (derivedState == null) {
            val initialValue = mapper.invoke(owner.state.current())
            val startValue = mapper.invoke(owner.state.current())
            val velocity = spec.convertToVector.invoke(startValue) as VectorValue
            velocity.reset()
            val holder = ValueHolder(owner, initialValue, velocity, spec)
            derivedState = DerivedAnimatedState(this, holder, transform, mapper)
            stateCache.value = derivedState
            owner.pending.add(holder)
        }
        // Always update `mapper` and `transform`.
        derivedState.mapper = mapper
        derivedState.transform = transform
        derivedState.update(owner.currentFrame())
        return derivedState
    }
}
