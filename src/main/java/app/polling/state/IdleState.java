/*
 * Singleton LoadState for the idle phase. isDone and isReady defer to the LoadStates helpers, and
 * all IdleState objects compare equal.
 */
package app.polling.state;

import app.view.LoadStates;

// Idle state
public final class IdleState implements LoadState {

    public static final IdleState INSTANCE;

    static {
        INSTANCE = new IdleState();
    }

    @Override
    public final boolean isDone() {
        return LoadStates.isDone(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any IdleState counts as equal, not just INSTANCE.
        if (!(o instanceof IdleState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashCode consistent with equals, which treats every IdleState as
        // the same.
        return -295788896;
    }

    @Override
    public final boolean isReady() {
        return LoadStates.isReady(this);
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
