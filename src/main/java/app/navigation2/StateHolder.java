/*
 * Wraps one UiState in a holder with a final field and no behavior of its own.
 */
package app.navigation2;

import state.UiState;

public final class StateHolder {

    public final UiState state;

    public StateHolder(UiState state) {
        this.state = state;
    }
}
