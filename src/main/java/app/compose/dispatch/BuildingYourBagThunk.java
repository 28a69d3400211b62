/*
 * Wraps three bag screen callbacks as one no-argument function. The constructor stores a state and
 * a selector, and each invoke() call passes that state to the callback the selector picks.
 * Selector 0 runs the positive click, 1 runs the negative click, and any other value runs the
 * dismiss callback.
 */
package app.compose.dispatch;

import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenKt;
import com.mobile.potbelly.compose.bag.loading.BuildingYourBagScreenState;

// Runs the bag screen callback chosen by selector on the captured state.
public final class BuildingYourBagThunk implements dw.a_2 {
    public final int selector;
    public final BuildingYourBagScreenState state;

    public BuildingYourBagThunk(BuildingYourBagScreenState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return BuildingYourBagScreenKt.invokePositiveClick(state);
            case 1: return BuildingYourBagScreenKt.invokeNegativeClick(state);
            default: return BuildingYourBagScreenKt.invokeDialogDismiss(state);
        }
    }
}
