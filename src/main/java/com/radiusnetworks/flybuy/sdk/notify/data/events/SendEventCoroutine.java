/*
 * Passes notify event data to ApiExtensionsKt.executeApi as a two-argument coroutine body.
 * invokeSuspend supplies the owner's context, a RewardStateSupplier over the event data,
 * JsonHeaders.INSTANCE, a RewardSheetLambda over the owner and event list, and a Coroutines
 * wrapper of the click callback. What happens to them is up to executeApi.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events;

import com.radiusnetworks.flybuy.api.model.NotifyEventData;
import com.radiusnetworks.flybuy.sdk.data.common.ApiExtensionsKt;
import com.radiusnetworks.flybuy.sdk.notify.room.domain.Event;

import java.util.List;

import jw.k_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nv.a0_2;

public final class SendEventCoroutine extends uv.i_2 implements Function2 {

    public final NotifyEventData data;
    public final EventRemoteSource owner;
    public final ButtonClickCallback clickCallback;
    public final List<Event> events;

    public SendEventCoroutine(EventRemoteSource eventRemoteSource, NotifyEventData notifyEventData, List<Event> list,ButtonClickCallback buttonClickCallback, Continuation continuation) {
        super(2, continuation);
        this.owner = eventRemoteSource;
        this.data = notifyEventData;
        this.events = list;
        this.clickCallback = buttonClickCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventCoroutine(owner, data, events,clickCallback, continuation);
    }

    @Override
    public final Object invoke(Object create, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) create;
        Continuation continuation = (Continuation) obj2;
        // Unlike a direct constructor call, this goes through create, whose copy carries all four
        // fields and the given continuation.
        return ((SendEventCoroutine) create(coroutineScope, continuation)).invokeSuspend(a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        tv.a_2 suspended = tv.a_2.COROUTINE_SUSPENDED;
        k_2.h0(obj);
        ApiExtensionsKt.executeApi(
                this.owner.context,
                new RewardStateSupplier(this.data),
                JsonHeaders.INSTANCE,
                new RewardSheetLambda(this.owner, this.events),
                new Coroutines(this.clickCallback));
        // Whatever executeApi returns is dropped, and an exception thrown by executeApi leaves
        // invokeSuspend before this line.
        return a0_2.a;
    }
}
