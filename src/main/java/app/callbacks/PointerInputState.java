/*
 * An Element whose constructor builds its DispatchNode, points the node's owner back at this
 * instance and sets its mode to MinuteRepetition.Unknown. The dispatcher, the lambda and the
 * active flag start unset.
 */
package app.callbacks;

import app.dispatch.DispatchNode;
import elements.Element;

public final class PointerInputState implements Element {

    public final DispatchNode state;
    public ActionDispatcher dispatcher;
    public DispatchLambda dispatchLambda;
    public boolean active;

    public PointerInputState() {
        DispatchNode dispatchNode = new DispatchNode();
        dispatchNode.owner = this;
        dispatchNode.mode = MinuteRepetition.Unknown;
        this.state = dispatchNode;
    }
}
