/*
 * Holds the arguments of one of four composable calls and replays them each time it is invoked
 * with a composer and an int. Each constructor fixes caseIndex (0 to 3) and packs its parameters
 * into shared slots. items and enabled keep one meaning throughout, while firstArg to fifthArg
 * hold differently typed values per case and are cast back in invoke. Case 0 returns Unit; cases 1
 * to 3 return whatever their target function returns.
 */
package app.compose;

import com.google.maps.android.compose.CameraPositionState;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.ComboPagePositionData;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationScreenKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationState;
import com.mobile.potbelly.compose.order.location.NearbyScreenKt;
import com.mobile.potbelly.compose.ui.pagers.CustomHorizontalPagerConfiguration;
import com.mobile.potbelly.compose.ui.pagers.HorizontalPagerKt;

import core.Unit;
import functions.Callback3;
import modifier.Modifier;
import pages.Layout2;
import picker.PickerState;
import runtime.Composer;
import runtime.ComposerUtils;
import scroll.ScrollPosition;
import style.PickerStyle;
import widgets.ListPicker;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callbacks for several composables; caseIndex selects the target.
public final class ComposeScreenLambda implements Function2 {

    /**
     * Set only by the constructor chosen: 0 for the list picker, 1 for combo product
     * customization, 2 for the restaurant list, 3 for the horizontal pager.
     */
    public final int caseIndex;
    /**
     * Untyped slots whose types depend on caseIndex. invoke casts each one to the type its
     * constructor stored, so a constructor and its case must be changed together.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final List items;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final boolean enabled;
    /**
     * Both ints go unchanged to cases 1 to 3. Case 0 passes changedFlags as an ordinary argument
     * and sends only changedFlagsTwo, with its lowest bit set, through updateChangedFlags.
     */
    public final int changedFlags;
    public final int changedFlagsTwo;

    public ComposeScreenLambda(ProductCustomizationState state, MenuProductUIModel product, List items,
            ComboPagePositionData pagePosition, Layout2 layout, OptionClickCallbacks callbacks, boolean enabled,
            int changedFlags, int changedFlagsTwo) {
        this.caseIndex = 1;
        this.firstArg = state;
        this.secondArg = product;
        this.items = items;
        this.thirdArg = pagePosition;
        this.fourthArg = layout;
        this.fifthArg = callbacks;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    public ComposeScreenLambda(List items, int changedFlags, boolean enabled, PickerState state, Function1 onSelect,
            PickerStyle style, Modifier modifier, ScrollPosition scrollPosition, int changedFlagsTwo) {
        this.caseIndex = 0;
        this.items = items;
        this.changedFlags = changedFlags;
        this.enabled = enabled;
        this.firstArg = state;
        this.secondArg = onSelect;
        this.thirdArg = style;
        this.fourthArg = modifier;
        this.fifthArg = scrollPosition;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    /**
     * pageModifier goes to fourthArg and modifier to thirdArg, the reverse of the other slot
     * order. invoke reads fourthArg before thirdArg for this case, so the pager still gets them in
     * parameter order.
     */
    public ComposeScreenLambda(List items, String title, CustomHorizontalPagerConfiguration configuration,
            Modifier pageModifier, Modifier modifier, boolean enabled, Callback3 content, int changedFlags,
            int changedFlagsTwo) {
        this.caseIndex = 3;
        this.items = items;
        this.firstArg = title;
        this.secondArg = configuration;
        this.fourthArg = pageModifier;
        this.thirdArg = modifier;
        this.enabled = enabled;
        this.fifthArg = content;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    public ComposeScreenLambda(List items, boolean enabled, Function2 content, Function1 onClick, Function1 onSelect,
            Function1 onOrder, CameraPositionState cameraPositionState, int changedFlags, int changedFlagsTwo) {
        this.caseIndex = 2;
        this.items = items;
        this.enabled = enabled;
        this.firstArg = content;
        this.secondArg = onClick;
        this.thirdArg = onSelect;
        this.fourthArg = onOrder;
        this.fifthArg = cameraPositionState;
        this.changedFlags = changedFlags;
        this.changedFlagsTwo = changedFlagsTwo;
    }

    /**
     * p0 is always cast to Composer. p1 is ignored in case 0 and unboxed from Integer in the other
     * cases, where a null p1 throws NullPointerException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
        case 0: {
            Composer composer = (Composer) p0;
            // changedFlagsTwo | 1 sets the lowest bit before conversion, so for example 4 becomes
            // 5; p1 plays no part in this call.
            ListPicker.listPicker(this.items, this.changedFlags, this.enabled, (PickerState) this.firstArg,
                    (Function1) this.secondArg, (PickerStyle) this.thirdArg, (Modifier) this.fourthArg,
                    (ScrollPosition) this.fifthArg, composer,
                    ComposerUtils.updateChangedFlags(this.changedFlagsTwo | 1));
            return Unit.INSTANCE;
        }

        case 1: {
            Composer composer2 = (Composer) p0;
            int intValue = (Integer) p1;
            // The stored fields come first, then the composer and p1, and the call's result is
            // returned as is.
            return ProductCustomizationScreenKt.renderComboProductCustomization(
                    (ProductCustomizationState) this.firstArg, (MenuProductUIModel) this.secondArg, this.items,
                    (ComboPagePositionData) this.thirdArg, (Layout2) this.fourthArg,
                    (OptionClickCallbacks) this.fifthArg, this.enabled, this.changedFlags, this.changedFlagsTwo,
                    composer2, intValue);
        }

        case 2: {
            Composer composer3 = (Composer) p0;
            int intValue = (Integer) p1;
            return NearbyScreenKt.renderRestaurantList(this.items, this.enabled, (Function2) this.firstArg,
                    (Function1) this.secondArg, (Function1) this.thirdArg, (Function1) this.fourthArg,
                    (CameraPositionState) this.fifthArg, this.changedFlags, this.changedFlagsTwo, composer3,
                    intValue);
        }

        // Only reachable with caseIndex 3, since no constructor sets any other value.
        default: {
            Composer composer4 = (Composer) p0;
            int intValue = (Integer) p1;
            return HorizontalPagerKt.customHorizontalPager(this.items, (String) this.firstArg,
                    (CustomHorizontalPagerConfiguration) this.secondArg, (Modifier) this.fourthArg,
                    (Modifier) this.thirdArg, this.enabled, (Callback3) this.fifthArg, this.changedFlags,
                    this.changedFlagsTwo, composer4, intValue);
        }
        }
    }
}
