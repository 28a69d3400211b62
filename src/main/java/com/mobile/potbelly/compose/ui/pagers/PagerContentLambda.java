/*
 * Captures pager values once and passes them, together with the four call arguments, to
 * HorizontalPagerKt.indicatorItem, whose return value is the result. Every field is final, so each
 * call on one instance sends the same captured values and only the call arguments differ.
 */
package com.mobile.potbelly.compose.ui.pagers;

import dw.p_2;

import kotlin.jvm.functions.Function1;

import m2.m;

import n0.c_2;

import s1.n;
import s1.w2_2;

public final class PagerContentLambda implements p_2 {
    public final IndicatorsStatesData indicatorsStates;
    public final m pagerState;
    public final boolean userScrollEnabled;
    public final String pagerKey;
    public final Function1 pageKeyFunction;
    public final w2_2 pageModifier;
    public final int pageCount;

    /**
     * Parameters come in a different order from the fields: pageCount first, then the indicator
     * states, the key string, the key function, the pager state and the modifier, with the scroll
     * flag last. Positional callers must follow this order, not the field order.
     */
    public PagerContentLambda(int pageCount, IndicatorsStatesData indicatorsStates, String str, Function1 pageKeyFunction, m pagerState, w2_2 pageModifier, boolean userScrollEnabled) {
        this.indicatorsStates = indicatorsStates;
        this.pagerState = pagerState;
        this.userScrollEnabled = userScrollEnabled;
        this.pagerKey = str;
        this.pageKeyFunction = pageKeyFunction;
        this.pageModifier = pageModifier;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Call arguments are cast by position: the first to c_2, the second and fourth to Integer,
        // and the third to n. Any mismatch throws ClassCastException here.
        return HorizontalPagerKt.indicatorItem(this.indicatorsStates, this.pagerState, this.userScrollEnabled, this.pagerKey, this.pageKeyFunction, this.pageModifier, this.pageCount, (c_2) obj, (Integer) obj2, (n) obj3, (Integer) obj4);
    }
}
