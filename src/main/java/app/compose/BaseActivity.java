/*
 * Base for Compose activities: on creation it prepares the window and registers a back-press
 * callback, and whenever the activity finishes it applies an exit transition. Subclasses supply
 * the navigator.
 */
package app.compose;

import android.os.Bundle;

public abstract class BaseActivity extends activity.ComposeActivity {
    public boolean restored;

    @Override
    public final void finish() {
        // The transition is applied after the superclass finish call, not before it.
        super.finish();
        transitions.ActivityTransitions.apply(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When restored is true, window setup and back-callback registration are both skipped and
        // only the superclass creation runs.
        if (this.restored) {
            return;
        }
        helpers.ComposeHelpers.setupWindow(this);
        render.ContentRenderer.addCallback(getOnBackPressedDispatcher(), null, new serialization.DispatchLambda(this, 10), 3);
    }

    public abstract navigation.Navigator createNavigator();
}
