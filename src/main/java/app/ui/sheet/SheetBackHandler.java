/*
 * Handles back gestures by pairing an event channel with a coroutine job launched in scope.
 * cancelBack clears the channel and job together. restartBack opens a fresh pair when the handler
 * is started, dispatchBackEvent feeds the open channel, and onBack closes it. setBackEnabled
 * mirrors its flag onto the sheet view and the presenter.
 */
package app.ui.sheet;

import activity.BackEventCompat;
import activity.SheetView;

import back.BackHandlerBase;

import channels.BufferOverflow;
import channels.EventChannel;
import channels.EventSender;

import jobs.ActiveJob;
import jobs.CoroutineBuilders;

import presenter.Presenter;

import utils.IntUtils;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.CancellationException;

public final class SheetBackHandler extends BackHandlerBase {
    /**
     * Only restartBack sets this to true. onBack treats a channel found while it is false as stale
     * and replaces it.
     */
    public boolean backEnabled;
    public EventChannel channel;
    public ActiveJob job;
    public final CoroutineScope scope;
    public Function2 onBackCallback;

    public final void setBackEnabled(boolean enabled) {
        // Only disabling can interrupt a back in progress, and only while the handler is started
        // and its job is unfinished.
        if (!enabled && super.isStarted() && job != null && !job.isCompleted()) {
            cancelBack();
        }

        ((SheetView) view).setEnabled(enabled);

        ((Presenter) owner).setExpanded(enabled);
    }

    public final void setOnBackCallback(Function2 callback) {
        this.onBackCallback = callback;
    }

    public SheetBackHandler(CoroutineScope scope, ViewState viewstate) {
        super(viewstate);

        this.scope = scope;

        this.onBackCallback = new SheetSuspendFunction(2, null, 0);
    }

    @Override
    public final void cancelBack() {
        if (channel != null) {
            channel.closeWithCause(new CancellationException("onBack cancelled"), true);
        }
        if (job != null) {
            job.cancel(null);
        }

        // Clearing the fields after cancelling lets cancelBack run repeatedly and leaves the
        // handler idle.
        channel = null;
        job = null;
        backEnabled = false;
    }

    @Override
    public final void onBack() {
        // With no channel, onBack opens a fresh pair and closes it. A channel found while
        // backEnabled is false is cancelled and replaced the same way. A channel opened by
        // restartBack, where backEnabled is true, is kept and closed.
        if (channel != null && !backEnabled) {
            cancelBack();
        }

        if (channel == null) {
            backEnabled = false;

            EventChannel channel = IntUtils.createChannel(-2, 4, BufferOverflow.SUSPEND);

            this.channel = channel;

            androidx.lifecycle.c_2 c = new androidx.lifecycle.c_2(this, null, 20);

            ActiveJob job = CoroutineBuilders.launch(scope, null, null, c, 3);

            this.job = job;
        }

        if (channel != null) {
            channel.close(null);
        }

        backEnabled = false;
    }

    @Override
    public final void dispatchBackEvent(BackEventCompat e) {
        EventSender eventsender = channel;

        if (eventsender != null) {
            // With no open channel the event is dropped.
            eventsender.trySend_JP2dKIU(e);
        }
    }

    @Override
    public final void restartBack() {
        cancelBack();

        if (super.isStarted()) {
            backEnabled = true;

            EventChannel created = IntUtils.createChannel(-2, 4, BufferOverflow.SUSPEND);
            channel = created;

            androidx.lifecycle.c_2 c = new androidx.lifecycle.c_2(this, null, 20);

            ActiveJob job = CoroutineBuilders.launch(scope, null, null, c, 3);

            this.job = job;
        }
    }
}
