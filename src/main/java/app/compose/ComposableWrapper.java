/*
 * Captures the arguments of one of two composable calls and replays them when the composer invokes
 * it. The constructor that is used fixes switchId: 0 for the row-with-content call and 1 for the
 * phone-input call. Each constructor packs its arguments into shared fields, so primary, secondary
 * and state hold a different type in each branch. invoke casts them back according to the same
 * switchId, so a constructor and its branch must change together.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final int switchId;
    public final boolean first;
    public final Object primary;
    public final Object secondary;
    public final boolean forceUpdate;
    public final ui.Modifier modifier;
    public final boolean readOnly;
    public final int changed;
    public final Object state;

    /**
     * Phone-input form: stores switchId 1 and keeps the input state in primary, the content lambda
     * in secondary and the offer callbacks in state. The last int argument is not kept.
     */
    public ComposableWrapper(boolean z, input.InputState inputState, ui.Modifier modifier, Function2 function2, boolean z2, boolean z3, offers.OfferCallbacks offerCallbacks, int i, int i2) {
        this.switchId = 1;
        this.first = z;
        this.primary = inputState;
        this.modifier = modifier;
        this.secondary = function2;
        this.forceUpdate = z2;
        this.readOnly = z3;
        this.state = offerCallbacks;
        this.changed = i;
    }

    /**
     * Row form: stores switchId 0, with the click action in primary, the row content in secondary
     * and the content lambda in state.
     */
    public ComposableWrapper(boolean z, boolean z2, boolean z3, functions.Function0 function0, foundation.RowScopeContent rowScopeContent, ui.Modifier modifier, app.model.core.ComposableLambdaImpl composableLambdaImpl, int i) {
        this.switchId = 0;
        foundation.Spacing spacing = foundation.Spacings.DEFAULT;
        this.first = z;
        this.forceUpdate = z2;
        this.readOnly = z3;
        this.primary = function0;
        this.secondary = rowScopeContent;
        this.modifier = modifier;
        this.state = composableLambdaImpl;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int switchId = this.switchId;
        base.Unit unit = base.Unit.INSTANCE;
        Object stateValue = this.state;
        Object secondaryValue = this.secondary;
        Object primaryValue = this.primary;
        switch (switchId) {
            case 0:
                functions.Function0 function0 = (functions.Function0) primaryValue;
                foundation.RowScopeContent rowScopeContent = (foundation.RowScopeContent) secondaryValue;
                foundation.Spacing spacing = foundation.Spacings.DEFAULT;
                app.model.core.ComposableLambdaImpl contentLambda = (app.model.core.ComposableLambdaImpl) stateValue;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Forces the lowest changed bit on before the composer adjusts the flags; for
                // example, a changed value of 4 becomes 5.
                int changedFlags = runtime.ComposerUtils.updateChangedFlags(changed | 1);
                com.google.common.util.concurrent.v_2.g(first, forceUpdate, readOnly, function0, rowScopeContent, this.modifier, contentLambda, composer, changedFlags);
                return unit;
            default:
                input.InputState inputState = (input.InputState) primaryValue;
                Function2 function2 = (Function2) secondaryValue;
                offers.OfferCallbacks offerCallbacks = (offers.OfferCallbacks) stateValue;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // This branch uses a fixed changed value of 65 and passes the stored changed value
                // as an ordinary argument ahead of the composer.
                int changedFlags2 = runtime.ComposerUtils.updateChangedFlags(65);
                helpers.ComposeHelpers.renderPhoneInput(this.first, inputState, this.modifier, function2, this.forceUpdate, this.readOnly, offerCallbacks, this.changed, composer2, changedFlags2);
                return unit;
        }
    }
}
