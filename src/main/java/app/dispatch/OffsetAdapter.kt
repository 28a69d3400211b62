package app.dispatch

/** Wraps [delegate] so that the animation it produces starts [offset] later. */
class OffsetAdapter(
    delegate: e0_2,
    val offset: Long,
) : o_2 {
    val delegate: o_2 = delegate

    /**
     * Every call wraps a new timeline from delegate with the same offset.
     */
    override fun a(converter: v2_2): w2_2 = OffsetTimeline(delegate.a(converter), offset)

    /**
     * Equal when offset and delegate match; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is OffsetAdapter) {
            return false
        }
        return other.offset == offset && other.delegate == delegate
    }

    override fun hashCode(): Int = delegate.hashCode() * 31 + offset.hashCode()
}
