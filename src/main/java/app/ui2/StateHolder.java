/*
 * Runs Checks.ensure, then holds a MutableState that starts at null.
 */
package app.ui2;

import guard.Checks;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class StateHolder {

    public final MutableState state;

    public StateHolder() {
        Checks.ensure();
        this.state = ComposerUtils.mutableStateOf(null);
    }
}
