/*
 * Producer that, depending on kind, forwards value and flag to a storage call, completes a
 * session's current task, or forwards them to a Braze instance call.
 */
package app.lambdas;

import app.holder.Session;

import com.braze.Braze;

import common.UnitValue;

import functions.Producer;

import tasks.CompletableTask;
import tasks.PendingTask;

public final class FlagValueCall implements Producer {
    public final int kind;
    /**
     * Must be a Session for kind 1 and a Braze instance for kinds other than 0 and 1, because
     * those branches cast it.
     */
    public final Object value;
    public final boolean flag;

    public FlagValueCall(Object value, boolean flag, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.storage.b_2.b(this.value, this.flag);
            case 1:
                {
                    Session session = (Session) this.value;
                    boolean flag = this.flag;
                    UnitValue unit = UnitValue.INSTANCE;
                    // Completes the session's current task only when the flag is set.
                    if (flag) {
                        PendingTask task = session.currentTask();
                        // The task must be a CompletableTask, or the cast throws
                        // ClassCastException.
                        if (task != null) {
                            ((CompletableTask) task).complete(unit);
                        }
                    }
                    return unit;
                }
            default:
                return Braze.x((Braze) this.value, this.flag);
        }
    }

    /**
     * Fixes kind to 1, so invoke always takes the session branch.
     */
    public FlagValueCall(boolean flag, Session session) {
        this.kind = 1;
        this.flag = flag;
        this.value = session;
    }
}
