package animation2;

import app.dispatch.TransitionHolder;
import functions.Callback0;

// Reads the target state (kind 0) or the current segment (any other kind) of a transition.
public final class TransitionStateReader implements Callback0 {

    public final int kind;
    public final TransitionHolder transitionState;

    public TransitionStateReader(TransitionHolder transitionState, int kind) {
        this.kind = kind;
        this.transitionState = transitionState;
    }

    @Override
    public final Object invoke() {
        // State is read at each call, not when the reader is built; any kind other than 0 returns
        // the segment.
        switch (this.kind) {
            case 0:
                return this.transitionState.targetState.getValue();
            default:
                return this.transitionState.segment();
        }
    }
}
