/*
 * Turns a two-argument callback of (ActionHandler, Boolean) into select or deselect calls on one
 * SelectionTracker, so every toggle routed through this handler updates that same tracker.
 */
package app.compose;

import app.payments.state.ActionHandler;

import core.UnitValue;
import selection.SelectionTracker;

import kotlin.jvm.functions.Function2;

public final class BooleanToggleHandler implements Function2 {
    public final int switchId;
    public final SelectionTracker tracker;

    public BooleanToggleHandler(SelectionTracker selectionTracker, int i) {
        this.switchId = i;
        this.tracker = selectionTracker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionHandler actionHandler = (ActionHandler) obj;
        // Unboxing throws NullPointerException if the flag is null, and a non-Boolean second
        // argument fails the cast.
        boolean booleanValue = (Boolean) obj2;
        // Both branches behave the same: true selects the handler and false deselects it, whatever
        // switchId holds.
        switch (this.switchId) {
            case 0:
                if (booleanValue) {
                    this.tracker.select(actionHandler);
                } else {
                    this.tracker.deselect(actionHandler);
                }
                return UnitValue.VALUE;
            default:
                if (booleanValue) {
                    this.tracker.select(actionHandler);
                } else {
                    this.tracker.deselect(actionHandler);
                }
                return UnitValue.VALUE;
        }
    }
}
