/*
 * Holds a mask mode string, creates a new ReplayPayload on each create call and leaves nodes
 * unchanged on update.
 */
package norlavo

internal class MaskElement(val mode: String) : h3.x0_2<ReplayPayload>() {

    override fun create(): ReplayPayload =
        ReplayPayload()

    override fun update(node: ReplayPayload) {
        // Nothing to update on the node.
    }

    override fun i3.f2_2.inspectableProperties() {
        this.a = "ampMask"
        this.b = mode
    }

    /**
     * Equality and hash use mode alone, so instances with the same mode compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is MaskElement && mode == other.mode

    override fun hashCode(): Int = mode.hashCode()

    override fun toString(): String = "MaskElement(mode=$mode)"
}
