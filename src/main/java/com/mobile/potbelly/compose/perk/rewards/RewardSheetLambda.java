/*
 * Holds a float, a target object and a context object, and when invoked with one argument does one
 * of five jobs chosen by lambdaIndex. It can build the rewards sheet list, fill a sheet's anchor
 * map with offsets, pass converted or animated offsets with the target to l1_2 helpers, or draw
 * the target with the context after a canvas save and translate. The three constructors fill the
 * same three fields, whose runtime types differ per branch. invoke casts them back, so the stored
 * index must match the objects supplied.
 */
package com.mobile.potbelly.compose.perk.rewards;

import app.dispatch.t0_2;

import com.mobile.potbelly.compose.perk.PerksRewardsState;

import f3.l1_2;
import f3.m1_2;
import f3.x0_2;

import f4.l_2;

import app.ui2.b3_2;
import app.ui2.c3_2;
import app.ui2.o1_2;

import kotlin.jvm.functions.Function1;

import app.ui4.ka_2;

import nv.a0_2;

import o0.w_2;

import o2.e0_2;
import o2.m;

import s1.w2_2;

import java.util.Map;

public final class RewardSheetLambda implements Function1 {
    public final float dimension;
    public final Object target;
    public final Object context;
    public final int lambdaIndex;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.rewardSheetListContent((w2_2) this.target, this.dimension, (PerksRewardsState) this.context, (w_2) obj);
            case 1:
                {
                    float f = this.dimension;
                    b3_2 sheetState = (b3_2) this.target;
                    l_2 size = (l_2) this.context;
                    // The anchor map ties each sheet position to an offset measured from the top,
                    // and the Hidden position sits at the full dimension f.
                    Map anchors = ((o1_2) obj).a;
                    anchors.put(c3_2.Hidden, Float.valueOf(f));
                    // HalfExpanded is added only when sheetState.a is false and the height exceeds
                    // f / 2; with f = 1000 and height 700 it sits at 500.
                    float f2 = f / 2.0f;
                    // The lower 32 bits of the packed size hold the height
                    if (!sheetState.a && (int) (size.a & 0xffffffffL) > f2) {
                        anchors.put(c3_2.HalfExpanded, Float.valueOf(f2));
                    }
                    int height = (int) (size.a & 0xffffffffL);
                    // A zero height adds no Expanded anchor; otherwise it sits at f minus the
                    // height, floored at 0, so f = 1000 gives 300 for height 700 and 0 for height
                    // 1200.
                    if (height != 0) {
                        anchors.put(c3_2.Expanded, Float.valueOf(Math.max(0.0f, f - height)));
                    }
                    return a0_2.a;
                }
            case 2:
                l1_2.m((l1_2) obj, (m1_2) this.target, ((x0_2) this.context).C(this.dimension), 0);
                return a0_2.a;
            case 3:
                {
                    // When the context's e value is null, dimension is used instead of the
                    // animated value from d(); either result is truncated to int.
                    a0.e_2 animatable = ((ka_2) this.context).e;
                    l1_2.q((l1_2) obj, (m1_2) this.target, (int) (animatable != null ? ((Number) animatable.d()).floatValue() : this.dimension), 0);
                    return a0_2.a;
                }
            default:
                q2.c_2 drawScope = (q2.c_2) obj;
                drawScope.o0();
                q2.d_2 drawContext = drawScope.e0();
                long size_NH_jbRc = drawContext.getSize_NH_jbRc();
                // The canvas is saved before any transform, and the finally block passes the size
                // captured beforehand to t0_2.z even if drawing throws.
                drawContext.i().save();
                try {
                    q2.h_2 transform = drawContext.f();
                    transform.translate(this.dimension, 0.0f);
                    transform.g(45.0f, 0L);
                    drawScope.i0((e0_2) this.target, (m) this.context);
                    return a0_2.a;
                } finally {
                    t0_2.z(drawContext, size_NH_jbRc);
                }
        }
    }

    /**
     * Used where the target is a measured m1_2 and the context is any object; the index it takes
     * decides which branch later casts them.
     */
    public RewardSheetLambda(m1_2 placeable, Object obj, float f, int i) {
        this.lambdaIndex = i;
        this.target = placeable;
        this.context = obj;
        this.dimension = f;
    }

    public RewardSheetLambda(float f, Object obj, Object obj2, int i) {
        this.lambdaIndex = i;
        this.dimension = f;
        this.target = obj;
        this.context = obj2;
    }

    /**
     * Fixes lambdaIndex at 0 for the sheet list branch, storing the UI state as target and the
     * rewards state as context.
     */
    public RewardSheetLambda(w2_2 uiState, float f, PerksRewardsState perksRewardsState) {
        this.lambdaIndex = 0;
        this.target = uiState;
        this.dimension = f;
        this.context = perksRewardsState;
    }
}
