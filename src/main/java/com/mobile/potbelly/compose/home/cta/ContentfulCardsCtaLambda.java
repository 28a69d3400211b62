/*
 * Bundles a parent, a dashboard item model, a text and an index so that one of three
 * ContentfulCardsCTAKt functions can run later as a two-argument callback taking the composer and
 * changed value. Kind 0 selects invokeInvertedSubtitle, kind 1 invokeLargeSubtitle, and any other
 * value invokeStandardText; all three receive the same four captured values in the same order.
 */
package com.mobile.potbelly.compose.home.cta;

import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel;

import kotlin.jvm.functions.Function2;

import l0.y_2;

import s1.n;

public final class ContentfulCardsCtaLambda implements Function2 {
    public final int kind;
    public final DashboardConfigItemUIModel model;
    public final y_2 parent;
    public final String text;
    public final int index;

    /**
     * Arguments come in the order parent, model, text, index, kind, unlike the field order, and
     * kind must be last.
     */
    public ContentfulCardsCtaLambda(y_2 parent, DashboardConfigItemUIModel dashboardConfigItemUIModel, String text, int index, int kind) {
        this.kind = kind;
        this.parent = parent;
        this.model = dashboardConfigItemUIModel;
        this.text = text;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                n composer = (n) composerArg;
                // Unboxing changedArg throws NullPointerException on null before any delegation
                // happens.
                int changed = (Integer) changedArg;
                return ContentfulCardsCTAKt.invokeInvertedSubtitle(this.parent, this.model, this.text, this.index, composer, changed);
            }
            case 1: {
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                return ContentfulCardsCTAKt.invokeLargeSubtitle(this.parent, this.model, this.text, this.index, composer, changed);
            }
            default: {
                n composer = (n) composerArg;
                int changed = (Integer) changedArg;
                return ContentfulCardsCTAKt.invokeStandardText(this.parent, this.model, this.text, this.index, composer, changed);
            }
        }
    }
}
