/*
 * Contract for pointer handlers: hashCode is redeclared, and handlePointer maps a target to a
 * StateHandle.
 */
package app.ui;

import interaction.PointerTarget;
import nodes.StateHandle;

public interface PointerHandler {
    @Override
    public int hashCode();
    public StateHandle handlePointer(PointerTarget target);
}
