/*
 * A dispose handle that packs many cleanup actions into one class; kind selects the action dispose
 * runs and how target is cast. The actions include closing a ChannelHolder's current closer,
 * unregistering a result launcher, dismissing dialogs and popups and disposing their compositions,
 * clearing listener or callback fields, cancelling a job, marking a collector disposed, releasing
 * a text field, and finishing an action mode. A target of the wrong type for its kind fails with
 * ClassCastException.
 */
package compose;

import activity.ResultLauncher;
import android.view.ActionMode;
import androidx.lifecycle.p1_2;
import app.flow.TextFieldState;
import app.ui.sheet.LauncherHolder;
import app.ui4.ActionHandler;
import app.ui4.ActionTarget;
import app.ui4.GuidanceDispatcher;
import gestures.ActiveFlag;
import gestures.DialogTitleStyle;
import gestures.ListenerSlot;
import gestures.ValueCollector;
import jobs.CancellableTask;
import nodes.NodeType;
import observers.ObserverSet;
import popup.DialogWrapper;
import popup.PopupWindowLayout;
import refs.CallbackHolder;
import refs.ListenerHolder;
import runtime.DisposeHandle;
import text.ActionModeHost;

public final class DisposableEffect implements DisposeHandle {

    public final int kind;

    public final Object target;

    public DisposableEffect(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void dispose() {
        switch (this.kind) {
            case 0:
                ChannelHolder channelHolder = (ChannelHolder) this.target;
                // Does nothing when the holder has no closer; otherwise the closer offers Unit on
                // its channel.
                ChannelCloser channelCloser = (ChannelCloser) channelHolder.current.getValue();
                if (channelCloser != null) {
                    channelCloser.close();
                    return;
                }
                return;
            case 1:
                // Unlike the other kinds, this one throws when launcher is null, so disposing
                // before it is set is an error.
                ResultLauncher launcher = ((LauncherHolder) this.target).launcher;
                if (launcher != null) {
                    launcher.unregister();
                    return;
                } else {
                    throw new IllegalStateException("Launcher has not been initialized");
                }
            case 2:
                ((NodeType) this.target).onDispose.invoke();
                return;
            case 3:
                // The dialog is dismissed before its compose view drops its composition.
                DialogWrapper dialog = (DialogWrapper) this.target;
                dialog.dismiss();
                dialog.composeView.disposeComposition();
                return;
            case 4:
                PopupWindowLayout popupLayout = (PopupWindowLayout) this.target;
                // The composition is disposed first, then p1_2.j receives the layout and null.
                // Only then is the view removed, synchronously, from the window manager.
                popupLayout.disposeComposition();
                p1_2.j(popupLayout, null);
                popupLayout.windowManager.removeViewImmediate(popupLayout);
                return;
            case 5:
                GuidanceDispatcher guidanceDispatcher = (GuidanceDispatcher) this.target;
                guidanceDispatcher.dismiss();
                guidanceDispatcher.contentView.disposeComposition();
                return;
            case 6:
                ((CallbackHolder) this.target).callback = null;
                return;
            case 7:
                ((ListenerHolder) this.target).listener = null;
                return;
            case 8:
                // A null job is skipped; otherwise cancel receives a null cause.
                CancellableTask job = ((ActionTarget) (ActionHandler) this.target).job;
                if (job != null) {
                    job.cancel(null);
                }
                return;
            case 9:
                ((ListenerSlot) this.target).listener = null;
                return;
            case 10:
                // The current flag is switched off before the reference is dropped, so any other
                // holder of that ActiveFlag sees it as inactive.
                DialogTitleStyle dialogTitleStyle = (DialogTitleStyle) this.target;
                ActiveFlag activeFlag = dialogTitleStyle.flag;
                if (activeFlag != null) {
                    activeFlag.active = false;
                }
                dialogTitleStyle.flag = null;
                return;
            case 11:
                ((ValueCollector) this.target).disposed = true;
                return;
            case 12:
                ((TextFieldState) this.target).release();
                return;
            default:
                // Covers every kind outside 0 to 12 and treats target as an ActionModeHost.
                ActionModeHost host = (ActionModeHost) this.target;
                ObserverSet observerSet = host.observers;
                com.google.firebase.crashlytics.internal.a_2 pending = observerSet.pending;
                // Calls b on any pending object before clearing the observer set.
                if (pending != null) {
                    pending.b();
                }
                observerSet.clear();
                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Dropping the reference keeps a repeated dispose from finishing the same action
                // mode again.
                host.actionMode = null;
                return;
        }
    }
}
