/*
 * Holds up to four arguments and a flag mask for one of twenty branches. When invoked with a
 * composer, it calls the branch selected by caseId with those arguments cast to that callee's
 * parameter types. Cases 0, 1, 11 to 15, 17, 18 and the default set bit 0 of flags, pass it
 * through updateChangedFlags and return UnitValue.INSTANCE. Cases 2 to 10 and 16 pass flags raw
 * along with changedArg, and all of them except case 2 return the callee's result. caseId and the
 * stored arguments must agree, or the casts in invoke throw ClassCastException.
 */
package app.compose;

import com.google.maps.android.compose.MapEffectKt;
import com.mobile.potbelly.compose.checkout.widgets.PaymentOptionsKt;
import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.product.DressingChangeDialog;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.options.OptionIncludeSectionKt;
import com.mobile.potbelly.compose.order.details.DeliveryModeUI;
import com.mobile.potbelly.compose.order.details.HandoffOptions;
import com.mobile.potbelly.compose.order.details.OrderDetailsScreenKt;
import com.mobile.potbelly.compose.order.details.OrderDetailsState;
import com.mobile.potbelly.compose.order.details.RestaurantDetails;
import com.mobile.potbelly.compose.order.tracking.TrackOrder;
import com.mobile.potbelly.compose.orderconfirmation.OrderConfirmationFlybuyScreenKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import actions.ActionState;
import buttons.ButtonConfig;
import callbacks.Callback0;
import callbacks.Callback3;
import cart.CartScreen;
import content.ContentRenderer;
import core.Callback;
import core.UnitValue;
import app.checkout2.DeliveryMode;
import app.ui.helpers.ComposeHelpers;
import lambdas.ContentLambda;
import layout.HandlerScreen;
import app.ui4.ActionHandler;
import app.ui4.DefaultSpacing;
import modifier.Modifier2;
import app.order.Order2;
import paymentaction.PaymentAction;
import paymentaction.PaymentActionsKt;
import paymentmethod.PaymentMethodItem;
import paymentmethod.PaymentMethodScreenKt;
import app.ui.PointerState;
import rendering.PaymentRenderer;

import runtime.ComposerUtils;
import runtime.MutableState2;
import runtime.UiComposer;

public final class ScreenRenderLambda implements Function2 {
    // Selects which composable this restart lambda re-invokes.
    public final int caseId;
    /**
     * Slots with no fixed type, whose meaning depends on caseId. For example, case 6 reads them as
     * OrderDetailsState, RestaurantDetails, HandoffOptions and DeliveryMode.
     */
    public final Object typed1;
    public final Object typed2;
    public final Object typed3;
    public final Object typed4;
    /**
     * Mask handed to the callee: raw in the cases that also receive changedArg, otherwise with bit
     * 0 set and passed through updateChangedFlags.
     */
    public final int flags;

