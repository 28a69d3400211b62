/*
 * Lets one androidx Observer class feed two static handlers on NotifyManager; the int given at
 * construction chooses which handler gets each value.
 */
package com.radiusnetworks.flybuy.sdk.notify;

import androidx.lifecycle.Observer;

import java.util.List;

import nv.k_2;

/**
 * Forwards observed changes to the {@link NotifyManager}; the type selects the handler.
 */
public final class NotifyObserver implements Observer {
    public final NotifyManager manager;
    public final int type;

    public NotifyObserver(NotifyManager manager, int type) {
        this.type = type;
        this.manager = manager;
    }

    @Override
    public final void onChanged(Object t) {
        // Type 0 casts the value to k_2 for onConfigChanged. Any other type casts it to List for
        // onOpenOrdersChanged, so a value of the wrong kind throws ClassCastException.
        switch (this.type) {
            case 0:
                NotifyManager.onConfigChanged(this.manager, (k_2) t);
                break;
            default:
                NotifyManager.onOpenOrdersChanged(this.manager, (List) t);
                break;
        }
    }

}
