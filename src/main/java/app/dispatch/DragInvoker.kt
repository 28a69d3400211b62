/*
 * Adapts a per-frame Long callback: each call takes the animation scope already stored in owner,
 * which must be non-null, and runs runPipeline with the fixed settings.
 */
package app.dispatch

import kotlin.jvm.internal.Ref

public class DragInvoker(
    public val owner: Ref.ObjectRef<AnimationScope?>,
    public val limit: Float,
    public val callback: FlowCallback,
    public val threshold: ItemActivityTracker,
    public val clock: (Any?) -> Any?,
) : (Long) -> Unit {

    override operator fun invoke(arg: Long) {
        val source = owner.element!!
        runPipeline(source, arg, limit, callback, threshold, clock)
    }
}
