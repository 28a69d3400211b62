/*
 * Supplies one function object that either builds the offers list or draws onto a draw scope, with
 * the id choosing which. Id 1, and every id other than 0 and 1, runs the same two-step drawing.
 * The first draw call uses a stroke built from a computed width. The second call, placed at the
 * offset held in offsetState, runs only when that offset compares above zero. Both states are read
 * through getValue on each invocation, so a draw uses whatever they hold at that moment.
 */
package com.mobile.potbelly.compose.perk.offers;

import app.ui2.k3;

import kotlin.jvm.functions.Function1;

import app.ui4.g7_2;

import n0.t_2;

import nv.a0_2;

import q1.n0_2;

import q2.j_2;
import q2.k_2;

import s1.w2_2;

/** Shared lambda for the offers screen; {@code id} selects the list builder or one of two line drawers. */
public final class PerksOffersDrawAction implements Function1 {
    /**
     * Fixed at construction: 0 builds the list, 1 draws with the k3 values, and any other value
     * reaches the default drawing branch.
     */
    public final int id;
    public final w2_2 colorState;
    public final w2_2 offsetState;

    public PerksOffersDrawAction(w2_2 colorState, w2_2 offsetState, int i) {
        this.id = i;
        this.colorState = colorState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 takes its width and position from k3.f and k3.d, while the default branch uses
        // g7_2.c and half of n0_2.c instead.
        int i = this.id;
        w2_2 offsetState = this.offsetState;
        w2_2 colorState = this.colorState;
        switch (i) {
            case 0:
                t_2 listScope = (t_2) obj;
                return PerksOffersScreenKt.buildOffersList(colorState, offsetState, listScope);
            case 1:
                q2.f_2 drawScope = (q2.f_2) obj;
                float strokeWidth = drawScope.d0(k3.f);
                long color = ((o2.t_2) colorState.getValue()).a;
                float lineY = drawScope.d0(k3.d);
                float divisor = 2;
                // The y passed to the first draw call is lineY minus half the width; a width of 4
                // and a lineY of 10 give 8.
                float halfStroke = strokeWidth / divisor;
                q2.f_2.B(drawScope, color, lineY - halfStroke, 0L, new k_2(strokeWidth, 0.0f, 0, 0, 30), 0, 108);
                // A second line is only drawn once a positive offset is known
                if (f4.f_2.a(((f4.f_2) offsetState.getValue()).a, 0) > 0) {
                    // The second call reuses the same half width but passes j_2.a in place of a
                    // new k_2 built from the width.
                    q2.f_2.B(drawScope, ((o2.t_2) colorState.getValue()).a, drawScope.d0(((f4.f_2) offsetState.getValue()).a) - halfStroke, 0L, j_2.a, 0, 108);
                }
                return a0_2.a;
        }
        q2.f_2 drawScope = (q2.f_2) obj;
        float strokeWidth = drawScope.d0(g7_2.c);
        long color = ((o2.t_2) colorState.getValue()).a;
        float lineY = drawScope.d0(n0_2.c / 2);
        float divisor = 2;
        float halfStroke = strokeWidth / divisor;
        q2.f_2.B(drawScope, color, lineY - halfStroke, 0L, new k_2(strokeWidth, 0.0f, 0, 0, 30), 0, 108);
        if (f4.f_2.a(((f4.f_2) offsetState.getValue()).a, 0) > 0) {
            q2.f_2.B(drawScope, ((o2.t_2) colorState.getValue()).a, drawScope.d0(((f4.f_2) offsetState.getValue()).a) - halfStroke, 0L, j_2.a, 0, 108);
        }
        return a0_2.a;
    }
}
