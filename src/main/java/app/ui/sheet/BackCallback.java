/*
 * onBack runs whatever Function0 is in callback, with no null check, so callback must be set
 * before any back event arrives.
 */
package app.ui.sheet;

import back.BackHandlerBase;
import kotlin.jvm.functions.Function0;
import hosts.BackHandlerHost;

public final class BackCallback extends BackHandlerBase {
    public Function0 callback;

    @Override
    public final void onBack() {
        this.callback.invoke();
    }

    public BackCallback(BackHandlerHost host) {
        super(host);
    }
}
