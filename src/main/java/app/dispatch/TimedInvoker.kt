/*
 * Starts an animation on each frame callback. It builds a new AnimationScope from the callback's
 * converter and target value, passes the frame time in two positions and adds a cancel action
 * bound to the threshold tracker. It runs runPipeline on that scope and only then stores the scope
 * in owner, so the pipeline runs before the scope is reachable through owner.
 */
package app.dispatch

import kotlin.jvm.internal.Ref

public class TimedInvoker(
    public val owner: Ref.ObjectRef<AnimationScope?>,
    public val factory: Any?,
    public val callback: FlowCallback,
    public val state: ChunkedState,
    public val threshold: ItemActivityTracker,
    public val limit: Float,
    public val clock: (Any?) -> Any?,
) : (Long) -> Unit {

    override operator fun invoke(arg: Long) {
        val converter = callback.converter()
        val target = callback.targetValue()
        val onCancel = CancelAction(threshold, 0)
        val scope = AnimationScope(factory, converter, state, arg, target, arg, onCancel)
        runPipeline(scope, arg, limit, callback, threshold, clock)
        this.owner.element = scope
    }
}
