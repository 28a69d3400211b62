/*
 * A single shared ContentRenderer value, instance, that prints as Success. equals is true for any
 * SuccessResult, and the fixed hash code makes equal values hash alike.
 */
package app.compose;

import content.ContentRenderer;

public final class SuccessResult extends ContentRenderer {

    public static final SuccessResult instance = new SuccessResult();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SuccessResult) && true;
    }

    @Override
    public final int hashCode() {
        return -1668296709;
    }

    @Override
    public final String toString() {
        return "Success";
    }
}
