/*
 * Turns a map into a one-argument function: each call casts its argument to Integer and passes it,
 * with the map, to HorizontalPagerKt.focusRequesterFor.
 */
package com.mobile.potbelly.compose.ui.pagers;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PagerKeyMapper implements Function1 {
    /**
     * Only the reference is stored, so later calls see entries that the caller adds or removes
     * afterwards.
     */
    public final Map pageIndexMap;

    public PagerKeyMapper(Map pageIndexMap) {
        this.pageIndexMap = pageIndexMap;
    }

    @Override
    public final Object invoke(Object obj) {
        return HorizontalPagerKt.focusRequesterFor((Integer) obj, pageIndexMap);
    }
}
