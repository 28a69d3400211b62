/*
 * Turns a two-argument function call into a call to one of thirty screen preview or update
 * functions, chosen by an id fixed at construction. invoke takes the composer and an Integer,
 * pairs them with the stored captured value, and forwards all three in the same order to the
 * chosen function, returning its result. Ids 0 to 11 cover the checkout sections and 12 to 15 the
 * error and update screens; the rest cover sign-in, ordering, restaurant, survey and perks
 * screens.
 */
package app.preview;

import com.mobile.potbelly.compose.checkout.widgets.PaymentSectionKt;
import com.mobile.potbelly.compose.checkout.widgets.SecondaryPaymentSectionKt;
import com.mobile.potbelly.compose.checkout.widgets.TipSelectionSectionKt;
import com.mobile.potbelly.compose.errors.FullScreenWarningKt;
import com.mobile.potbelly.compose.errors.InlineErrorKt;
import com.mobile.potbelly.compose.errors.SomethingWentWrongErrorKt;
import com.mobile.potbelly.compose.forceupdate.ForceUpdateScreenKt;
import com.mobile.potbelly.compose.hamburgersignin.HamburgerSignInScreenKt;
import com.mobile.potbelly.compose.order.OrderScreenKt;
import com.mobile.potbelly.compose.order.location.ui.RestaurantItemKt;
import com.mobile.potbelly.compose.orderexperience.ExperienceSurveyScreenKt;
import com.mobile.potbelly.compose.perk.PerksScreenKt;

import kotlin.jvm.functions.Function2;

// Calls the screen function selected by id with the captured value and the composer arguments.
public final class ScreenContentRenderer implements Function2 {
    public final int id;
    /**
     * Passed unchanged as the first argument to every target function; the instance never changes
     * it.
     */
    public final int captured;

    /**
     * The parameters come as captured first, then id, the reverse of the field declarations, so
     * callers must pass them in this order.
     */
    public ScreenContentRenderer(int captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        // The casts expect an s1.n first and an Integer second. Other types throw
        // ClassCastException, and a null second argument throws NullPointerException on unboxing.
        s1.n composer = (s1.n) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            // Ids 0 to 4 select PaymentSectionKt previews and 5 to 10 select
            // SecondaryPaymentSectionKt ones, so id 7 renders the secondary section's null-content
            // preview.
            case 0:
                return PaymentSectionKt.previewNoSelectedContent(this.captured, composer, intValue);
            case 1:
                return PaymentSectionKt.previewGooglePayContent(this.captured, composer, intValue);
            case 2:
                return PaymentSectionKt.previewCreditCardContent(this.captured, composer, intValue);
            case 3:
                return PaymentSectionKt.previewGiftCardRemoveContent(this.captured, composer, intValue);
            case 4:
                return PaymentSectionKt.previewGiftCardContent(this.captured, composer, intValue);
            case 5:
                return SecondaryPaymentSectionKt.previewCreditDebitCardContent(this.captured, composer, intValue);
            case 6:
                return SecondaryPaymentSectionKt.previewGooglePayContent(this.captured, composer, intValue);
            case 7:
                return SecondaryPaymentSectionKt.previewNullContent(this.captured, composer, intValue);
            case 8:
                return SecondaryPaymentSectionKt.previewGiftCardContent(this.captured, composer, intValue);
            case 9:
                return SecondaryPaymentSectionKt.previewBillingAccountContent(this.captured, composer, intValue);
            case 10:
                return SecondaryPaymentSectionKt.previewNoTipContent(this.captured, composer, intValue);
            case 11:
                return TipSelectionSectionKt.invokeTipSelectionSectionPreview(this.captured, composer, intValue);
            case 12:
                return FullScreenWarningKt.previewWithFlags(this.captured, composer, intValue);
            case 13:
                return InlineErrorKt.PreviewInlineErrorRecompose(this.captured, composer, intValue);
            case 14:
                return SomethingWentWrongErrorKt.PreviewBottomBarRecompose(this.captured, composer, intValue);
            case 15:
                return ForceUpdateScreenKt.PreviewForceUpdateErrorRecompose(this.captured, composer, intValue);
            // Ids 16 to 23 reach the sign-in, order, restaurant-item and experience-survey
            // screens; ids 19 to 21 are three restaurant-item variants.
            case 16:
                return HamburgerSignInScreenKt.debugPreviewContent(this.captured, composer, intValue);
            case 17:
                return HamburgerSignInScreenKt.previewContent(this.captured, composer, intValue);
            case 18:
                return OrderScreenKt.invokeLargePrimaryPreview(this.captured, composer, intValue);
            case 19:
                return RestaurantItemKt.previewRestaurantItemContent(this.captured, composer, intValue);
            case 20:
                return RestaurantItemKt.previewRestaurantAuthenticatedItemContent(this.captured, composer, intValue);
            case 21:
                return RestaurantItemKt.previewRestaurantNotAvailableItemContent(this.captured, composer, intValue);
            case 22:
                return ExperienceSurveyScreenKt.experiencePreviewComposable(this.captured, composer, intValue);
            case 23:
                return ExperienceSurveyScreenKt.thankYouPreviewComposable(this.captured, composer, intValue);
            // Ids 24 to 28 update parts of the perks benefits table and section.
            case 24:
                return PerksScreenKt.benefitsTableBirthdayRowUpdate(this.captured, composer, intValue);
            case 25:
                return PerksScreenKt.benefitsTableUpdate(this.captured, composer, intValue);
            case 26:
                return PerksScreenKt.benefitsTableHeaderRowUpdate(this.captured, composer, intValue);
            case 27:
                return PerksScreenKt.benefitsTableEarningRowUpdate(this.captured, composer, intValue);
            case 28:
                return PerksScreenKt.benefitsSectionUpdate(this.captured, composer, intValue);
            // Any other id, whether 29, larger or negative, shows the guest perks screen preview.
            default:
                return PerksScreenKt.previewGuestPerksScreenUpdate(this.captured, composer, intValue);
        }
    }
}
