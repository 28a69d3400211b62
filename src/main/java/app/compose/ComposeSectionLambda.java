/*
 * Replays a stored call to one of ten composable functions whenever it is invoked with a composer
 * and an int. caseIndex picks the function. firstArg, secondArg and thirdArg are untyped slots
 * cast back to each target's parameter types, and enabled, changedFlags and defaultFlags are
 * passed alongside them. Three general constructors take caseIndex from the caller and differ only
 * in where the boolean and the content lambda sit among the arguments. A fourth constructor fixes
 * caseIndex at 9 for the skeleton loading container.
 */
package app.compose;

import app.model.core.ComposableLambdaImpl;
import app.ui.PointerState;
import app.ui.screens.PaymentMethodRows;
import app.ui.screens.RewardState;
import app.ui2.ModalBottomSheetScreen;

import com.mobile.potbelly.compose.home.SuggestionData;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListScreenKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState;
import com.mobile.potbelly.compose.order.details.DatePickerKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoaderScope;
import com.mobile.potbelly.compose.utils.skeleton.SkeletonLoadingContainerKt;

import core.Unit;
import dates.OrderDateSelection;
import functions.Callback3;
import kotlin.jvm.functions.Function0;
import modifier.Modifier;
import notifications.ComposeNotifsLazyLayout;
import notifs.NotifData;
import runtime.Composer;
import runtime.ComposerUtils;
import textinput.TextFieldOptions;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callbacks for several composables; caseIndex selects the target.
public final class ComposeSectionLambda implements Function2 {

    /**
     * Three constructors take this value from the caller, so any value outside 0 to 8, not only 9,
     * falls to the default case.
     */
    public final int caseIndex;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Cases 0, 6 and 7 cast this slot to ComposableLambdaImpl. The second constructor types it
     * that way; the others accept any object.
     */
    public final Object thirdArg;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Passed unchanged to every target, unlike changedFlags, which cases 0, 6 and 7 alter before
     * passing.
     */
    public final int defaultFlags;

    public ComposeSectionLambda(Object first, Object second, Object third, boolean enabled, int changedFlags,
            int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeSectionLambda(Object first, Object second, boolean enabled, ComposableLambdaImpl content,
            int changedFlags, int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.secondArg = second;
        this.enabled = enabled;
        this.thirdArg = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public ComposeSectionLambda(Object first, boolean enabled, Object second, Object third, int changedFlags,
            int defaultFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = first;
        this.enabled = enabled;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The only constructor that fixes caseIndex. modifier, content and placeholder fill the three
     * slots in order, as the default case reads them.
     */
    public ComposeSectionLambda(boolean enabled, Modifier modifier, Function2 content, Function2 placeholder,
            int changedFlags, int defaultFlags) {
        this.caseIndex = 9;
        this.enabled = enabled;
        this.firstArg = modifier;
        this.secondArg = content;
        this.thirdArg = placeholder;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Cases 0, 6 and 7 ignore p1, set the lowest bit of changedFlags through updateChangedFlags
     * and return Unit. Every other case unboxes p1 as an Integer, passes the stored ints untouched
     * and returns the target's own result.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            // For example, a stored changedFlags of 6 is sent as updateChangedFlags(7), while
            // defaultFlags goes through as stored.
            ComposeNotifsLazyLayout.notif((NotifData) this.firstArg, (PointerState) this.secondArg, this.enabled,
                    (ComposableLambdaImpl) this.thirdArg, composer,
                    ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        }

        case 1: {
            Composer composer2 = (Composer) p0;
            int intValue = (Integer) p1;
            return MenuItemsListScreenKt.showMenuItemsList((MenuItemsListState) this.firstArg,
                    (SuggestionData) this.secondArg, (MenuReorderState) this.thirdArg, this.enabled,
                    this.changedFlags, this.defaultFlags, composer2, intValue);
        }

        case 2: {
            Composer composer3 = (Composer) p0;
            int intValue = (Integer) p1;
            // Here firstArg must be the page position and thirdArg the state, unlike case 3, where
            // the state sits in firstArg.
            return ProductCustomizationScreenKt.comboProductPager((ComboPagePositionData) this.firstArg,
                    (List) this.secondArg, (ProductCustomizationState) this.thirdArg, this.enabled,
                    this.changedFlags, this.defaultFlags, composer3, intValue);
        }

        case 3: {
            Composer composer4 = (Composer) p0;
            int intValue = (Integer) p1;
            return ProductCustomizationScreenKt.productCustomization((ProductCustomizationState) this.firstArg,
                    (List) this.secondArg, (MenuProductUIModel) this.thirdArg, this.enabled, this.changedFlags,
                    this.defaultFlags, composer4, intValue);
        }

        case 4: {
            Composer composer5 = (Composer) p0;
            int intValue = (Integer) p1;
            return DatePickerKt.datePicker((Callback3) this.firstArg, (Function1) this.secondArg,
                    (OrderDateSelection) this.thirdArg, this.enabled, this.changedFlags, this.defaultFlags,
                    composer5, intValue);
        }

        case 5: {
            Composer composer6 = (Composer) p0;
            int intValue = (Integer) p1;
            // firstArg and secondArg are both cast to String, with enabled passed between them as
            // the second argument.
            return PotbellyOutlinedTextFieldKt.potbellyOutlinedTextField((String) this.firstArg, this.enabled,
                    (String) this.secondArg, (TextFieldOptions) this.thirdArg, this.changedFlags, this.defaultFlags,
                    composer6, intValue);
        }

        case 6: {
            Composer composer7 = (Composer) p0;
            ModalBottomSheetScreen.showModalBottomSheetContent((Function0) this.firstArg, (Modifier) this.secondArg,
                    this.enabled, (ComposableLambdaImpl) this.thirdArg, composer7,
                    ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        }

        case 7: {
            Composer composer8 = (Composer) p0;
            PaymentMethodRows.paymentMethodRow((Modifier) this.firstArg, (RewardState) this.secondArg, this.enabled,
                    (ComposableLambdaImpl) this.thirdArg, composer8,
                    ComposerUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            return Unit.INSTANCE;
        }

        case 8: {
            Composer composer9 = (Composer) p0;
            int intValue = (Integer) p1;
            return ((SkeletonLoaderScope.Companion) null).skeletonLoader((SkeletonLoaderScope.Companion) this.firstArg,
                    this.enabled, (Modifier) this.secondArg, (Callback3) this.thirdArg, this.changedFlags,
                    this.defaultFlags, composer9, intValue);
        }

        // Reached for caseIndex 9 and for any other unmatched index. firstArg must then be a
        // Modifier and the other two slots Function2 values.
        default: {
            Composer composer10 = (Composer) p0;
            int intValue = (Integer) p1;
            return SkeletonLoadingContainerKt.invokeSkeletonLoadingContainer(this.enabled, (Modifier) this.firstArg,
                    (Function2) this.secondArg, (Function2) this.thirdArg, this.changedFlags, this.defaultFlags,
                    composer10, intValue);
        }
        }
    }
}
