/*
 * Responds to each draw of a watched view by posting a task, built from this listener, to the main
 * thread handler. The listener keeps the registry and the view it was created for.
 */
package app.payment;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util.ThreadUtils;

public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final FragmentDrawRegistry owner;
    public final View view;

    public DrawListener(FragmentDrawRegistry fragmentDrawRegistry, View view) {
        this.owner = fragmentDrawRegistry;
        this.view = view;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        androidx.core.app.e_2 drawTask = new androidx.core.app.e_2(this, this, false, 5);
        ThreadUtils.getMainHandler().post(drawTask);
    }
}
