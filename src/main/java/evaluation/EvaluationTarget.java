/*
 * Root of path lookups over an evaluation: only the keys context and result resolve. resolvePath
 * walks a list of string segments through nested Lookup objects and plain Maps, and returns null
 * as soon as a step cannot continue.
 */
package evaluation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EvaluationTarget implements Lookup {
    public final EvaluationContext context;
    public final LinkedHashMap result;

    public EvaluationTarget(EvaluationContext context, LinkedHashMap result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public final Object get(String key) {
        // The key must be non-null, since key.equals is called on it. Any key other than these two
        // yields null.
        if (key.equals("context")) {
            return this.context;
        } else if (key.equals("result")) {
            return this.result;
        }
        return null;
    }

    /**
     * Walks all segments but the last to reach a container, then reads the last segment from it.
     * For example, the path result, score reads this.result, wraps that map in a MapLookup, then
     * returns its score entry. A null or empty path, a null segment, or a middle value that is
     * neither a Lookup nor a Map gives null. Every element must be a String, or the cast throws.
     */
    public final Object resolvePath(List path) {
        if (path == null || path.isEmpty()) return null;
        Object current = this;
        for (int i = 0; i < path.size() - 1; i++) {
            String segment = (String) path.get(i);
            if (segment == null) return null;
            Object next = ((Lookup) current).get(segment);
            if (next instanceof Lookup) {
                current = next;
            } else if (next instanceof Map) {
                // Plain maps are wrapped so the loop can keep calling get through the single
                // Lookup interface.
                current = (Lookup) new MapLookup((Map) next);
            } else {
                return null;
            }
        }
        String lastSegment = (String) path.get(path.size() - 1);
        return lastSegment != null ? ((Lookup) current).get(lastSegment) : null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EvaluationTarget)) return false;
        EvaluationTarget t = (EvaluationTarget) other;
        return this.context.equals(t.context) && this.result.equals(t.result);
    }

    @Override
    public final int hashCode() {
        int result = this.context.hashCode();
        result = 31 * result + this.result.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "EvaluationTarget(context=" + this.context + ", result=" + this.result + ")";
    }
}
