/*
 * Captures a kind, a modifier and an index range so that a two-argument callback can later pass
 * them, with its own two arguments, to AuthenticatedHomeScreenKt.contentRangeRecomposed.
 */
package com.mobile.potbelly.compose.home;

import h2.q_2;

import kotlin.jvm.functions.Function2;

public final class AuthenticatedHomeContentLambda implements Function2 {
    public final int kind;
    public final q_2 modifier;
    public final int startIndex;
    public final int endIndex;

    /**
     * The constructor takes the modifier last, but invoke passes it second, right after kind.
     */
    public AuthenticatedHomeContentLambda(int kind, int startIndex, int endIndex, q_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be an s1.n and p1 an Integer, or these casts throw ClassCastException.
        return AuthenticatedHomeScreenKt.contentRangeRecomposed(kind, modifier, startIndex, endIndex, (s1.n) p0, (Integer) p1);
    }
}
