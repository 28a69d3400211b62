/*
 * Stateless marker with a shared INSTANCE, constructed with 0 like its siblings. Equality is by
 * type alone, so hashCode returns a single fixed constant.
 */
package app.coroutines;

import flows.FlowUtils;

public final class RageClick extends FlowUtils {
    public static final RageClick INSTANCE = new RageClick();

    public RageClick() {
        super(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RageClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1722948770;
    }

    @Override
    public final String toString() {
        return "RageClick";
    }
}
