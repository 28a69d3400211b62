/*
 * Attaches a DrawListener to an activity's decor view the first time that activity is registered.
 * Registration is skipped entirely while enabled is set.
 */
package app.payment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class FragmentDrawRegistry implements FragmentRegistrar {
    /**
     * Activities are held as weak keys, so being registered does not keep a finished activity
     * reachable, and a collected activity drops out of the set.
     */
    public final Set watchedWindows = Collections.newSetFromMap(new WeakHashMap());
    public volatile boolean enabled;

    @Override // app.payment.FragmentRegistrar
    public final void registerFragment(FragmentActivity activity) {
        // Each activity gets a draw listener only once.
        if (this.enabled || !this.watchedWindows.add(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnDrawListener(new DrawListener(this, decorView));
    }
}
