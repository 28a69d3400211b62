/*
 * Bundles up to three captured values into one Function1 whose invoke sends its single argument to
 * one of four targets, chosen by caseIndex. The two typed constructors fix caseIndex: the
 * ProductOptionsUIModel one selects 0 (applyCardSemantics) and the w2_2 one selects 1
 * (productListItemsBuilder). The general constructor takes caseIndex as given, so 2 calls dao.a
 * and any other value runs the placement branch. All fields are final, so an instance always makes
 * the same call and only the argument passed to invoke changes.
 */
package com.mobile.potbelly.compose.menu.product.options;

import com.mobile.potbelly.compose.menu.product.ProductOptionsUIModel;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsMenuLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductSelectionState;
import com.radiusnetworks.flybuy.sdk.notify.room.dao.j0_2;

import app.ui.y1_2;

import f3.l1_2;
import f3.m1_2;

import java.time.Instant;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import n0.t_2;

import nv.a0_2;

import p3.e0_2;

import s1.w2_2;

public final class OptionActionCallback implements Function1 {
    public final int count;
    public final int caseIndex;
    public final Object first;
    public final Object second;

    /**
     * The caller supplies caseIndex here, so the casts in invoke must match what first and second
     * hold; for example, caseIndex 2 needs a j0_2 in first and an Instant in second, or invoke
     * throws ClassCastException.
     */
    public OptionActionCallback(final Object o, final int n, final int caseIndex, final Object second) {
        this.caseIndex = caseIndex;
        this.first = o;
        this.count = n;
        this.second = second;
    }

    public OptionActionCallback(final ProductOptionsUIModel productOptionsUIModel, final String s, final int count) {
        this.caseIndex = 0;
        this.count = count;
        // The String goes to first and the model to second, which is the order applyCardSemantics
        // reads them in case 0.
        this.first = s;
        this.second = (Object)productOptionsUIModel;
    }

    public OptionActionCallback(final w2_2 observableState, final RewardsProductSelectionState rewardsProductSelectionState, final int count) {
        this.caseIndex = 1;
        this.first = (Object)observableState;
        this.second = (Object)rewardsProductSelectionState;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.caseIndex) {
            default: {
                final y1_2 scrollModifier = (y1_2)this.first;
                final m1_2 placeable = (m1_2)this.second;
                final l1_2 placementScope = (l1_2)o;
                // Clamp the scroll value to [0, count] and shift the content by it along one axis.
                int scroll = scrollModifier.a.a.j();
                if (scroll < 0) {
                    scroll = 0;
                }
                final int count = this.count;
                // The offset is the negated clamped scroll; for example, with count 100, a scroll
                // of 150 gives -100, a scroll of 40 gives -40 and a scroll of -5 gives 0.
                final int n = -(scroll > count ? count : scroll);
                // When b is true only the Y offset gets n, otherwise only the X offset does, so
                // the shift always runs along exactly one axis.
                final boolean vertical = scrollModifier.b;
                int offsetX;
                if (vertical) {
                    offsetX = 0;
                }
                else {
                    offsetX = n;
                }
                int offsetY;
                if (!vertical) {
                    offsetY = 0;
                }
                else {
                    offsetY = n;
                }
                // The flag is true only for this one placement call and is reset right after it,
                // so later placements through the same scope see it false again.
                placementScope.a = true;
                l1_2.t(placementScope, placeable, offsetX, offsetY);
                placementScope.a = false;
                return a0_2.a;
            }
            case 2: {
                final j0_2 dao = (j0_2)this.first;
                final Instant instant = (Instant)this.second;
                // count becomes the first argument of dao.a and the invoke argument is passed as
                // the coroutine Continuation, so this branch must be invoked with a Continuation.
                return dao.a(this.count, instant, (Continuation)o);
            }
            case 1: {
                return RewardsMenuLayoutScreenKt.productListItemsBuilder((w2_2)this.first, (RewardsProductSelectionState)this.second, this.count, (t_2)o);
            }
            case 0: {
                return QuantitySelectionModifierCardKt.applyCardSemantics(this.count, (String)this.first, (ProductOptionsUIModel)this.second, (e0_2)o);
            }
        }
    }
}
