/*
 * Holds one PerksRewardsState and on each no-argument invoke passes it to one of eight
 * PerksRewardsScreenKt actions chosen by lambdaIndex, returning that action's result.
 */
package com.mobile.potbelly.compose.perk.rewards;

import com.mobile.potbelly.compose.perk.PerksRewardsState;

public final class JsonHeaders implements dw.a_2 {
    public final PerksRewardsState state;
    public final int lambdaIndex;

    @Override // dw.a_2
    public final Object invoke() {
        switch (this.lambdaIndex) {
            case 0:
                return PerksRewardsScreenKt.authorizedContentStateAction(this.state);
            case 1:
                return PerksRewardsScreenKt.trackShowAllRoyaltyTapped(this.state);
            case 2:
                return PerksRewardsScreenKt.emptyContentAction(this.state);
            case 3:
                return PerksRewardsScreenKt.trackViewCoinsHistoryFromRoyaltyActivityTapped(this.state);
            case 4:
                return PerksRewardsScreenKt.trackViewCoinsHistoryFromPageTapped(this.state);
            case 5:
                return PerksRewardsScreenKt.trackSurveyCompleted(this.state);
            case 6:
                return PerksRewardsScreenKt.eventAction(this.state);
            // Index 7 and any value outside 0 to 6 reach the dismiss action.
            default:
                return PerksRewardsScreenKt.authorizedContentStateDismissAction(this.state);
        }
    }

    /**
     * The index is kept as given with no bounds check, so it alone selects the action every later
     * invoke runs.
     */
    public JsonHeaders(PerksRewardsState perksRewardsState, int i) {
        this.lambdaIndex = i;
        this.state = perksRewardsState;
    }
}
