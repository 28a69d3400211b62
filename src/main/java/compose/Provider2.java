/*
 * Supplies a SessionState, plus bounds and a packed size for a given ModelValue.
 */
package compose;

import geometry.Bounds;
import layout.ModelValue;
import session.SessionState;

public interface Provider2 {
    SessionState getState();

    Bounds getMeasure(ModelValue modelValue);

    long getSize(ModelValue modelValue);
}
