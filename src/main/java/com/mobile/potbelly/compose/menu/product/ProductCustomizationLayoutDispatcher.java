/*
 * Wraps a captured content function in one of three scoped containers. Invoke casts the scope to
 * the type the chosen container takes, then passes the function, scope, composer and changed
 * through. Kind 0 (options content) and every kind other than 0 and 1 (skeleton loading) take an
 * o0.m scope. Kind 1 takes a d0_2 scope for the app-level content.
 */
package com.mobile.potbelly.compose.menu.product;

import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainerKt;
import com.mobile.potbelly.ui.app.PotbellyAppKt;

import dw.o_2;

import kotlin.jvm.functions.Function2;

import s1.n;

import animation2.d0_2;

/**
 * Scoped composable wrappers around a captured content lambda; {@code kind} selects the wrapper.
 */
public final class ProductCustomizationLayoutDispatcher implements o_2 {
    public final int kind;
    public final Function2 function;

    public ProductCustomizationLayoutDispatcher(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ProductCustomizationOptionsKt.optionsScopedContent(this.function, (o0.m) scope, (n) composer, (Integer) changed);
            case 1:
                return PotbellyAppKt.appScopedContent(this.function, (d0_2) scope, (n) composer, (Integer) changed);
            default:
                return SkeletonLoadingContainerKt.skeletonLoadingContent(this.function, (o0.m) scope, (n) composer, (Integer) changed);
        }
    }
}
