package norlavo

import pl.b_2

/**
 * Represents the positions of a source.
 */
class SourcePositions(positions: ArrayList<TouchPoint>) {
    /** The type of source. */
    @b_2("source")
    private val source: Int = 6

    /** The list of touch points representing the positions. */
    @b_2("positions")
    private val positions: List<TouchPoint> = positions
}
