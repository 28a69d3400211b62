/*
 * Zero-argument callback holding a value, a list and an index. Case 0 runs a side effect and
 * returns nv.a0_2.a; any other $r8$classId returns an hx.m or null.
 */
package app.compose;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Either passes an element of the list to a callback, or looks up the
 * annotations of an element for the target kind that applies to it.
 */
public final class GetRestaurantByReferenceContinuation implements dw.a_2 {
    public final int $r8$classId;
    public final Object value;
    public final List annotations;
    /**
     * Read from annotations in both cases, so it must be in range, or get throws
     * IndexOutOfBoundsException.
     */
    public final int index;

    public GetRestaurantByReferenceContinuation(Object value, List annotations, int index, int classId) {
        this.$r8$classId = classId;
        this.value = value;
        this.annotations = annotations;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                ((Function1) this.value).invoke(annotations.get(index));
                return nv.a0_2.a;
            default: {
                px.p_2 holder = (px.p_2) this.value;
                // The default case needs annotations to be an ArrayList of px.b_2, not just any
                // List.
                px.b_2 entry = (px.b_2) ((ArrayList) annotations).get(index);
                boolean parameterBound = entry.c == null;
                hx.a_2 kind = (hx.a_2) holder.e;
                boolean parameterKinds = kind == hx.a_2.TYPE_PARAMETER_BOUNDS;
                // The holder's kind is kept when the entry's c is null or the kind is
                // TYPE_PARAMETER_BOUNDS. Otherwise TYPE_USE is looked up, as for a non-null c with
                // any other kind.
                hx.a_2 targetAnnotationKind = parameterBound || parameterKinds ? kind : hx.a_2.TYPE_USE;
                hx.t_2 targetAnnotations = entry.b;
                // A null b yields null without any lookup.
                return targetAnnotations != null ? (hx.m) targetAnnotations.a.get(targetAnnotationKind) : null;
            }
        }
    }
}
