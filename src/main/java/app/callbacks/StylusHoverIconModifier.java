/*
 * A PreviewLambda node that pushes hover icons to the IconTarget found through the POINTER_ICON
 * modifier local. It reports stylus hover only for pointer type codes 3 and 4.
 */
package app.callbacks;

import modifiers.OwnerNode;
import modifiers.StateFactory;
import nodes.IconReceiver;
import nodes.ModifierLocals;

public final class StylusHoverIconModifier extends PreviewLambda {

    public StylusHoverIconModifier(HoverIconSpec spec, OwnerNode owner) {
        super(spec, owner);
    }

    /**
     * Does nothing when no target is provided; otherwise it treats the target as an IconReceiver
     * and overwrites its icon field.
     */
    public final void setIcon(HoverIcon icon) {
        IconTarget target = (IconTarget) StateFactory.currentValueOf(this, ModifierLocals.POINTER_ICON);
        if (target != null) {
            ((IconReceiver) target).icon = icon;
        }
    }

    public final boolean isStylusHover(int type) {
        return type == 3 || type == 4;
    }

    public final Object getName() {
        return "androidx.compose.ui.input.pointer.StylusHoverIcon";
    }
}
