/*
 * Holds the captured arguments of one of two composable restart lambdas and replays them when the
 * composer calls invoke. Each constructor fixes variant and fills the shared slots. Invoke casts
 * the slots back to the types that constructor stored, so the type in a slot depends on the
 * variant.
 */
package app.compose;

import app.ui.screens.RewardState;
import app.ui.state.ProductOptions;
import base.Unit;
import checkout.CartScreen;
import kotlin.jvm.functions.Function0;
import offers.OfferCallbacks;
import runtime.ComposeUiKt;
import runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * The first, second and third slots hold a String, a UiState and a Function0 for variant 0,
     * and a RewardState, a ProductOptions and an OfferCallbacks for variant 1.
     */
    public final Object first;
    public final Object second;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object third;

    /**
     * The changed argument is not stored, so invoke supplies a fixed flags value instead.
     */
    public ActionLambda(String str, UiState uiState, boolean firstFlag, boolean secondFlag, Function0 function0, int changed) {
        this.variant = 0;
        this.first = str;
        this.second = uiState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.third = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg, Object flags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) arg;
                ((Integer) flags).getClass();
                UiStateRenderer.renderItem((String) this.first, (UiState) this.second, this.firstFlag, this.secondFlag, (Function0) this.third, composer, ComposeUiKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) arg;
                ((Integer) flags).getClass();
                // A fixed constant, 24577, goes through updateChangedFlags here rather than any
                // flags from the caller.
                CartScreen.render(this.firstFlag, this.secondFlag, (RewardState) this.first, (ProductOptions) this.second, (OfferCallbacks) this.third, composer2, ComposeUiKt.updateChangedFlags(24577));
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(boolean firstFlag, boolean secondFlag, RewardState rewardState, ProductOptions productOptions, OfferCallbacks offerCallbacks, int changed) {
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.first = rewardState;
        this.second = productOptions;
        this.third = offerCallbacks;
    }
}
