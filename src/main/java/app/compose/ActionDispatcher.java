/*
 * Adapts a NamedValueNode to a no-argument callback that reports one event to onEvent; switchId
 * picks which event is built, and each call returns UnitValue.VALUE.
 */
package app.compose;

import app.paymentsheet.coroutines.NamedValueNode;
import app.paymentsheet.coroutines.NodeValue;
import app.payments.state.SavedCardSelection;

import core.UnitValue;
import functions.Callback;

import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Callback {
    public final int switchId;
    public final Function1 onEvent;
    public final NamedValueNode node;

    public ActionDispatcher(Function1 function1, NamedValueNode namedValueNode, int i) {
        this.switchId = i;
        this.onEvent = function1;
        this.node = namedValueNode;
    }

    @Override
    public final Object invoke() {
        // Only 0 is special: any other switchId value takes the default branch.
        switch (this.switchId) {
            case 0:
                NodeValue value = this.node.value;
                this.onEvent.invoke(value);
                break;
            default:
                // Wraps just the node's name; both other SavedCardSelection arguments are left
                // null.
                SavedCardSelection selection = new SavedCardSelection(this.node.name, null, null);
                this.onEvent.invoke(selection);
                break;
        }
        return UnitValue.VALUE;
    }
}
