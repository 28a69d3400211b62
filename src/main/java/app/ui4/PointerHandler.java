/*
 * Pointer input handler that passes the change to h0.n3_2.d, together with an at.p1_2 built around
 * the handler. The second argument of at.p1_2 depends on index.
 */
package app.ui4;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;

public final class PointerHandler implements PointerInputEventHandler {
    public final int index;
    public final dw.a_2 handler;

    public PointerHandler(dw.a_2 handler, int index) {
        super();

        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(b3.a0_2 change, Continuation continuation) {
        // The index selects which callback variant wraps the handler.
        switch (this.index) {
            case 0: {
                Object result = h0.n3_2.d(change, null, new at.p1_2(this.handler, 12), continuation, 7);
                // The suspension marker is returned unchanged so the caller can suspend. Any other
                // result is replaced by nv.a0_2.a.
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }

                return result;
            }
            // Any index other than 0, including a negative one, takes this branch and uses 13 in
            // place of 12.
            default: {
                Object result = h0.n3_2.d(change, null, new at.p1_2(this.handler, 13), continuation, 7);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    result = nv.a0_2.a;
                }

                return result;
            }
        }
    }
}
