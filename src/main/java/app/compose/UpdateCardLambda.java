/*
 * Defers one of two composable calls until the runtime supplies a composer: at switchId 0 a static
 * call taking the checkout model and card state, at 1 CartScreen.content. Each constructor fixes
 * switchId and fills the same untyped fields with different types, and invoke casts them back by
 * branch, so the field-to-type pairing set by each constructor must match those casts exactly.
 * Both branches return UnitValue.VALUE.
 */
package app.compose;

import app.payments.state.PaymentMethodSelection;

import app.checkout.BuyButtonState;
import cart.CartScreen;
import checkout.CheckoutModel;
import config.CheckoutConfig;
import config.CheckoutItems;
import content.LoyaltyLocation;
import core.UnitValue;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import runtime.MutableState2;
import runtime.ObservableState;
import selection.SelectionTracker;
import app.ui.screens.PaymentState;
import ui.Modifier2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UpdateCardLambda implements Function2 {
    public final int switchId;
    public final Object primary;
    public final Object secondary;
    public final Object config;
    public final int changed;
    /**
     * handler, holder, selection, callback and extra change meaning by branch: in branch 1,
     * handler holds CheckoutItems, callback the second LoyaltyLocation and holder the
     * BuyButtonState.
     */
    public final Object handler;
    public final Object holder;
    public final Object selection;
    public final Object callback;
    public final Object extra;

    /**
     * Selects branch 0; changed is later passed to the call as an ordinary argument, not used to
     * build the flags.
     */
    public UpdateCardLambda(CheckoutModel checkoutModel, CardDetailsState cardDetailsState, EditCardPayload editCardPayload, int i, Function1 function1, MutableState2 mutableState2, ObservableState observableState, Function1 function1_2, PaymentState paymentState, int i_2) {
        this.switchId = 0;
        this.primary = checkoutModel;
        this.secondary = cardDetailsState;
        this.config = editCardPayload;
        this.changed = i;
        this.handler = function1;
        this.holder = mutableState2;
        this.selection = observableState;
        this.callback = function1_2;
        this.extra = paymentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                {
                    CheckoutModel checkoutModel = (CheckoutModel) this.primary;
                    CardDetailsState cardDetailsState = (CardDetailsState) this.secondary;
                    EditCardPayload editCardPayload = (EditCardPayload) this.config;
                    Function1 function1 = (Function1) this.handler;
                    MutableState2 mutableState2 = (MutableState2) this.holder;
                    ObservableState observableState = (ObservableState) this.selection;
                    Function1 function1_2 = (Function1) this.callback;
                    PaymentState paymentState = (PaymentState) this.extra;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).getClass();
                    // Flags in this branch come from a fixed constant instead of changed.
                    int flags = ComposerUtils.updateChangedFlags(196609);
                    // The stored values go through in constructor order, with changed in fourth
                    // place and the composer and flags last.
                    com.google.common.util.concurrent.v_2.c(checkoutModel, cardDetailsState, editCardPayload, this.changed, function1, mutableState2, observableState, function1_2, paymentState, composer, flags);
                    break;
                }
            default:
                {
                    SelectionTracker selectionTracker = (SelectionTracker) this.primary;
                    LoyaltyLocation loyaltyLocation = (LoyaltyLocation) this.secondary;
                    CheckoutConfig checkoutConfig = (CheckoutConfig) this.config;
                    // handler, not callback, holds CheckoutItems in this branch, mirroring the
                    // second constructor.
                    CheckoutItems checkoutItems = (CheckoutItems) this.handler;
                    LoyaltyLocation loyaltyLocation2 = (LoyaltyLocation) this.callback;
                    BuyButtonState buyButtonState = (BuyButtonState) this.holder;
                    PaymentMethodSelection paymentMethodSelection = (PaymentMethodSelection) this.selection;
                    Modifier2 pVar = (Modifier2) this.extra;
                    ComposerHandle composer = (ComposerHandle) obj;
                    ((Integer) obj2).intValue();
                    // Unlike branch 0, the flags here are changed with its lowest bit set.
                    CartScreen.content(selectionTracker, loyaltyLocation, checkoutConfig, checkoutItems, loyaltyLocation2, buyButtonState, paymentMethodSelection, pVar, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                    break;
                }
        }
        return UnitValue.VALUE;
    }

    /**
     * Selects branch 1; the stores are not in field order, with callback taking the second
     * LoyaltyLocation and holder the BuyButtonState.
     */
    public UpdateCardLambda(SelectionTracker selectionTracker, LoyaltyLocation loyaltyLocation, CheckoutConfig checkoutConfig, CheckoutItems checkoutItems, LoyaltyLocation loyaltyLocation2, BuyButtonState buyButtonState, PaymentMethodSelection paymentMethodSelection, Modifier2 pVar, int i) {
        this.switchId = 1;
        this.primary = selectionTracker;
        this.secondary = loyaltyLocation;
        this.config = checkoutConfig;
        this.handler = checkoutItems;
        this.callback = loyaltyLocation2;
        this.holder = buyButtonState;
        this.selection = paymentMethodSelection;
        this.extra = pVar;
        this.changed = i;
    }
}
