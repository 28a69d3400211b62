/*
 * Maps a single argument to a result through a static helper chosen by the id given at
 * construction. One Function1 class thus serves many small handlers across buttons, the pager,
 * text fields, text utilities, app bars, the drawer and the navigation rail. invoke casts the
 * argument to the type the chosen helper takes (Integer, Boolean, String, e0_2, m or
 * NavigationItem) and returns the helper's result unchanged. Ids 22, 25 and 27 pass the argument
 * on uncast. The instance stores nothing but id, so its mapping cannot change after construction.
 */
package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.compose.ui.pagers.HorizontalPagerKt;
import com.mobile.potbelly.compose.ui.text.ComposableSingletons$PotbellySecureOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.PotbellyOutlinedTextFieldKt;
import com.mobile.potbelly.compose.ui.text.TextFieldModelsKt;
import com.mobile.potbelly.compose.ui.text.TextFieldTextUIData;
import com.mobile.potbelly.compose.ui.text.TextsKt;
import com.mobile.potbelly.compose.utils.extensions.TextUtilsKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyBottomAppBarKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyDrawerContentKt;
import com.mobile.potbelly.ui.app.ComposableSingletons$PotbellyNavigationRailKt;
import com.mobile.potbelly.ui.app.PotbellyAppKt;
import com.mobile.potbelly.ui.app.PotbellyDrawerContentKt;
import com.mobile.potbelly.ui.app.PotbellyTopAppBarKt;
import com.mobile.potbelly.utils.nav.NavigationItem;

import app.entity.m;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

// One-argument lambda whose body is selected by id.
public final class ButtonValueMapper implements Function1 {
    /**
     * Selects the helper. Any value other than 0 to 28, including negatives, runs the default
     * branch, cartCountSemantics.
     */
    public final int id;

    public ButtonValueMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        // Each cast runs before its helper, so an argument of the wrong type for the id throws
        // ClassCastException here. A null argument passes every cast and reaches the helper as
        // null.
        switch (id) {
            case 0:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.onDefaultPreviewSelect((Integer) value);
            case 1:
                return ComposableSingletons$RoundedSingleSelectSegmentedButtonKt.onSelectedPreviewSelect((Integer) value);
            case 2:
                return DropdownButtonWithImageKt.dropdownSemantics((e0_2) value);
            case 3:
                return DropdownButtonWithImageKt.dropdownImageSemantics((e0_2) value);
            case 4:
                // Ids 4, 7 and 18 take a Boolean but go to three different helpers, so these ids
                // are not interchangeable even though their argument type matches.
                return IconTextToggleButtonKt.ignoreToggleChange((Boolean) value);
            case 5:
                return IconTextToggleButtonKt.applyToggleSemantics((e0_2) value);
            case 6:
                return IconTextToggleButtonKt.applyToggleIconSemantics((e0_2) value);
            case 7:
                return IconTextToggleButtonKt.ignoreCheckedChange((Boolean) value);
            case 8:
                return OptionModifierButtonKt.hideSingleListItemFromAccessibility((e0_2) value);
            case 9:
                return OptionModifierButtonKt.hideRadioOptionFromAccessibility((e0_2) value);
            case 10:
                return OptionModifierButtonKt.applyOptionSemantics((e0_2) value);
            case 11:
                return PrimaryButtonKt.invokeSmallThinPrimaryButtonSemantics((e0_2) value);
            case 12:
                return SecondaryButtonKt.applyButtonSemantics((e0_2) value);
            case 13:
                return HorizontalPagerKt.onPageChangedDefault((Integer) value);
            case 14:
                // Ids 14 to 17 each take a String, and each goes to a different text-field file's
                // helper.
                return ComposableSingletons$PotbellySecureOutlinedTextFieldKt.ignoreSecureFieldValueChange((String) value);
            case 15:
                return ComposableSingletons$PotbellySecureWithCheckmarkOutlinedTextFieldKt.ignoreCheckmarkValueChange((String) value);
            case 16:
                return PotbellyOutlinedTextFieldKt.ignoreOutlinedValueChange((String) value);
            case 17:
                return TextFieldModelsKt.ignorePreviewValueChange((String) value);
            case 18:
                return TextFieldTextUIData.onFocusChangedDefault((Boolean) value);
            case 19:
                return TextsKt.applyTextSemantics((e0_2) value);
            case 20:
                // Id 20 is the only branch that takes an m.
                return TextUtilsKt.formatChoiceLabel((m) value);
            case 21:
                return ComposableSingletons$PotbellyBottomAppBarKt.notSelectedPredicate((NavigationItem) value);
            case 22:
                // Ids 22, 25 and 27 skip the cast and hand over the raw Object, so no type check
                // happens here for these helpers.
                return ComposableSingletons$PotbellyBottomAppBarKt.onBottomBarItemClickDefault(value);
            case 23:
                return ComposableSingletons$PotbellyDrawerContentKt.onDrawerItemClickDefault((NavigationItem) value);
            case 24:
                return ComposableSingletons$PotbellyNavigationRailKt.ignoreRailItemClick((NavigationItem) value);
            case 25:
                return ComposableSingletons$PotbellyNavigationRailKt.isNavigationItemActive(value);
            case 26:
                return PotbellyAppKt.applySemanticsFlag((e0_2) value);
            case 27:
                return PotbellyDrawerContentKt.onDrawerDismissDefault(value);
            case 28:
                return PotbellyTopAppBarKt.cartBadgeSemantics((e0_2) value);
            // Id 28 and the default both go to the top-app-bar file with an e0_2 argument. An id
            // off by one there lands on the sibling helper rather than failing.
            default:
                return PotbellyTopAppBarKt.cartCountSemantics((e0_2) value);
        }
    }
}
