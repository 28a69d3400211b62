/*
 * Singleton LoadState for the loading phase. Both queries are answered by LoadStates, and equality
 * is by type alone.
 */
package app.polling.state;

import app.view.LoadStates;

// Loading state
public final class LoadingState implements LoadState {

    public static final LoadingState INSTANCE;

    static {
        INSTANCE = new LoadingState();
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
        // A separate LoadingState object still equals INSTANCE.
        if (!(o instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash matches the type-only equality above.
        return 98270960;
    }

    @Override
    public final boolean isReady() {
        return LoadStates.isReady(this);
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