    /**
     * Takes flags before caseId, then the four slots in their natural order.
     */
    public ScreenRenderLambda(int flags, int i, Object typed1, Object typed2, Object typed3, Object typed4) {
        this.caseId = i;
        this.typed1 = typed1;
        this.typed2 = typed2;
        this.typed3 = typed3;
        this.typed4 = typed4;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Any caseId outside 0 to 18 falls to default and calls renderPaymentMethods, so an
        // unknown id does not throw at the switch itself.
        switch (this.caseId) {
            case 0:
                // Case 0 casts the slots to ButtonConfig, CardState, Modifier2 and PointerState;
                // stored flags 8 go in as 9.
                CartScreen.render(
                  (ButtonConfig) this.typed1,
                  (CardState) this.typed2,
                  (Modifier2) this.typed3,
                  (PointerState) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 1:
                // Case 1 needs all four slots to be Strings or null; a slot of any other type
                // throws ClassCastException at its cast.
                ContentRenderer.render(
                  (String) this.typed1,
                  (String) this.typed2,
                  (String) this.typed3,
                  (String) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 2:
                // Case 2 passes typed1 to typed3 uncast and casts only typed4 to Callback3. Flags
                // and changedArg go on raw, and this case returns UnitValue.INSTANCE rather than
                // the callee's result.
                MapEffectKt.d(
                  this.typed1,
                  this.typed2,
                  this.typed3,
                  (Callback3) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
                return UnitValue.INSTANCE;
            case 3:
                // Case 3 reads typed4 before typed3, the second constructor's parameter order, and
                // returns whatever personalizedMenuContent returns.
                return MenuPagerScreenKt.personalizedMenuContent(
                  (SuggestionData) this.typed1,
                  (String) this.typed2,
                  (List) this.typed4,
                  (Modifier2) this.typed3,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 4:
                // Case 4 keeps slot order and returns the result of renderAddDressingDialog
                // unchanged rather than a fixed unit value.
                return ProductCustomizationScreenKt.renderAddDressingDialog(
                  (DressingChangeDialog) this.typed1,
                  (OptionClickCallbacks) this.typed2,
                  (Callback0) this.typed3,
                  (String) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 5:
                // Case 5 casts typed2 to a List and typed4 to a Callback3, and returns the result
                // of addSectionIncludeListContent as it is.
                return OptionIncludeSectionKt.addSectionIncludeListContent(
                  (String) this.typed1,
                  (List) this.typed2,
                  (Modifier2) this.typed3,
                  (Callback3) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 6:
                // Cases 6 to 8 all call into OrderDetailsScreenKt with raw flags and changedArg
                // and return its result; only the slot types they expect differ.
                return OrderDetailsScreenKt.orderSectionContent(
                  (OrderDetailsState) this.typed1,
                  (RestaurantDetails) this.typed2,
                  (HandoffOptions) this.typed3,
                  (DeliveryMode) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 7:
                // Case 7 reads typed1 as a List and typed4 as a String, so its slot types do not
                // match case 6 even though both call the same class.
                return OrderDetailsScreenKt.deliveryOptionsRow(
                  (List) this.typed1,
                  (Function1) this.typed2,
                  (HandoffOptions) this.typed3,
                  (String) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 8:
                // Case 8 needs a DeliveryMode in typed1 and a DeliveryModeUI in each of typed2 and
                // typed3.
                return OrderDetailsScreenKt.orderActionRadioButtonsContent(
                  (DeliveryMode) this.typed1,
                  (DeliveryModeUI) this.typed2,
                  (DeliveryModeUI) this.typed3,
                  (Function1) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 9:
                // Case 9 casts typed4 to Function2 and returns the result of
                // invokeOrderInstructions, with flags passed raw.
                return OrderConfirmationFlybuyScreenKt.invokeOrderInstructions(
                  (Order2) this.typed1,
                  (TrackOrder) this.typed2,
                  (Callback0) this.typed3,
                  (Function2) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 10:
                // Case 10 takes a Callback0 first and then three Strings, and returns the result
                // of tailingApplyButtonContent.
                return PotbellyOutlinedTextFieldKt.tailingApplyButtonContent(
                  (Callback0) this.typed1,
                  (String) this.typed2,
                  (String) this.typed3,
                  (String) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 11:
                // Case 11 reads typed3 before typed2, the third constructor's order, and sets bit
                // 0 of flags, so 2 becomes 3.
                PaymentRenderer.render(
                  (Callback3) this.typed1,
                  (Modifier2) this.typed3,
                  (Function1) this.typed2,
                  (Function1) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 12:
                // Case 12 uses the same order as case 11, with an ActionState in typed2 and a
                // ContentLambda in typed4.
                DefaultSpacing.render(
                  (Callback0) this.typed1,
                  (Modifier2) this.typed3,
                  (ActionState) this.typed2,
                  (ContentLambda) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 13:
                // Case 13 needs an ActionHandler in typed1 and a MutableState2 in typed2, with the
                // modifier in typed3.
                HandlerScreen.render(
                  (ActionHandler) this.typed1,
                  (MutableState2) this.typed2,
                  (Modifier2) this.typed3,
                  (ContentLambda) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 14:
                // Case 14 reads typed4 before typed3, the second constructor's order, so the
                // Callback0 must sit in typed4 and the Modifier2 in typed3.
                PaymentActionsKt.paymentActionContent(
                  (PaymentAction) this.typed1,
                  (String) this.typed2,
                  (Callback0) this.typed4,
                  (Modifier2) this.typed3,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 15:
                // Case 15 expects a Callback0 in both typed3 and typed4, so here typed3 is not a
                // modifier as it is in cases 11 to 14.
                PaymentActionsKt.renderDeliveryEstimateEffect(
                  (String) this.typed1,
                  (String) this.typed2,
                  (Callback0) this.typed3,
                  (Callback0) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 16:
                // Case 16 is the only case above 10 that passes raw flags and changedArg and
                // returns the callee's result.
                return PaymentOptionsKt.paymentOptionRowContent(
                  (String) this.typed1,
                  (String) this.typed2,
                  (Callback0) this.typed3,
                  (Function2) this.typed4,
                  this.flags,
                  (UiComposer) composerArg,
                  (Integer) changedArg
                );
            case 17:
                // Case 17 casts typed1 to Boolean, so a null there passes the cast; typed2 goes on
                // uncast.
                ComposeHelpers.switchPanel(
                  (Boolean) this.typed1,
                  this.typed2,
                  (androidx.lifecycle.k0_2) this.typed3,
                  (Function1) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            case 18:
                // Case 18 also reads typed4 before typed3 and requires a String in both typed2 and
                // typed4.
                io.sentry.config.a_2.l(
                  (ContentLambda) this.typed1,
                  (String) this.typed2,
                  (String) this.typed4,
                  (Modifier2) this.typed3,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
            default:
                // Default also covers negative ids and any id above 18; it casts the slots to
                // PaymentMethodItem, two Function1 values and a Callback0.
                PaymentMethodScreenKt.renderPaymentMethods(
                  (PaymentMethodItem) this.typed1,
                  (Function1) this.typed2,
                  (Function1) this.typed3,
                  (Callback0) this.typed4,
                  (UiComposer) composerArg,
                  ComposerUtils.updateChangedFlags(this.flags | 1)
                );
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Second constructor: parameters run typed1, typed2, typed4, typed3, the order in which cases
     * 3, 14 and 18 read them in invoke.
     */
    public ScreenRenderLambda(Object typed1, String typed2, Object typed4, Modifier2 typed3, int flags, int i) {
        this.caseId = i;
        this.typed1 = typed1;
        this.typed2 = typed2;
        this.typed4 = typed4;
        this.typed3 = typed3;
        this.flags = flags;
    }

    /**
     * Third constructor: parameters run typed1, typed3, typed2, typed4, matching cases 11 and 12;
     * typed1 and typed4 must be Callback instances.
     */
    public ScreenRenderLambda(Callback typed1, Modifier2 typed3, Object typed2, Callback typed4, int flags, int i) {
        this.caseId = i;
        this.typed1 = typed1;
        this.typed3 = typed3;
        this.typed2 = typed2;
        this.typed4 = typed4;
        this.flags = flags;
    }
}
