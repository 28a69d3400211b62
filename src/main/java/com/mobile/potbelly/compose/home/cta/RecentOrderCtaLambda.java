/*
 * Captures a recent order model, a text and an index and, when called with a composer and changed
 * value, hands them to one RecentOrderCTAKt function: kind 0 runs drawFavoriteIcon, kind 1
 * drawOrderTitle, and any other value drawQuantityText.
 */
package com.mobile.potbelly.compose.home.cta;

import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;

import kotlin.jvm.functions.Function2;

import s1.n;

public final class RecentOrderCtaLambda implements Function2 {
    public final int kind;
    public final RecentOrderUIModel model;
    public final String text;
    public final int index;

    public RecentOrderCtaLambda(RecentOrderUIModel recentOrderUIModel, String text, int index, int kind) {
        this.kind = kind;
        this.model = recentOrderUIModel;
        this.text = text;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.kind;
        // Both arguments are cast before the switch, so a wrong composer type or a null changed
        // value throws whatever the kind.
        n composer = (n) composerArg;
        int changed = (Integer) changedArg;
        switch (selected) {
            case 0:
                return RecentOrderCTAKt.drawFavoriteIcon(this.model, this.text, this.index, composer, changed);
            case 1:
                return RecentOrderCTAKt.drawOrderTitle(this.model, this.text, this.index, composer, changed);
            default:
                return RecentOrderCTAKt.drawQuantityText(this.model, this.text, this.index, composer, changed);
        }
    }
}
