/*
 * Forwards a Play services task outcome to MainActivity handlers, one handler per outcome.
 */
package com.mobile.potbelly.ui;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ActivityResultListener implements OnSuccessListener, OnFailureListener {
    public final Object $this_apply;

    /**
     * onSuccess needs an OwnerCallbackFunction stored here and onFailure needs a MainActivity; the
     * other callback's cast throws.
     */
    public ActivityResultListener(Object obj) {
        this.$this_apply = obj;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity.onCreate$lambda$27$0((OwnerCallbackFunction) this.$this_apply, obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        MainActivity.onCreate$lambda$27$2((MainActivity) this.$this_apply, exc);
    }
}
