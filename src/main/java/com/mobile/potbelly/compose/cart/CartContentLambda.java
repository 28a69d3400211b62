/*
 * Adapts a three-argument callback to one of two content functions chosen by kind. The six
 * captured values, then the call's scope, Composer and boxed int flag, are forwarded: kind 0 goes
 * to the cart drawer page and any other kind to the reward guidance step content, which reads the
 * same fields under different types.
 */
package com.mobile.potbelly.compose.cart;

import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel;

import functions.Callback3;

import kotlin.jvm.functions.Function1;

import layout.AnimationState;

import lazy.AnimatedScope;

import runtime.Composer;
import runtime.MutableObservableState;
import runtime.ObservableState;

public final class CartContentLambda implements Callback3 {
    public final int kind;
    public final Object drawerState;
    public final Object cartStrings;
    public final Object expandedState;
    public final Object collapsedState;
    public final Object visibleState;
    public final ObservableState scrollState;

    /**
     * The field names fit kind 0; for the other kind drawerState holds the step, cartStrings the
     * model, expandedState a Function1, collapsedState and visibleState zero-argument functions,
     * and scrollState a mutable state.
     */
    public CartContentLambda(Object drawerState, Object cartStrings, Object expandedState, Object collapsedState, Object visibleState, ObservableState scrollState, int kind) {
        this.kind = kind;
        this.drawerState = drawerState;
        this.cartStrings = cartStrings;
        this.expandedState = expandedState;
        this.collapsedState = collapsedState;
        this.visibleState = visibleState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The third call argument arrives boxed and is unboxed with intValue before
                // forwarding.
                return CartDrawerScreenKt.cartDrawerScreenPage((CartDrawerScreenState) this.drawerState, (CartStrings) this.cartStrings, (ObservableState) this.expandedState, (ObservableState) this.collapsedState, (ObservableState) this.visibleState, this.scrollState, (AnimatedScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            default:
                return RewardGuidanceScreenKt.stepContent((RewardGuidanceUIModel.Step) this.drawerState, (RewardGuidanceUIModel) this.cartStrings, (Function1) this.expandedState, (functions.Function0) this.collapsedState, (functions.Function0) this.visibleState, (MutableObservableState) this.scrollState, (AnimationState) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
