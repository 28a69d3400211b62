/*
 * Wraps a composable call as a Function2 of a Composer and an Integer by storing the call's
 * arguments in fields when it is constructed. invoke casts the first argument to a Composer and
 * forwards the stored item, dimension, slot, changed and defaults to the target. The Integer
 * argument itself is not forwarded. classId picks the target: 0 and 1 both call
 * LocationTooltipContent, and any other value calls y7_2.c.
 */
package com.mobile.potbelly.compose.menu.product.options.utils;

import app.model.core.i_2;

import com.mobile.potbelly.compose.menu.categories.LocationTooltipState;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import app.ui4.y7_2;

import nv.Unit;

import s1.Composer;
import s1.z_2;

// Several composable lambdas share this class; classId selects which body runs.
public final class LocationTooltipLambda implements Function2 {
    public final int classId;
    /**
     * Cast to LocationTooltipState in cases 0 and 1 and to q_2 otherwise, so its runtime type must
     * match the classId given at construction or invoke throws ClassCastException.
     */
    public final Object item;
    public final float dimension;
    /**
     * A String label for cases 0 and 1, an i_2 for the default case; the same type rule as item
     * applies.
     */
    public final Object slot;
    /**
     * Every branch ORs this with 1 and passes the result through z_2.K before the call, so the raw
     * value is never forwarded as is.
     */
    public final int changed;
    public final int defaults;

    public LocationTooltipLambda(Object item, float dimension, Object slot, int changed, int defaults, int classId) {
        this.classId = classId;
        this.item = item;
        this.dimension = dimension;
        this.slot = slot;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (classId) {
            case 0:
                {
                    LocationTooltipState state = (LocationTooltipState) item;
                    String text = (String) slot;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // The Integer argument is unboxed but not passed on; the callee gets the
                    // captured flags instead, and a null second argument throws
                    // NullPointerException at the unboxing.
                    LocationTooltipContentKt.LocationTooltipContent(state, dimension, text, composer, z_2.K(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LocationTooltipState state = (LocationTooltipState) item;
                    String text = (String) slot;
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    LocationTooltipContentKt.LocationTooltipContent(state, dimension, text, composer, z_2.K(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            default:
                {
                    q_2 target = (q_2) item;
                    i_2 content = (i_2) slot;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Recompose with the changed flags marked as forced.
                    int flags = z_2.K(changed | 1);
                    y7_2.c(target, dimension, content, composer, flags, defaults);
                    // Like cases 0 and 1, this branch returns Unit.INSTANCE, as the callee
                    // returns nothing.
                    return Unit.INSTANCE;
                }
        }
    }
}
