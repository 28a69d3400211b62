/*
 * Runs a block and an optional disposable callback in a fixed order. The order is chosen by which
 * constructor was used, and the argument order mirrors the execution order.
 */
package app.compose;

import actions.Action;
import callbacks.Callback;
import callbacks.NullableCallback;
import kotlin.Unit;

public final class SequentialAction implements Action {
    // 0 disposes before running the block, any other value disposes after it.
    public final int variant;
    public final Action block;
    public final NullableCallback disposable;

    /**
     * Block first, then callback: variant 1, which runs the block and disposes afterwards.
     */
    public SequentialAction(Action action, NullableCallback nullableCallback) {
        this.variant = 1;
        this.block = action;
        this.disposable = nullableCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A null callback is skipped, so only the block runs.
                NullableCallback nullableCallback = this.disposable;
                if (nullableCallback != null) {
                    ((Callback) nullableCallback).dispose();
                }
                this.block.invoke();
                return Unit.INSTANCE;
            default:
                this.block.invoke();
                NullableCallback nullableCallback2 = this.disposable;
                if (nullableCallback2 != null) {
                    ((Callback) nullableCallback2).dispose();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback first, then block: variant 0, which disposes before running the block.
     */
    public SequentialAction(NullableCallback nullableCallback, Action action) {
        this.variant = 0;
        this.disposable = nullableCallback;
        this.block = action;
    }
}
