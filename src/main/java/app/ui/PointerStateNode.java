/*
 * A StateNode subclass that carries one mutable StateHandle in its public field handle.
 */
package app.ui;

import nodes.StateHandle;
import nodes.StateNode;

public final class PointerStateNode extends StateNode {
    public StateHandle handle;
}
