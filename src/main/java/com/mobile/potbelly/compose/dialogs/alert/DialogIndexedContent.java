/*
 * Turns a (value, kind) pair into a (Composer, changed flags) callback that forwards to one of
 * thirty static composable functions. These targets span dialogs, permission prompts, home
 * screens, home call-to-action cards and menu screens. Every target receives the stored integer
 * first, then the composer and the flags, and the callback returns the target's result. For
 * example, new DialogIndexedContent(5, 24) invoked with composer c and flags 1 calls
 * MenuPagerScreenKt.previewContent(5, c, 1).
 */
package com.mobile.potbelly.compose.dialogs.alert;

import com.mobile.potbelly.compose.dialogs.permission.DialogsPermissionKt;
import com.mobile.potbelly.compose.dialogs.permission.OrderTrackingDialogsPermissionKt;
import com.mobile.potbelly.compose.home.AuthenticatedHomeScreenKt;
import com.mobile.potbelly.compose.home.GuestHomeScreenKt;
import com.mobile.potbelly.compose.home.cta.ContentfulCardsCTAKt;
import com.mobile.potbelly.compose.home.cta.JoinPerksCTAKt;
import com.mobile.potbelly.compose.home.cta.LoyaltyCardsCarouselKt;
import com.mobile.potbelly.compose.home.cta.OrderDetailsCTAKt;
import com.mobile.potbelly.compose.home.cta.RecentOrderCTAKt;
import com.mobile.potbelly.compose.home.cta.SuggestionItemsKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryKt;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.itemslist.MenuItemKt;
import com.mobile.potbelly.compose.menu.product.ProductCustomizationOptionsKt;

import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class DialogIndexedContent implements Function2 {
    public final int kind;
    public final int value;

    /**
     * The parameter order is value then kind, the reverse of the field declarations. Swapping them
     * would select the wrong target and pass the kind as the value.
     */
    public DialogIndexedContent(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch, so every branch shares them, and a non-Integer second
        // argument throws regardless of kind.
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        switch (this.kind) {
            // Kinds 0 to 8 target DialogsKt and 9 targets the text-field dialog wrapper.
            case 0:
                return DialogsKt.apiFailWithClosePreviewUpdate(this.value, composer, i);
            case 1:
                return DialogsKt.tooltipAndClosePreviewUpdate(this.value, composer, i);
            case 2:
                return DialogsKt.tooltipIconContent(this.value, composer, i);
            case 3:
                return DialogsKt.apiFailPreviewUpdate(this.value, composer, i);
            case 4:
                return DialogsKt.standardDialogFallbackPreviewUpdate(this.value, composer, i);
            case 5:
                return DialogsKt.standardDialogPreviewUpdate(this.value, composer, i);
            case 6:
                return DialogsKt.messagePreviewUpdate(this.value, composer, i);
            case 7:
                return DialogsKt.tooltipPreviewUpdate(this.value, composer, i);
            case 8:
                return DialogsKt.genericDialogPreviewUpdate(this.value, composer, i);
            case 9:
                return GenericAlertDialogWithTextFieldKt.previewDialogWrapper(this.value, composer, i);
            // Kinds 10 and 11 are the two permission-dialog targets.
            case 10:
                return DialogsPermissionKt.permissionsDialogPreviewContent(this.value, composer, i);
            case 11:
                return OrderTrackingDialogsPermissionKt.orderTrackingPreviewContent(this.value, composer, i);
            // 12 and 13 target the authenticated and guest home screens, and 14 to 23 target the
            // home call-to-action components.
            case 12:
                return AuthenticatedHomeScreenKt.homeScreenPreviewContent(this.value, composer, i);
            case 13:
                return GuestHomeScreenKt.previewGuestHomeScreen(this.value, composer, i);
            case 14:
                return ContentfulCardsCTAKt.invokeInvertedPreview(this.value, composer, i);
            case 15:
                return ContentfulCardsCTAKt.invokePreview(this.value, composer, i);
            case 16:
                return ContentfulCardsCTAKt.invokeLargePreview(this.value, composer, i);
            case 17:
                return JoinPerksCTAKt.previewJoinPerksCTA(this.value, composer, i);
            case 18:
                return LoyaltyCardsCarouselKt.loyaltyCardsPreviewContent(this.value, composer, i);
            case 19:
                return OrderDetailsCTAKt.invokeVerticalPreview(this.value, composer, i);
            case 20:
                return OrderDetailsCTAKt.invokePreview(this.value, composer, i);
            case 21:
                return RecentOrderCTAKt.previewFavoriteOrderCTA(this.value, composer, i);
            case 22:
                return RecentOrderCTAKt.previewRecentOrderCTA(this.value, composer, i);
            case 23:
                return SuggestionItemsKt.renderPreview(this.value, composer, i);
            // Kinds 24 to 28 target menu screens.
            case 24:
                return MenuPagerScreenKt.previewContent(this.value, composer, i);
            case 25:
                return MenuPagerScreenKt.loadingPreview(this.value, composer, i);
            case 26:
                return HandoffSummaryKt.previewWithChangedFlags(this.value, composer, i);
            case 27:
                return MenuCategoriesScreenKt.previewMenuCategories(this.value, composer, i);
            case 28:
                return MenuItemKt.renderPreview(this.value, composer, i);
            // Handles kind 29 and every unlisted value. For example, 30 or -2 also reach the
            // product customization options.
            default:
                return ProductCustomizationOptionsKt.previewCustomizationOptions(this.value, composer, i);
        }
    }
}
