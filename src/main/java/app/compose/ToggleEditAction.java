/*
 * A value-style action event: all instances compare equal, share one fixed hash and print as
 * ToggleEdit.
 */
package app.compose;

import app.util.ActionEvent;

public final class ToggleEditAction extends ActionEvent {
    public static final ToggleEditAction INSTANCE = new ToggleEditAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToggleEditAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant hash keeps hashCode consistent with equals, which treats every instance
        // alike.
        return 2007142043;
    }

    @Override
    public final String toString() {
        return "ToggleEdit";
    }
}
