/*
 * Forwards start, stop and destroy to each tracked Glide Target. The targets are kept as weak
 * keys, so a target no longer referenced elsewhere drops out without being removed explicitly.
 */
package app.payment;

import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import app.util.ThreadUtils;

public final class TargetTracker implements RequestLifecycle {
    public final Set targets = Collections.newSetFromMap(new WeakHashMap());

    @Override // app.payment.RequestLifecycle
    public final void onDestroy() {
        // Each callback iterates over the collection that ThreadUtils.copyList returns rather than
        // over the weak set itself.
        Iterator it = ThreadUtils.copyList(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }

    @Override // app.payment.RequestLifecycle
    public final void onStart() {
        Iterator it = ThreadUtils.copyList(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }

    @Override // app.payment.RequestLifecycle
    public final void onStop() {
        Iterator it = ThreadUtils.copyList(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }
}
