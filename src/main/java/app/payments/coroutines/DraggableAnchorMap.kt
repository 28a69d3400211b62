/*
 * Holds anchor keys with their float positions and finds the anchor nearest to an offset, either
 * in any direction or on one side only. A missing position comes back as NaN rather than null.
 */
package app.payments.coroutines

import kotlin.math.abs
import cart.p1_2

class DraggableAnchorMap(val anchors: Map<Any, Float>) {

    /**
     * Scans the entries once, and an entry replaces the best only when it is strictly closer. Ties
     * therefore keep the earlier entry, an empty map gives null, and a single entry is returned as
     * is. Example: A at 0 and B at 100 with offset 40 gives distances 40 and 60, so A wins.
     */
    fun closestAnchor(offset: Float): Any? {
        val iterator = anchors.entries.iterator()
        var minEntry: Map.Entry<Any, Float>?
        if (!iterator.hasNext()) {
            minEntry = null
        } else {
            minEntry = iterator.next()
            if (iterator.hasNext()) {
                var minDist = abs(offset - minEntry.value)
                do {
                    val entry = iterator.next()
                    val dist = abs(offset - entry.value)
                    if (minDist.compareTo(dist) > 0) {
                        minEntry = entry
                        minDist = dist
                    }
                } while (iterator.hasNext())
            }
        }
        return minEntry?.key
    }

    /**
     * When condition is true, only anchors at or past the offset count; when false, only those at
     * or before it. Example: A at 0, B at 100, offset 40 and condition true score A as infinity
     * and B as 60, giving B. If every anchor is on the wrong side, all score infinity and the
     * first entry is returned.
     */
    fun closestAnchor(
        offset: Float,
        condition: Boolean
    ): Any? {
        val iterator = anchors.entries.iterator()
        var minEntry: Map.Entry<Any, Float>?
        if (!iterator.hasNext()) {
            minEntry = null
        } else {
            minEntry = iterator.next()
            if (iterator.hasNext()) {
                val position = minEntry.value
                // Anchors on the wrong side of the offset count as infinitely far away
                var minDist = if (condition) position - offset else offset - position
                if (minDist < 0.0f) {
                    minDist = Float.POSITIVE_INFINITY
                }
                do {
                    val entry = iterator.next()
                    val entryPosition = entry.value
                    var dist = if (condition) entryPosition - offset else offset - entryPosition
                    if (dist < 0.0f) {
                        dist = Float.POSITIVE_INFINITY
                    }
                    if (minDist.compareTo(dist) > 0) {
                        minEntry = entry
                        minDist = dist
                    }
                } while (iterator.hasNext())
            }
        }
        return minEntry?.key
    }

    fun maxPosition(): Float {
        val max = ov.s_2.Z0(this.anchors.values)
        return if (max != null) max else Float.NaN
    }

    fun positionOf(anchor: Any?): Float {
        // An unknown anchor yields NaN, which callers have to handle.
        val value = anchors[anchor]
        return if (value != null) value else Float.NaN
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DraggableAnchorMap) return false
        return anchors == other.anchors
    }

    override fun hashCode(): Int {
        return anchors.hashCode() * 31
    }

    override fun toString(): String {
        return p1_2.f(StringBuilder("MapDraggableAnchors("), this.anchors, ')')
    }
}
