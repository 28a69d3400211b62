/*
 * Binds a RewardsProductCustomizationState and an int, so that a no-argument a_2 call forwards
 * both to one of two handlers in RewardsPDPLayoutScreenKt and returns that handler's result.
 */
package com.mobile.potbelly.compose.rewardguidance.selected;

import dw.a_2;

public final class RewardsPdpSwitchFunction0 implements a_2 {
    // Selects which target the invocation dispatches to.
    public final int kind;
    public final RewardsProductCustomizationState state;
    public final int index;

    /**
     * The first int is the index and the second is the kind. Swapping them passes the wrong
     * position and changes which handler runs.
     */
    public RewardsPdpSwitchFunction0(RewardsProductCustomizationState rewardsProductCustomizationState, int i, int i2) {
        this.kind = i2;
        this.state = rewardsProductCustomizationState;
        this.index = i;
    }

    @Override // dw.a_2
    public final Object invoke() {
        int i = this.kind;
        RewardsProductCustomizationState rewardsProductCustomizationState = this.state;
        int i2 = this.index;
        // Kind 0 calls addItemClickedHandler; any other value calls toppingsAddToBagClicked with
        // the same index.
        switch (i) {
            case 0:
                return RewardsPDPLayoutScreenKt.addItemClickedHandler(rewardsProductCustomizationState, i2);
            default:
                return RewardsPDPLayoutScreenKt.toppingsAddToBagClicked(rewardsProductCustomizationState, i2);
        }
    }
}
