/*
 * Acts as a flow that, when collected, combines the stored flows through kz.b_2.a, passing it an
 * array factory, a CombineTransform with the same kind, the downstream collector, the continuation
 * and the flows. The kind selects both the array element type and the transform. Kinds 0 to 11 use
 * the ArrayFactory of the same kind, and kind 12 uses androidx.room.g0_2 with 27. Kinds 13, 14 and
 * all others use ArrayFactory kinds 14, 15 and 16. Collection either ends with the unit value or
 * hands back the suspension marker so the calling coroutine can resume later.
 */
package app.ui.screens;

import kotlin.coroutines.Continuation;

public final class FlowCollectorSwitch implements jz.i_2 {
    /**
     * Selects one of sixteen combine setups; any value outside 0 to 14, negatives included, takes
     * the default branch.
     */
    public final int kind;
    /**
     * Source flows, shared with the array factory so each array it makes has exactly one slot per
     * flow.
     */
    public final jz.i_2[] flows;

    public FlowCollectorSwitch(jz.i_2[] flowArr, int kind) {
        this.kind = kind;
        this.flows = flowArr;
    }

    @Override
    public final Object collect(jz.j_2 flowCollector, Continuation continuation) {
        int kind = this.kind;
        nv.a0_2 unit = nv.a0_2.a;
        switch (kind) {
            case 0: {
                // The flows array is passed both to the factory and as the last argument of
                // kz.b_2.a; with two flows, ArrayFactory kind 0 yields a FieldError[2].
                Object result = kz.b_2.a(new ArrayFactory(flows, 0), new CombineTransform(3, null, 0), flowCollector, continuation, flows);
                // Any result other than COROUTINE_SUSPENDED is replaced by the unit value; the
                // marker itself must be returned unchanged so the coroutine suspends instead of
                // treating collection as finished.
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 1: {
                // Kinds 1, 2 and 3 follow the same pattern with List arrays.
                Object result = kz.b_2.a(new ArrayFactory(flows, 1), new CombineTransform(3, null, 1), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 2: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 2), new CombineTransform(3, null, 2), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 3: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 3), new CombineTransform(3, null, 3), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 4: {
                // Kind 4 is the only setup whose factory makes a String array.
                Object result = kz.b_2.a(new ArrayFactory(flows, 4), new CombineTransform(3, null, 4), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 5: {
                // Kind 5 uses FieldError arrays, as kinds 0 and 7 do.
                Object result = kz.b_2.a(new ArrayFactory(flows, 5), new CombineTransform(3, null, 5), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 6: {
                // Kinds 6 and 8 to 11 all use List arrays.
                Object result = kz.b_2.a(new ArrayFactory(flows, 6), new CombineTransform(3, null, 6), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 7: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 7), new CombineTransform(3, null, 7), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 8: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 8), new CombineTransform(3, null, 8), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 9: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 9), new CombineTransform(3, null, 9), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 10: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 10), new CombineTransform(3, null, 10), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 11: {
                Object result = kz.b_2.a(new ArrayFactory(flows, 11), new CombineTransform(3, null, 11), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 12: {
                // Kind 12 uses androidx.room.g0_2 with argument 27 as the array factory instead of
                // an ArrayFactory, while the transform still receives kind 12.
                Object result = kz.b_2.a(new androidx.room.g0_2(flows, 27), new CombineTransform(3, null, 12), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 13: {
                // From here on the factory kind is one higher than this kind: 13 uses ArrayFactory
                // 14, which makes a FieldError array.
                Object result = kz.b_2.a(new ArrayFactory(flows, 14), new CombineTransform(3, null, 13), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            case 14: {
                // Kind 14 uses ArrayFactory 15, also a FieldError array.
                Object result = kz.b_2.a(new ArrayFactory(flows, 15), new CombineTransform(3, null, 14), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
            default: {
                // The default branch uses ArrayFactory 16, which makes an nv.k_2 array, and pairs
                // it with CombineTransform 15.
                Object result = kz.b_2.a(new ArrayFactory(flows, 16), new CombineTransform(3, null, 15), flowCollector, continuation, flows);
                if (result != tv.a_2.COROUTINE_SUSPENDED) {
                    return unit;
                }
                return result;
            }
        }
    }
}
