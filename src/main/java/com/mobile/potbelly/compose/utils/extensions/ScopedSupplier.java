/*
 * Runs one of two page-scrolling helpers in ModifierExtensionsKt with no arguments, handing each
 * the same captured coroutine scope, e0_2 state and page number.
 */
package com.mobile.potbelly.compose.utils.extensions;

import dw.Function0;

import kotlinx.coroutines.CoroutineScope;

import q0.e0_2;

public final class ScopedSupplier implements Function0 {
    public final int $second;
    public final e0_2 $state;
    public final CoroutineScope $this_scrollToNextPage;
    public final int $this_shouldSwipeToNextTab;

    public ScopedSupplier(CoroutineScope coroutineScope, e0_2 state, int page, int index) {
        this.$this_shouldSwipeToNextTab = index;
        this.$this_scrollToNextPage = coroutineScope;
        this.$state = state;
        this.$second = page;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to scrollToNextPage$lambda$6, and every other value, such as 1, goes to
        // $lambda$5 with identical arguments, so only the selector differs.
        switch (this.$this_shouldSwipeToNextTab) {
            case 0:
                return ModifierExtensionsKt.scrollToNextPage$lambda$6(this.$this_scrollToNextPage, this.$state, this.$second);
            default:
                return ModifierExtensionsKt.scrollToNextPage$lambda$5(this.$this_scrollToNextPage, this.$state, this.$second);
        }
    }
}
