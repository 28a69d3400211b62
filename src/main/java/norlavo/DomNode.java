/*
 * Base for node records that have an id and an int type, both fixed at construction; getId returns
 * the id.
 */
package norlavo;

public abstract class DomNode {
    @pl.b_2("id")
    private final int id;
    @pl.b_2("type")
    private final int type;

    public DomNode(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public final int getId() {
        return this.id;
    }
}
