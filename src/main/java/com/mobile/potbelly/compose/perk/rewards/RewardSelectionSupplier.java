/*
 * Binds a one-argument callback and an item index. On each no-argument invoke it hands both to one
 * of six selection handlers chosen by lambdaIndex, covering reward product cards, three segmented
 * button styles and a star rating, and returns the handler's result.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;
import com.mobile.potbelly.compose.ui.buttons.PotbellySegmentedButtonKt;
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectHollowSegmentedButtonKt;
import com.mobile.potbelly.compose.ui.buttons.RoundedSingleSelectSegmentedButtonKt;

import kotlin.jvm.functions.Function1;

import nv.a0_2;

public final class RewardSelectionSupplier implements dw.a_2 {
    public final int lambdaIndex;
    public final Function1 onSelect;
    public final int index;

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.lambdaIndex) {
            case 0:
                return SingleSelectRewardProductCardKt.onRewardProductSelected(this.onSelect, this.index);
            case 1:
                return PotbellySegmentedButtonKt.onSegmentSelected(this.onSelect, this.index);
            case 2:
                return RoundedSingleSelectHollowSegmentedButtonKt.onHollowSegmentSelected(this.onSelect, this.index);
            case 3:
                return RoundedSingleSelectSegmentedButtonKt.onRoundedSegmentSelected(this.onSelect, this.index);
            case 4:
                // Case 4 does not delegate: it calls the callback itself with the index boxed as
                // an Integer, then returns the shared a0_2.a value.
                Function1 function1 = this.onSelect;
                function1.invoke(Integer.valueOf(this.index));
                return a0_2.a;
            // Index 5 and any value outside 0 to 4 reach the star rating handler.
            default:
                return ExperienceSurveyScreenKt.starRatingTapAction(this.onSelect, this.index);
        }
    }

    /**
     * The item index comes first and the branch index second; for example
     * RewardSelectionSupplier(3, 0, f) calls onRewardProductSelected(f, 3), and swapping the ints
     * would call a different handler.
     */
    public RewardSelectionSupplier(int i, int i2, Function1 function1) {
        this.lambdaIndex = i2;
        this.onSelect = function1;
        this.index = i;
    }
}
