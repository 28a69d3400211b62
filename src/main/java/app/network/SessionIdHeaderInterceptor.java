/*
 * Adds a session-id header to each outgoing request. invoke() takes the request builder from its
 * second argument, stores it on a fresh instance built with the given continuation, and runs the
 * body immediately. The body reads the current id from the session store.
 */
package app.network;

import dw.p_2;

import io.ktor.client.request.HttpRequestBuilder;

import kotlin.coroutines.Continuation;

import nv.a0_2;

public final class SessionIdHeaderInterceptor extends uv.i_2 implements p_2 {

    /**
     * Must be set before invokeSuspend runs. invoke() sets it on the new instance, and an instance
     * left without it fails when the header is added.
     */
    public HttpRequestBuilder request;

    public final SessionProvider sessionSource;

    public SessionIdHeaderInterceptor(SessionProvider sessionSource, Continuation continuation) {
        super(4, continuation);
        this.sessionSource = sessionSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        HttpRequestBuilder builder = (HttpRequestBuilder) p2;
        SessionIdHeaderInterceptor interceptor = new SessionIdHeaderInterceptor(sessionSource, (Continuation) p4);
        interceptor.request = builder;
        interceptor.invokeSuspend(a0_2.a);
        return a0_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        HttpRequestBuilder request = this.request;
        tv.a_2 suspended = tv.a_2.COROUTINE_SUSPENDED;
        jw.k_2.h0(result);
        // sessionSource must be a DefaultSessionProvider or this cast fails. append adds a value
        // rather than replacing one, so an existing X-Session-Id header ends up with two values.
        request.getHeaders().append("X-Session-Id", (String) ((DefaultSessionProvider) sessionSource).sessionStore.sessionId.getValue());
        return a0_2.a;
    }
}
