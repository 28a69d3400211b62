/*
 * Adapts a four-argument callback for paged items: kind 0 renders a cart drawer upsell item and
 * any other kind a personalized menu item. Both get the captured content, scroll state and extra
 * value, followed by the call's scope, an unboxed int index, the Composer and an unboxed int flag.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;

import functions.ComposableFunction4;

import java.util.List;

import lazy.AnimatedScope;

import runtime.Composer;
import runtime.ObservableState;

public final class CartPagerLambda implements ComposableFunction4 {
    public final int kind;
    /**
     * Holds cart drawer state for kind 0 and a List otherwise; likewise extra is a state for kind
     * 0 and SuggestionData otherwise.
     */
    public final Object content;
    public final ObservableState scrollState;
    public final Object extra;

    public CartPagerLambda(Object obj, ObservableState observableState, Object obj2, int i) {
        this.kind = i;
        this.content = obj;
        this.scrollState = observableState;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                return CartDrawerScreenKt.upsellItemContent((CartDrawerScreenState) this.content, this.scrollState, (ObservableState) this.extra, (AnimatedScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
            default:
                return MenuPagerScreenKt.personalizedMenuItemContent((List) this.content, this.scrollState, (SuggestionData) this.extra, (AnimatedScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        }
    }
}
