/*
 * Holds one touch sample: x, y and a time offset from the caller, with id fixed at 0.
 */
package norlavo;

public final class TouchPoint {
    @pl.b_2("x")
    private final int x;
    @pl.b_2("y")
    private final int y;
    @pl.b_2("id")
    private final int id;
    @pl.b_2("timeOffset")
    private final long timeOffset;

    public TouchPoint(int x, int y, long timeOffset) {
        this.x = x;
        this.y = y;
        this.id = 0;
        this.timeOffset = timeOffset;
    }
}
