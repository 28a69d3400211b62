/*
 * Captures a page index and pager values, then on each one-argument call casts the argument to t_2
 * and passes everything to HorizontalPagerKt.buildIndicatorRow, whose return value becomes the
 * result. Nothing changes after construction, so repeated calls send the same captured values.
 */
package com.mobile.potbelly.compose.ui.pagers;

import kotlin.jvm.functions.Function1;

import m2.m;

import n0.t_2;

import s1.w2_2;

public final class PagerScopeLambda implements Function1 {
    public final int pageIndex;
    public final IndicatorsStatesData indicatorsStates;
    public final m pagerState;
    public final boolean userScrollEnabled;
    public final String pagerKey;
    public final Function1 pageKeyFunction;
    public final w2_2 pageModifier;

    /**
     * The constructor takes pageIndex first and the scroll flag last; the key string str is stored
     * as pagerKey, and pageModifier is given after the pager state.
     */
    public PagerScopeLambda(int pageIndex, IndicatorsStatesData indicatorsStates, String str, Function1 pageKeyFunction, m pagerState, w2_2 pageModifier, boolean userScrollEnabled) {
        this.pageIndex = pageIndex;
        this.indicatorsStates = indicatorsStates;
        this.pagerState = pagerState;
        this.userScrollEnabled = userScrollEnabled;
        this.pagerKey = str;
        this.pageKeyFunction = pageKeyFunction;
        this.pageModifier = pageModifier;
    }

    @Override
    public final Object invoke(Object obj) {
        w2_2 observableState = this.pageModifier;
        t_2 scope = (t_2) obj;
        // pageIndex leads the argument list and the cast scope ends it, with the captured values
        // in between. The modifier travels through the local alias unchanged.
        return HorizontalPagerKt.buildIndicatorRow(this.pageIndex, this.indicatorsStates, this.pagerState, this.userScrollEnabled, this.pagerKey, this.pageKeyFunction, observableState, scope);
    }
}
