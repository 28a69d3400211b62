/*
 * Represents a document as a DomNode of type 0 with a list of child nodes; compatMode starts as
 * "BackCompat".
 */
package norlavo;

import java.util.List;

public final class DocumentNode extends DomNode {
    @pl.b_2("childNodes")
    private final List<DomNode> childNodes;
    @pl.b_2("compatMode")
    private String compatMode;

    public DocumentNode(int id, List list) {
        super(id, 0);
        this.childNodes = list;
        this.compatMode = "BackCompat";
    }
}
