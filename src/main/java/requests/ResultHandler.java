/*
 * Placement callback that passes its target, with offset 0,0, to either l1_2.m or l1_2.q depending
 * on kind, then returns Unit.
 */
package requests;

import f3.l1_2;
import f3.m1_2;

import kotlin.jvm.functions.Function1;

import nv.Unit;

public final class ResultHandler implements Function1 {
    /**
     * Kinds 0 and 3 through 7 call l1_2.m. Kinds 1 and 2, and every value outside 0 to 7, call
     * l1_2.q.
     */
    public final int kind;
    public final m1_2 target;

    public ResultHandler(m1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object placementArg) {
        int kind = this.kind;
        // The argument must be an l1_2, otherwise this cast throws ClassCastException.
        l1_2 placement = (l1_2) placementArg;
        switch (kind) {
            case 0:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 1:
                l1_2.q(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 2:
                l1_2.q(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 3:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 4:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 5:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 6:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            case 7:
                l1_2.m(placement, this.target, 0, 0);
                return Unit.INSTANCE;
            // Example: kind 8 or kind -1 reaches this branch and calls l1_2.q, the same as kinds 1
            // and 2.
            default:
                l1_2.q(placement, this.target, 0, 0);
                return Unit.INSTANCE;
        }
    }
}
