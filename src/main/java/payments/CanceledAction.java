/*
 * Immutable ActionResult naming the canceled Action; equality is by reference identity of the
 * action, and toString prints the same text as Canceled.
 */
package payments;

public final class CanceledAction implements ActionResult {
    public final Action action;

    public CanceledAction(Action action) {
        this.action = action;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CanceledAction)) {
            return false;
        }
        return this.action == ((CanceledAction) obj).action;
    }

    public int hashCode() {
        // Throws when action is null.
        return this.action.hashCode();
    }

    public String toString() {
        return "Canceled(action=" + this.action + ")";
    }
}
