/*
 * Immutable result naming the canceled Action; two instances are equal only when they hold the
 * very same Action object.
 */
package payments;

public final class Canceled implements Result {
    public final Action action;

    public Canceled(Action action) {
        this.action = action;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Canceled)) {
            return false;
        }
        return this.action == ((Canceled) obj).action;
    }

    public int hashCode() {
        // Needs a non-null action, or this throws.
        return this.action.hashCode();
    }

    public String toString() {
        return "Canceled(action=" + this.action + ")";
    }
}
