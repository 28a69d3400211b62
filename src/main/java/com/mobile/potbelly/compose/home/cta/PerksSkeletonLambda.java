/*
 * Captures the arguments for one of two calls and replays them when invoked with a composer and
 * changed value. The dw.a_2 constructor sets kind 0, which later calls renderJoinPerksCTA with the
 * two actions first and the modifier third; the q_2 constructor sets kind 1, which calls
 * skeletonLineContent with the modifier first, then the brush and the shape. left and right are
 * typed Object so both kinds can share them, and invoke casts them back according to kind.
 */
package com.mobile.potbelly.compose.home.cta;

import com.mobile.potbelly.compose.utils.skeleton.SkeletonComponentsKt;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import o2.v0_2;

import s1.n;

public final class PerksSkeletonLambda implements Function2 {
    public final int kind;
    public final float alpha;
    /**
     * Holds the first action for kind 0 or the o2.q_2 brush for kind 1; right likewise holds the
     * second action or the v0_2 shape.
     */
    public final Object left;
    public final q_2 modifier;
    public final Object right;
    /**
     * count and flags are passed on unchanged by both branches, after alpha and before the
     * composer.
     */
    public final int count;
    public final int flags;

    public PerksSkeletonLambda(dw.a_2 left, dw.a_2 right, q_2 modifier, float alpha, int count, int flags) {
        this.kind = 0;
        this.left = left;
        this.right = right;
        this.modifier = modifier;
        this.alpha = alpha;
        this.count = count;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                dw.a_2 leftAction = (dw.a_2) this.left;
                dw.a_2 rightAction = (dw.a_2) this.right;
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                return JoinPerksCTAKt.renderJoinPerksCTA(leftAction, rightAction, this.modifier, this.alpha, this.count, this.flags, composer, changed);
            }
            default: {
                o2.q_2 brush = (o2.q_2) this.left;
                v0_2 shape = (v0_2) this.right;
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                return SkeletonComponentsKt.skeletonLineContent(this.modifier, brush, shape, this.alpha, this.count, this.flags, composer, changed);
            }
        }
    }

    public PerksSkeletonLambda(q_2 modifier, o2.q_2 brush, v0_2 shape, float alpha, int count, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.left = brush;
        this.right = shape;
        this.alpha = alpha;
        this.count = count;
        this.flags = flags;
    }
}
