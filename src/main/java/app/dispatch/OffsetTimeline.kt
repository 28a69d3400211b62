/*
 * Wraps another w2_2 so that its timeline runs offset later. b adds offset to the delegate's
 * result. d and h subtract offset from the play time before delegating, and while the play time is
 * still below offset they return start and from respectively.
 */
package app.dispatch

/** Delays [delegate] by [offset]; before that the start value is held. */
class OffsetTimeline(
    val delegate: w2_2,
    val offset: Long,
) : w2_2 {
    override fun a(): Boolean = delegate.a()

    override fun b(
        start: u_2,
        end: u_2,
        from: u_2,
    ): Long = delegate.b(start, end, from) + offset

    override fun d(
        playTimeMs: Long,
        start: u_2,
        end: u_2,
        from: u_2,
    ): u_2 {
        // With offset 100, a play time of 40 returns start, and 250 asks the delegate for 150.
        if (playTimeMs < offset) return start
        return delegate.d(playTimeMs - offset, start, end, from)
    }

    override fun h(
        playTimeMs: Long,
        start: u_2,
        end: u_2,
        from: u_2,
    ): u_2 {
        if (playTimeMs < offset) return from
        return delegate.h(playTimeMs - offset, start, end, from)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OffsetTimeline) {
            return false
        }
        return other.offset == offset && other.delegate == delegate
    }

    override fun hashCode(): Int = delegate.hashCode() * 31 + offset.hashCode()
}
