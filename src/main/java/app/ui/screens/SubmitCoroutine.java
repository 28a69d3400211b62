/*
 * Coroutine body that takes an emitted s1.p1_2 value and, only when shouldPersist is false, hands
 * a block built from the item list and that value to gz.e0_2.D in the stored scope. create copies
 * the fixed fields into a fresh instance and stores the argument there; invoke runs that
 * instance's body at once.
 */
package app.ui.screens;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SubmitCoroutine extends uv.i_2 implements Function2 {
    /**
     * Left null by the constructor and set only in create; invokeSuspend reads it as an s1.p1_2.
     */
    public Object emittedValue;
    public final boolean shouldPersist;
    public final CoroutineScope scope;
    public final List items;

    public SubmitCoroutine(boolean shouldPersist, CoroutineScope coroutineScope, List list, Continuation continuation) {
        super(2, continuation);
        this.shouldPersist = shouldPersist;
        this.scope = coroutineScope;
        this.items = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CoroutineScope scope = this.scope;
        List items = this.items;
        SubmitCoroutine submitCoroutine = new SubmitCoroutine(shouldPersist, scope, items, continuation);
        submitCoroutine.emittedValue = value;
        return submitCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke always returns the unit value, whatever invokeSuspend returns.
        SubmitCoroutine submitCoroutine = (SubmitCoroutine) create((s1.p1_2) value, (Continuation) continuation);
        nv.a0_2 unit = nv.a0_2.a;
        submitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tv.a_2 coroutineSingletons = tv.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes through jw.k_2.h0 before any other work.
        jw.k_2.h0(result);
        s1.p1_2 producer = (s1.p1_2) this.emittedValue;
        // When shouldPersist is true, nothing more happens after h0; when it is false, gz.e0_2.D
        // receives the block with 3 as its final argument, and the unit value is returned as soon
        // as that call returns.
        if (!shouldPersist) {
            androidx.room.e_2 block = new androidx.room.e_2(items, producer, null, 6);
            gz.e0_2.D(scope, null, null, block, 3);
        }
        return nv.a0_2.a;
    }
}
