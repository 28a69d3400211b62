/*
 * Pointer input node that hands pointer events and cancellation to a delegate created from a kind
 * 0 PointerInputHandler targeting this node. It records the focus state from each focus event. Its
 * touch bounds grow by the shared default insets, converted with the current density.
 */
package ui.pointer;

import app.callbacks.n0_2;
import app.callbacks.o_2;
import app.callbacks.p_2;
import app.callbacks.s0_2;

import h3.d1_2;
import h3.d2_2;
import h3.k_2;
import h3.l_2;
import h3.m;
import h3.w1_2;

import m2.d0_2;
import m2.f0_2;
import m2.g0_2;
import m2.h_2;

public final class PointerInputNode extends k_2 implements w1_2, h_2, d0_2 {
    public boolean isFocused;
    public dw.a_2 handler;
    public final s0_2 delegate;

    public PointerInputNode(dw.a_2 handler) {
        this.handler = handler;
        // The delegate is registered through H before the field is set, so it is attached once
        // construction finishes.
        s0_2 delegate = n0_2.a(new PointerInputHandler(this, 0));
        H(delegate);
        this.delegate = delegate;
    }

    @Override
    public final long getTouchBoundsExpansion_RZrCHBk() {
        m insets = PointerModifiers.defaultInsets;
        f4.c_2 density = l_2.s(this).getDensity();
        insets.getClass();
        int unused = d2_2.b;
        // The insets (10, 40, 10, 40) are each converted by density.C, then packed into one long
        // by d1_2.c.
        return d1_2.c(density.C(insets.a), density.C(insets.b), density.C(insets.c), density.C(insets.d));
    }

    @Override
    public final void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    @Override
    public final void onFocusEvent(f0_2 focusState) {
        // Overwritten on every focus event, so it reflects only the latest state.
        this.isFocused = ((g0_2) focusState).b();
    }

    @Override
    public final void onPointerEvent_H0pRuoY(o_2 pointerEvent, p_2 pass, long bounds) {
        this.delegate.onPointerEvent_H0pRuoY(pointerEvent, pass, bounds);
    }
}
