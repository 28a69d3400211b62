/*
 * A single composable lambda type that holds up to four captured objects and, when the composer
 * invokes it, routes them by switchId to one of fourteen branches. The branches render payment and
 * dialog content, a map, loyalty and home sections, navigation, sheet and bank-detail views, plus
 * one box layout built directly on the composer. The five constructors differ only in how they
 * place their arguments into first to fourth, and each branch of invoke casts those fields back in
 * the matching order, so a constructor and its branch must be changed together.
 */
package app.compose;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.GoogleMapKt;
import com.mobile.potbelly.compose.cart.LoyaltyCardKt;
import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenState;
import com.mobile.potbelly.compose.menu.product.options.OptionIncludeSectionKt;
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import material.ActionHandler;

public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 12 have their own branch; anything else, including the 13 stored by the
     * five-string constructor, reaches the default branch.
     */
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The leading flags value is not stored.
     */
    public ScreenContentLambda(int flags, int switchId, Object first, Object second, Object third, Object fourth) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Puts the string into second, the slot that cases 3 and 5 read as their first string
     * argument.
     */
    public ScreenContentLambda(int switchId, String second, Object first, Object third, Object fourth) {
        this.switchId = switchId;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always selects branch 7; the trailing int is not stored, and the Function1 goes into second
     * even though it is the fourth argument.
     */
    public ScreenContentLambda(parcelable.PaymentMethodRef paymentMethodRef, functions.Function0 function0, functions.Function0 function02, Function1 function1, int i) {
        this.switchId = 7;
        this.first = paymentMethodRef;
        this.third = function0;
        this.fourth = function02;
        this.second = function1;
    }

    /**
     * Ignores its switchId argument and always stores 13, so invoke takes the default branch. str
     * goes to second and str2 to first, and the default branch reads them back so that BankDetails
     * receives them in the original order.
     */
    public ScreenContentLambda(int switchId, String str, String str2, String str3, String str4) {
        this.switchId = 13;
        this.second = str;
        this.first = str2;
        this.third = str3;
        this.fourth = str4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchId) {
            case 0:
                app.paymentsheet.coroutines.DialogItemHolder dialogItemHolder = (app.paymentsheet.coroutines.DialogItemHolder) this.first;
                String str = (String) this.second;
                functions.Function0 function0 = (functions.Function0) this.third;
                functions.Function0 function02 = (functions.Function0) this.fourth;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Forces the lowest changed bit, as most branches that call updateChangedFlags do.
                int changedFlags = runtime.ComposerUtils.updateChangedFlags(1);
                com.google.common.util.concurrent.u_2.d(dialogItemHolder, str, function0, function02, composer, changedFlags);
                return base.Unit.INSTANCE;
            case 1:
                ui.Modifier modifier = (ui.Modifier) this.first;
                final runtime.MutableState2 mutableState2 = (runtime.MutableState2) this.second;
                final app.model.core.ComposableLambdaImpl composableLambdaImpl = (app.model.core.ComposableLambdaImpl) this.third;
                final slots.ContentSlot contentSlot = (slots.ContentSlot) this.fourth;
                runtime.Composer composer2 = (runtime.Composer) obj;
                int changedValue = (Integer) obj2;
                // For example, changed 2 gives shouldRun false and forced 0, so a skipping
                // composer jumps to the group end without building the box.
                boolean shouldRun = (changedValue & 3) != 2;
                int forced = changedValue & 1;
                runtime.ComposerImpl composerImpl = (runtime.ComposerImpl) composer2;
                if (composerImpl.shouldExecute(forced, shouldRun)) {
                    // The layout callback wraps the captured state and is created only while the
                    // slot is still EMPTY, so it is kept across recompositions instead of being
                    // rebuilt.
                    Object callback = composerImpl.rememberedValue();
                    runtime.EmptyValue empty = runtime.ComposerEmpty.EMPTY;
                    if (callback == empty) {
                        callback = new StateCallback(mutableState2, 3);
                        composerImpl.updateRememberedValue(callback);
                    }
                    ui.Modifier callbackModifier = layout.LayoutModifiers.withCallback(modifier, (Function1) callback);
                    // Box measure policy with the default alignment. The key hash, current locals
                    // and materialized modifier are gathered before the node starts because they
                    // are pushed into it right after.
                    layout.MeasurePolicy measurePolicy = foundation.BoxLayouts.measurePolicy(ui.Alignments.DEFAULT, true);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    runtime.LocalMap localMap = composerImpl.currentLocalMap();
                    ui.Modifier materializedModifier = modifiers.IntUtils.materialize(callbackModifier, composerImpl);
                    node.UiNode.COMPANION.getClass();
                    functions.Function0 nodeFactory = node.NodeSetters.FACTORY;
                    // Starts a reusable node, creating it through the node factory while inserting
                    // and otherwise reusing the existing one.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These setters push the measure policy, locals, key hash, update callback and
                    // modifier into the node before its children compose.
                    runtime.ComposerUtils.update(measurePolicy, node.NodeSetters.SET_MEASURE_POLICY, composerImpl);
                    runtime.ComposerUtils.update(localMap, node.NodeSetters.SET_LOCALS, composerImpl);
                    runtime.ComposerUtils.updateKeyHash(composerImpl, hashCode, node.NodeSetters.SET_KEY_HASH);
                    runtime.ComposerUtils.applyUpdate(composerImpl, node.NodeSetters.ON_UPDATE);
                    runtime.ComposerUtils.update(materializedModifier, node.NodeSetters.SET_MODIFIER, composerImpl);
                    // The captured content composes first as the box's child, with changed flags
                    // 0.
                    composableLambdaImpl.invoke(composerImpl, Integer.valueOf(0));
                    // This second remembered slot is read after the first, in a fixed order on
                    // every composition, so swapping the two remember blocks would hand each block
                    // the other's stored object.
                    Object dismissAction = composerImpl.rememberedValue();
                    if (dismissAction == empty) {
                        dismissAction = new StateAction(mutableState2, 4);
                        composerImpl.updateRememberedValue(dismissAction);
                    }
                    // The content slot receives the remembered dismiss action with changed flags
                    // 6, and endNode then closes the box node opened above.
                    contentSlot.render((functions.Function0) dismissAction, composerImpl, 6);
                    composerImpl.endNode(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return base.Unit.INSTANCE;
            case 2:
                // Cases 2 to 6 forward the raw changed argument; case 2 returns Unit, while cases
                // 3 to 6 return their target's result.
                GoogleMapKt.c((ui.Modifier) this.first, (CameraPositionState) this.second, (functions.Function0) this.third, (Function2) this.fourth, (runtime.Composer) obj, (Integer) obj2);
                return base.Unit.INSTANCE;
            case 3:
                // Cases 3 and 5 pass second before first, matching the constructor that stores its
                // string in second.
                return LoyaltyCardKt.tooltipButtonContent((String) this.second, (String) this.first, (CoroutineScope) this.third, (ActionHandler) this.fourth, (runtime.Composer) obj, (Integer) obj2);
            case 4:
                return AuthenticatedHomeScreenKt.marketingCarouselSection((HomeScreenState) this.first, (runtime.ObservableState) this.second, (runtime.ObservableState) this.third, (runtime.ObservableState) this.fourth, (runtime.Composer) obj, (Integer) obj2);
            case 5:
                return OptionIncludeSectionKt.sectionContent((String) this.second, (List) this.first, (ui.Modifier) this.third, (functions.Callback3) this.fourth, (runtime.Composer) obj, (Integer) obj2);
            case 6:
                return StoreDetailsScreenKt.invokeMapMarkerContent((RestaurantUIModel) this.first, (CoroutineScope) this.second, (CameraPositionState) this.third, (Function1) this.fourth, (runtime.Composer) obj, (Integer) obj2);
            case 7:
                parcelable.PaymentMethodRef paymentMethodRef = (parcelable.PaymentMethodRef) this.first;
                functions.Function0 function04 = (functions.Function0) this.third;
                functions.Function0 function05 = (functions.Function0) this.fourth;
                // Branch 7 takes the Function1 from second, where its constructor put it, and
                // passes it as the last argument.
                Function1 function1 = (Function1) this.second;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = runtime.ComposerUtils.updateChangedFlags(1);
                account.ComposeHelpers.ChangeEmailHost(paymentMethodRef, function04, function05, function1, composer3, changedFlags2);
                return base.Unit.INSTANCE;
            case 8:
                nav.NavigationState navigationState = (nav.NavigationState) this.first;
                String str2 = (String) this.second;
                ui.Modifier modifier2 = (ui.Modifier) this.third;
                Function1 function12 = (Function1) this.fourth;
                runtime.Composer composer4 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = runtime.ComposerUtils.updateChangedFlags(1);
                screens.NavigationScreens.Content(navigationState, str2, modifier2, function12, composer4, changedFlags3);
                return base.Unit.INSTANCE;
            case 9:
                content.ContentOwner contentOwner = (content.ContentOwner) this.first;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                String str5 = (String) this.fourth;
                runtime.Composer composer5 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Branch 9 adjusts a changed value of 9 rather than 1.
                int changedFlags4 = runtime.ComposerUtils.updateChangedFlags(9);
                action.ActionScreens.Details(contentOwner, str3, str4, str5, composer5, changedFlags4);
                return base.Unit.INSTANCE;
            case 10:
                app.viewmodel.PaymentMethodState paymentMethodState = (app.viewmodel.PaymentMethodState) this.first;
                Function1 function13 = (Function1) this.second;
                functions.Function0 function06 = (functions.Function0) this.third;
                functions.Function0 function07 = (functions.Function0) this.fourth;
                runtime.Composer composer6 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = runtime.ComposerUtils.updateChangedFlags(1);
                app.ui.util.UiHelpers.PaymentFormContent(paymentMethodState, function13, function06, function07, composer6, changedFlags5);
                return base.Unit.INSTANCE;
            case 11:
                sheet.SheetModel sheetModel = (sheet.SheetModel) this.first;
                Function1 function14 = (Function1) this.second;
                Function1 function15 = (Function1) this.third;
                ui.Modifier modifier3 = (ui.Modifier) this.fourth;
                runtime.Composer composer7 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags6 = runtime.ComposerUtils.updateChangedFlags(1);
                box.ComposableBox.Content(sheetModel, function14, function15, modifier3, composer7, changedFlags6);
                return base.Unit.INSTANCE;
            case 12:
                CardFormViewModel cardFormViewModel = (CardFormViewModel) this.first;
                prompt.PromptConfig promptConfig = (prompt.PromptConfig) this.second;
                functions.Function0 function08 = (functions.Function0) this.third;
                functions.Function0 function09 = (functions.Function0) this.fourth;
                runtime.Composer composer8 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags7 = runtime.ComposerUtils.updateChangedFlags(1);
                app.compose.support.ComposeSupportKt.UpdatePromptDialog(cardFormViewModel, promptConfig, function08, function09, composer8, changedFlags7);
                return base.Unit.INSTANCE;
            default:
                // Second and first swap back here, so BankDetails sees the strings in the order
                // the five-string constructor received them.
                String str6 = (String) this.second;
                String str7 = (String) this.first;
                String str8 = (String) this.third;
                String str9 = (String) this.fourth;
                runtime.Composer composer9 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags8 = runtime.ComposerUtils.updateChangedFlags(1);
                app.work.BacsMandateKt.BankDetails(str6, str7, str8, str9, composer9, changedFlags8);
                return base.Unit.INSTANCE;
        }
    }
}
