/*
 * Releases recording resources tied to a View once that view is detached from its window. Kind 0
 * pairs a WebViewRecordingSession with a WebViewManager, and kind 1 pairs a
 * FlutterRecordingSession with a NorlaVoDispatcher. Any other kind pairs a DirtyViewTracker
 * pre-draw listener with a CanvasWrapper. In each case the listener removes itself from the view,
 * lets go of the owner, and removes the entry stored under key from the registry.
 */
package norlavo;

import android.view.View;

import java.util.LinkedHashMap;

public final class AttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object owner;
    public final Object registry;
    public final View view;
    public final int key;

    /**
     * The argument order differs from the field names: obj becomes owner and obj2 becomes
     * registry. The key is the map key removed from the registry on detach.
     */
    public AttachListener(View view, Object obj, Object obj2, int key, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = obj;
        this.registry = obj2;
        this.key = key;
    }

    private final void onAttachedPrimary(View view) {
    }

    private final void onAttachedSecondary(View view) {
    }

    private final void onAttachedTertiary(View view) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int kind = this.kind;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // kind selects which owner and registry types this listener releases.
        switch (this.kind) {
            case 0:
                // The listener removes itself first, so a later attach and detach of the same view
                // does not call it again.
                this.view.removeOnAttachStateChangeListener(this);
                WebViewRecordingSession session = (WebViewRecordingSession) this.owner;
                // start() runs while callback and sessionHost are still set; both are cleared only
                // afterward.
                session.start();
                session.callback = null;
                session.sessionHost = null;
                WebViewManager webViewManager = (WebViewManager) this.registry;
                int key = this.key;
                // The int key is boxed so that it matches the Integer keys of the sessions
                // collection.
                webViewManager.sessions.remove(Integer.valueOf(key));
                return;
            case 1:
                this.view.removeOnAttachStateChangeListener(this);
                FlutterRecordingSession session2 = (FlutterRecordingSession) this.owner;
                session2.start();
                session2.callback = null;
                session2.sessionHost = null;
                NorlaVoDispatcher tracker = (NorlaVoDispatcher) this.registry;
                int key2 = this.key;
                tracker.sessions.remove(Integer.valueOf(key2));
                return;
            default:
                this.view.removeOnAttachStateChangeListener(this);
                // Uses the view passed to the callback, not the stored view, to reach the
                // ViewTreeObserver. The tracker's entry is then removed from the CanvasWrapper's
                // LinkedHashMap, which is left unchanged if the key is absent.
                view.getViewTreeObserver().removeOnPreDrawListener((DirtyViewTracker) this.owner);
                ((LinkedHashMap) ((CanvasWrapper) this.registry).trackers).remove(Integer.valueOf(this.key));
                return;
        }
    }
}
