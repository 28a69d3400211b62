/*
 * Runs collection under a priority mutex and renders content around the closer held in current.
 * collect locks the mutex with DateChangedInterface.Default and runs a JsonHeaders block built
 * from this holder and a new ChannelCloser for the given Provider2. updateContent is a restartable
 * composable: it reads current and, when a closer is present, invokes the stored lambda with it,
 * its provider and the content. current starts null, and DisposableEffect kind 0 closes whatever
 * closer it holds.
 */
package compose;

import app.model.core.ComposableLambdaImpl;
import app.ui.DateChangedInterface;
import app.ui.PriorityMutex;
import base.Unit;
import continuations.SuspendLambda;
import coroutines.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.MutableState;
import runtime.RestartScope;

public final class ChannelHolder implements Collector {

    public final ComposableLambdaImpl lambda;
    public final PriorityMutex mutex;
    public final MutableState current;

    public ChannelHolder(ComposableLambdaImpl composableLambdaImpl) {
        this.lambda = composableLambdaImpl;
        PriorityMutex priorityMutex = new PriorityMutex();
        this.mutex = priorityMutex;
        this.current = ComposerUtils.stateOf((Object) null);
    }

    public final Object collect(Provider2 provider2, SuspendLambda suspendLambda) {
        Object result = this.mutex.lock(DateChangedInterface.Default, new JsonHeaders(this, new ChannelCloser(provider2), null, 0), suspendLambda);
        // Any result other than COROUTINE_SUSPENDED is replaced by Unit, so callers see either the
        // suspension marker or Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void updateContent(Function0 function0, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(723898654);
        // Merges the caller's change flags with a bit chosen by whether the composer reports this
        // holder as changed.
        int dirty = (composerImpl.changed(this) ? 32 : 16) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ChannelCloser channelCloser = (ChannelCloser) this.current.getValue();
            // With no closer yet, the group ends early and registers a kind 0 restart so that
            // updateContent runs again; the lambda is not invoked.
            if (channelCloser == null) {
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ContentInvoker(this, function0, changed, 0);
                    return;
                }
                return;
            }
            this.lambda.invoke(channelCloser, channelCloser.provider, function0, composer, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The normal path registers a kind 1 restart; ContentInvoker handles both kinds the same
        // way.
        RestartScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            endScope.block = new ContentInvoker(this, function0, changed, 1);
        }
    }
}
