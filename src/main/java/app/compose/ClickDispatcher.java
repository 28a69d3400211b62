/*
 * Bridges an Android View click to a no-argument Callback; the clicked view itself is not passed
 * on.
 */
package app.compose;

import android.view.View;

import functions.Callback;

public final class ClickDispatcher implements View.OnClickListener {
    public final int switchId;
    public final Callback callback;

    public ClickDispatcher(Callback function0, int i) {
        this.switchId = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        // Every switchId value ends in the same callback call, so switchId does not change what a
        // click does.
        switch (this.switchId) {
            case 0:
                this.callback.invoke();
                return;
            case 1:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
