/*
 * Acts on a b3_2 state through four variants. Each asks state.b.j whether a target c3_2 value is
 * allowed, and if so, launches y2_2 on the captured scope via gz.e0_2.D. Case 0 uses Hidden with
 * mode 1, case 1 uses Expanded with mode 2, case 2 uses HalfExpanded with mode 3, and the default
 * uses Hidden with mode 0. The launch is not awaited, so invoke returns at once.
 */
package g1;

import kotlinx.coroutines.CoroutineScope;

public final class r2_2 implements dw.a_2 {
    public final int a;
    public final b3_2 b;
    public final CoroutineScope c;

    public r2_2(b3_2 state, CoroutineScope scope, int type) {
        this.a = type;
        this.b = state;
        this.c = scope;
    }

    @Override
    public final Object invoke() {
        switch(this.a) {
            case 0: {
                b3_2 state = this.b;
                // A false answer skips the launch entirely, and the state is left untouched.
                if(((Boolean)state.b.j.invoke(c3_2.Hidden)).booleanValue()) {
                    y2_2 block = new y2_2(state, null, 1);
                    gz.e0_2.D(this.c, null, null, block, 3);
                }
                // TRUE is returned whether or not anything was launched.
                return Boolean.TRUE;
            }
            case 1: {
                b3_2 state = this.b;
                if(((Boolean)state.b.j.invoke(c3_2.Expanded)).booleanValue()) {
                    y2_2 block = new y2_2(state, null, 2);
                    gz.e0_2.D(this.c, null, null, block, 3);
                }
                return Boolean.TRUE;
            }
            case 2: {
                b3_2 state = this.b;
                if(((Boolean)state.b.j.invoke(c3_2.HalfExpanded)).booleanValue()) {
                    y2_2 block = new y2_2(state, null, 3);
                    gz.e0_2.D(this.c, null, null, block, 3);
                }
                return Boolean.TRUE;
            }
            default: {
                b3_2 state = this.b;
                if(((Boolean)state.b.j.invoke(c3_2.Hidden)).booleanValue()) {
                    y2_2 block = new y2_2(state, null, 0);
                    gz.e0_2.D(this.c, null, null, block, 3);
                }
                // Unlike the other cases, this branch returns the unit value rather than TRUE.
                return nv.a0_2.a;
            }
        }
    }
}
