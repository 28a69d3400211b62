/*
 * Immutable bundle of an Android window, a state holder and a lifecycle object, each stored
 * exactly as passed, though the constructor takes them in a different order.
 */
package app.stub;

import android.view.Window;

import app.db.StateHolder;

public final class WindowHolder {
    public final androidx.room.g_2 lifecycle;
    public final StateHolder config;
    public final Window window;

    public WindowHolder(StateHolder stateHolder, Window window, androidx.room.g_2 lifecycle) {
        this.config = stateHolder;
        this.window = window;
        this.lifecycle = lifecycle;
    }
}
