/*
 * Dispatches a single-argument call to one of eight builders, each receiving the stored string and
 * Function1 together with the call's argument. Kind 0 treats the argument as an Android Context
 * and builds the credit-info view. Every other kind treats it as a Ktor HttpRequestBuilder and
 * forwards to either the SSE or the WebSocket plugin builders.
 */
package com.mobile.potbelly.compose.checkout.addcredit;

import android.content.Context;

import io.ktor.client.plugins.sse.BuildersKt;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function1;

public final class RequestBuilderDispatcher implements Function1 {
    public final int kind;
    public final Function1 block;
    public final String text;

    /**
     * The caller chooses kind directly. Only 0 through 6 pick a distinct branch; any other value
     * uses the default branch.
     */
    public RequestBuilderDispatcher(String str, Function1 function1, int i) {
        this.kind = i;
        this.text = str;
        this.block = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The runtime type of the argument must match the kind: a Context for 0, an
        // HttpRequestBuilder otherwise. A mismatch throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Context context = (Context) obj;
                Function1 onResult = this.block;
                return AddCreditScreenKt.createCreditInfoView(this.text, onResult, context);
            // Kinds 1 to 4 go to the SSE plugin's BuildersKt and kinds 5 onward to the WebSocket
            // plugin's BuildersKt, always with arguments in the order text, block, builder.
            case 1:
                HttpRequestBuilder it = (HttpRequestBuilder) obj;
                return BuildersKt.m(this.text, this.block, it);
            case 2:
                HttpRequestBuilder it2 = (HttpRequestBuilder) obj;
                return BuildersKt.k(this.text, this.block, it2);
            case 3:
                HttpRequestBuilder it3 = (HttpRequestBuilder) obj;
                return BuildersKt.a(this.text, this.block, it3);
            case 4:
                HttpRequestBuilder it4 = (HttpRequestBuilder) obj;
                return BuildersKt.t(this.text, this.block, it4);
            case 5:
                HttpRequestBuilder it5 = (HttpRequestBuilder) obj;
                return io.ktor.client.plugins.websocket.BuildersKt.k(this.text, this.block, it5);
            case 6:
                HttpRequestBuilder it6 = (HttpRequestBuilder) obj;
                return io.ktor.client.plugins.websocket.BuildersKt.n(this.text, this.block, it6);
            // Covers kind 7 and any value outside 0 to 6, including negatives. For example, kind
            // 12 also reaches the WebSocket d builder.
            default:
                HttpRequestBuilder it7 = (HttpRequestBuilder) obj;
                return io.ktor.client.plugins.websocket.BuildersKt.d(this.text, this.block, it7);
        }
    }
}
