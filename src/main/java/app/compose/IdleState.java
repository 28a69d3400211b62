/*
 * ProcessingState whose instances are all equal to each other, with a constant hash code of 0 and
 * a fixed string form.
 */
package app.compose;

public final class IdleState implements ProcessingState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof IdleState;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Idle(error=null)";
    }
}
