/*
 * Stateless singleton ActionEvent. Any AddCardPressedAction equals any other, all share one
 * constant hash and all print as AddCardPressed, so INSTANCE compares by value.
 */
package app.compose;

import app.util.ActionEvent;

public final class AddCardPressedAction extends ActionEvent {
    public static final AddCardPressedAction INSTANCE = new AddCardPressedAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddCardPressedAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 792087598;
    }

    @Override
    public final String toString() {
        return "AddCardPressed";
    }
}
