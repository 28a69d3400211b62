/*
 * Bundles one of seven composable calls (variants 0 to 6) into a two-argument function of composer
 * and changed flags. Each constructor fixes the variant and stores its arguments in four shared
 * Object fields plus one boolean. invoke switches on the variant, casts the fields back and
 * forwards them. Variants 1, 2 and 3 forward the incoming Integer and return the target's result.
 * Variants 0, 4, 5 and 6 instead pass a fixed constant through ComposerUtils.updateChangedFlags
 * and return Unit.
 */
package app.compose;

import actions.Action;
import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.HomeScreenState;
import com.mobile.potbelly.compose.ui.InternalAppBarKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextFieldUIConfiguration;
import containers.ComposableBox;
import details.RewardDetails;
import interaction.InteractionTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import modifiers.Modifier2;
import paymentmethods.PaymentMethodSectionKt;
import references.BaseRef;
import app.ui.screens.RewardState;
import runtime.ComposerHandle;
import runtime.ComposerUtils;
import runtime.MutableState2;
import runtime.ObservableState;
import sheet.SheetItem;
import app.compose.support.ComposeSupportKt;
import widgets.TextFieldSlots;

public final class ScreenComposeLambda implements Function2 {
    // Selects which composable call this instance forwards to.
    public final int variant;
    /**
     * The single boolean every variant forwards. For variant 2 it is the first argument of the app
     * bar buttons, and for variant 6 it follows the reward details.
     */
    public final boolean scrollEnabled;
    /**
     * Holds an ExpiryDateState, an ObservableState, a CoroutineScope, text data, a String, a
     * SheetItem or a BaseRef, depending on the variant.
     */
    public final Object state;
    public final Object value;
    public final Object viewModel;
    public final Object window;

    /**
     * Variant 1 captures the home screen state and three ObservableState values, which are passed
     * on in the order state, viewModel, window.
     */
    public ScreenComposeLambda(HomeScreenState homeScreenState, boolean z, ObservableState observableState, ObservableState observableState2, ObservableState observableState3) {
        this.variant = 1;
        this.value = homeScreenState;
        this.scrollEnabled = z;
        this.state = observableState;
        this.viewModel = observableState2;
        this.window = observableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only checked for null through getClass. The flags are
                // always updateChangedFlags(1), independent of what the caller passed.
                ComposeSupportKt.CodeInputField((Modifier2) this.value, (ExpiryDateState) this.state, this.scrollEnabled, (Function1) this.viewModel, (InteractionTracker) this.window, composer, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                return AuthenticatedHomeScreenKt.recentFavoritesSection((HomeScreenState) this.value, this.scrollEnabled, (ObservableState) this.state, (ObservableState) this.viewModel, (ObservableState) this.window, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 2:
                // Variant 2 reads a CoroutineScope from state and a MutableState2 from window,
                // between and after its two actions.
                return InternalAppBarKt.InternalAppBarButtons(this.scrollEnabled, (Action) this.value, (CoroutineScope) this.state, (Action) this.viewModel, (MutableState2) this.window, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 3:
                // Note that the slots object is read from viewModel and the interaction tracker
                // from window. They are passed tracker first, then slots.
                return PotbellyOutlinedTextFieldKt.boxContainerSlot((TextFieldUIConfiguration) this.value, (TextFieldTextUIData) this.state, this.scrollEnabled, (InteractionTracker) this.window, (TextFieldSlots) this.viewModel, (ComposerHandle) obj, ((Integer) obj2).intValue());
            case 4:
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // Variant 4 uses the fixed value 3073 instead of 1 as its base flags.
                ComposableBox.boxContent(this.scrollEnabled, (String) this.state, (String) this.viewModel, (Modifier2) this.value, (Action) this.window, composer2, ComposerUtils.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 5:
                ComposerHandle composer3 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // Both callbacks are Function1. The one in viewModel goes before the one in
                // window.
                ComposableBox.boxWithActions((SheetItem) this.state, this.scrollEnabled, (Modifier2) this.value, (Function1) this.viewModel, (Function1) this.window, composer3, ComposerUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ComposerHandle composer4 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                // Variant 6 uses the fixed value 513. The reward state, read from viewModel, comes
                // before the details from window.
                PaymentMethodSectionKt.paymentMethodSection((BaseRef) this.state, (RewardState) this.viewModel, (RewardDetails) this.window, this.scrollEnabled, (Modifier2) this.value, composer4, ComposerUtils.updateChangedFlags(513));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 3 stores the tracker in window and the slots in viewModel, which invoke reorders.
     */
    public ScreenComposeLambda(TextFieldUIConfiguration textFieldUIConfiguration, TextFieldTextUIData textFieldTextUIData, boolean z, InteractionTracker interactionTracker, TextFieldSlots textFieldSlots) {
        this.variant = 3;
        this.value = textFieldUIConfiguration;
        this.state = textFieldTextUIData;
        this.scrollEnabled = z;
        this.window = interactionTracker;
        this.viewModel = textFieldSlots;
    }

    /**
     * The trailing int is not stored. invoke for variant 0 uses a fixed flag value instead.
     */
    public ScreenComposeLambda(Modifier2 modifier2, ExpiryDateState expiryDateState, boolean z, Function1 function1, InteractionTracker interactionTracker, int i) {
        this.variant = 0;
        this.value = modifier2;
        this.state = expiryDateState;
        this.scrollEnabled = z;
        this.viewModel = function1;
        this.window = interactionTracker;
    }

    /**
     * Variant 5 also drops its trailing int.
     */
    public ScreenComposeLambda(SheetItem sheetItem, boolean z, Modifier2 modifier2, Function1 function1, Function1 function12, int i) {
        this.variant = 5;
        this.state = sheetItem;
        this.scrollEnabled = z;
        this.value = modifier2;
        this.viewModel = function1;
        this.window = function12;
    }

    /**
     * Variant 6 drops its trailing int. Its modifier is kept in value, like most variants.
     */
    public ScreenComposeLambda(BaseRef baseRef, RewardState rewardState, RewardDetails rewardDetails, boolean z, Modifier2 modifier2, int i) {
        this.variant = 6;
        this.state = baseRef;
        this.viewModel = rewardState;
        this.window = rewardDetails;
        this.scrollEnabled = z;
        this.value = modifier2;
    }

    /**
     * Variant 2 has no trailing int because it forwards the caller's flags.
     */
    public ScreenComposeLambda(boolean z, Action action, CoroutineScope coroutineScope, Action action2, MutableState2 mutableState2) {
        this.variant = 2;
        this.scrollEnabled = z;
        this.value = action;
        this.state = coroutineScope;
        this.viewModel = action2;
        this.window = mutableState2;
    }

    /**
     * Variant 4 drops its trailing int in favour of the fixed value 3073.
     */
    public ScreenComposeLambda(boolean z, String str, String str2, Modifier2 modifier2, Action action, int i) {
        this.variant = 4;
        this.scrollEnabled = z;
        this.state = str;
        this.viewModel = str2;
        this.value = modifier2;
        this.window = action;
    }
}
