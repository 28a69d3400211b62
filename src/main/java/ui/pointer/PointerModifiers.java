/*
 * Builds a modifier that adds an InputEffect for the callback only when enabled on API 34 or
 * newer, optionally after the default insets; otherwise it returns n.b as is.
 */
package ui.pointer;

import h2.n;
import h2.q_2;

import h3.m;

public abstract class PointerModifiers {
    public static final m defaultInsets;

    static {
        // The insets are 10 on two sides and 40 on the other two, in the argument order of m.
        float f = (float) 40;
        defaultInsets = new m((float) 10, f, (float) 10, f);
    }

    public static final q_2 applyInputModifier(boolean enabled, boolean withInsets, dw.a_2 callback) {
        q_2 modifier = n.b;
        if (enabled && ApiFlags.isAtLeastApi34) {
            return (withInsets ? z00.b_2.W(defaultInsets) : modifier).c(new InputEffect(callback));
        }
        return modifier;
    }
}
