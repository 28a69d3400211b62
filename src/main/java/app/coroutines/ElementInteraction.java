/*
 * Stateless marker with a shared INSTANCE, built like DeadClick by passing 0 to FlowUtils.
 * Equality depends only on the type, so every instance returns the same fixed hash and name.
 */
package app.coroutines;

import flows.FlowUtils;

public final class ElementInteraction extends FlowUtils {
    public static final ElementInteraction INSTANCE = new ElementInteraction();

    public ElementInteraction() {
        super(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ElementInteraction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2068880111;
    }

    @Override
    public final String toString() {
        return "ElementInteraction";
    }
}
