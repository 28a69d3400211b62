/*
 * Runs one of six pointer input routines against a scope, picked by kind. Each branch wraps target
 * in a different block and hands it to a suspending call. Any result other than
 * COROUTINE_SUSPENDED is replaced with nv.a0_2.a, so callers only ever see the suspension marker
 * or that value.
 */
package ui.pointer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.lifecycle.p_2;

import app.compose.p1_2;

import app.callbacks.a0_2;
import app.callbacks.s0_2;

import animation.u_2;

import app.ui.j_2;
import app.ui.k_2;

import gz.e0_2;

import h0.g_2;
import h0.n3_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import u0.c1_2;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * Kinds 0 to 4 select their own case and any other value takes the default branch; target must
     * have the type that branch casts it to, or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public PointerInputHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(a0_2 scope, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                // Kind 0 expects a PointerInputNode, which is wrapped in a JsonHeaders block and
                // run through g_2.i.
                result = g_2.i(scope, new JsonHeaders((PointerInputNode) this.target, null, 0), continuation);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }
                // The suspension marker is returned as is; any other outcome becomes nv.a0_2.a.
                return result == tv.a_2.COROUTINE_SUSPENDED ? result : nv.a0_2.a;
            case 1:
                // Kind 1 wraps a k_2 target in a j_2 block of variant 0.
                result = g_2.i(scope, new j_2((k_2) this.target, null, 0), continuation);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }
                return result == tv.a_2.COROUTINE_SUSPENDED ? result : nv.a0_2.a;
            case 2:
                // Kind 2 treats target as a Function1, builds a j_2 block of variant 1, and calls
                // H on the scope cast to s0_2 instead of going through a helper.
                j_2 block = new j_2((Function1) this.target, null, 1);
                result = ((s0_2) scope).H(block, continuation);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }
                return result == tv.a_2.COROUTINE_SUSPENDED ? result : nv.a0_2.a;
            case 3:
                c1_2 callback = (c1_2) this.target;
                // Kind 3 casts target to c1_2 and passes a u_2 built from the scope and that
                // callback to e0_2.n.
                result = e0_2.n(new u_2(scope, callback, null), continuation);
                tv.a_2 coroutineSingletons = tv.a_2.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) {
                    result = nv.a0_2.a;
                }
                return result == coroutineSingletons ? result : nv.a0_2.a;
            case 4:
                // Kind 4 wraps the dw.a_2 target in a p1_2 of variant 4 for n3_2.d.
                result = n3_2.d(scope, null, new p1_2((dw.a_2) this.target, 4), continuation, 7);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }
                return result == tv.a_2.COROUTINE_SUSPENDED ? result : nv.a0_2.a;
            default:
                // Any other kind casts target to q0.b_2 and runs a p_2 of variant 29 with the
                // scope through e0_2.n.
                result = e0_2.n(new p_2(scope, (q0.b_2) this.target, null, 29), continuation);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }
                return result == tv.a_2.COROUTINE_SUSPENDED ? result : nv.a0_2.a;
        }
    }
}
