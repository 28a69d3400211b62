/*
 * Holds seven captured values and, when called with an n and a boxed Integer, appends those two to
 * them and calls either the perks rewards loading content or the perks how-it-works item. The two
 * Object fields hold different types depending on which constructor ran, and invoke casts them
 * back to match. The caller must therefore build the instance with the constructor that sets the
 * index it needs.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.perk.PerksScreenKt;

import h2.q_2;

import kotlin.jvm.functions.Function2;

import s1.n;

import s3.t0_2;

public final class DeliveryAddress implements Function2 {
    public final Object modifierOrText;
    public final dw.a_2 onClick;
    public final int number;
    public final Object itemOrStyle;
    public final String label;
    public final int changedFlags;
    public final int defaultFlags;
    public final int lambdaIndex;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set lambdaIndex, to 0 or 1, so the default branch runs only
        // for instances built by the first constructor.
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.perksRewardsLoadingContent((q_2) this.modifierOrText, (CoinRewardsItemUIModel) this.itemOrStyle, this.onClick, this.label, this.number, this.changedFlags, this.defaultFlags, (n) obj, ((Integer) obj2).intValue());
            default:
                // The two trailing flag ints keep their order, changedFlags before defaultFlags,
                // in both branches.
                return PerksScreenKt.howItWorksItem(this.number, this.label, (s3.g_2) this.modifierOrText, this.onClick, (t0_2) this.itemOrStyle, this.changedFlags, this.defaultFlags, (n) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes lambdaIndex at 1 so invoke treats modifierOrText as s3.g_2 and itemOrStyle as t0_2.
     */
    public DeliveryAddress(int i, String str, s3.g_2 text, dw.a_2 function0, t0_2 style, int i2, int i3) {
        this.lambdaIndex = 1;
        this.number = i;
        this.label = str;
        this.modifierOrText = text;
        this.onClick = function0;
        this.itemOrStyle = style;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    /**
     * Fixes lambdaIndex at 0; modifierOrText holds a q_2 and itemOrStyle a CoinRewardsItemUIModel,
     * matching the casts in case 0.
     */
    public DeliveryAddress(q_2 modifier, CoinRewardsItemUIModel coinRewardsItemUIModel, dw.a_2 function0, String str, int i, int i2, int i3) {
        this.lambdaIndex = 0;
        this.modifierOrText = modifier;
        this.itemOrStyle = coinRewardsItemUIModel;
        this.onClick = function0;
        this.label = str;
        this.number = i;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }
}
