/*
 * Stateless marker with a shared INSTANCE. Any DeadClick equals any other, so hashCode can return
 * one fixed constant and toString a fixed name.
 */
package app.coroutines;

import flows.FlowUtils;

public final class DeadClick extends FlowUtils {
    public static final DeadClick INSTANCE = new DeadClick();

    public DeadClick() {
        super(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DeadClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1419869717;
    }

    @Override
    public final String toString() {
        return "DeadClick";
    }
}
