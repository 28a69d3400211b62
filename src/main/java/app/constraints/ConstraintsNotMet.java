/*
 * Constraint state that carries an int reason and has value equality: two instances are equal
 * exactly when their reasons match.
 */
package app.constraints;

import app.ui.ModifierUtils;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ConstraintsNotMet) && this.reason == ((ConstraintsNotMet) obj).reason;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so reason 3 hashes to 3, which stays consistent
        // with equals.
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return ModifierUtils.appendIntChar(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
