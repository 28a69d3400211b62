/*
 * When the tracked view is detached, drops its entry from the map held behind
 * owner.logger.attachedViews. If that map is then empty, sets CheckDeliveryCoverageContinuation's
 * shared AtomicInteger to 10. Attach events do nothing.
 */
package norlavo;

import android.view.View;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class DetachObserver implements View.OnAttachStateChangeListener {
    public final View view;
    public final ViewAttachResolver owner;
    public final int key;

    public DetachObserver(View view, ViewAttachResolver viewAttachResolver, int key) {
        this.view = view;
        this.owner = viewAttachResolver;
        this.key = key;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // The observer unregisters first, so it handles this view's detach at most once.
        this.view.removeOnAttachStateChangeListener(this);
        nv.p_2 lazy = this.owner.logger.attachedViews;
        int key = this.key;
        ((Map) lazy.getValue()).remove(Integer.valueOf(key));
        // The check runs after the removal, so the counter is set whenever the map ends up empty,
        // even if the key was not present.
        if (((Map) lazy.getValue()).isEmpty()) {
            ((AtomicInteger) CheckDeliveryCoverageContinuation.counter.getValue()).set(10);
        }
    }
}
