/*
 * Holds one pointer event with a caller-given type, x and y; id is fixed at 0, and source and
 * pointerType are both 2.
 */
package norlavo;

public final class PointerEvent {
    @pl.b_2("id")
    private final int id;
    @pl.b_2("type")
    private final int type;
    @pl.b_2("x")
    private final int x;
    @pl.b_2("y")
    private final int y;
    @pl.b_2("source")
    private final int source;
    @pl.b_2("pointerType")
    private final int pointerType;

    public PointerEvent(int type, int x, int y) {
        this.id = 0;
        this.type = type;
        this.x = x;
        this.y = y;
        this.source = 2;
        this.pointerType = 2;
    }
}
