/*
 * Adapts the Function2 interface to one of thirty fixed static functions, chosen by an integer key
 * stored at construction. Every branch casts the first call argument to Composer and unboxes the
 * second as an int, then passes the stored int and those two values to its target. The instance
 * holds only two final ints, so one object can be invoked repeatedly and always takes the same
 * branch with the same forwarded value.
 */
package app.compose.lambdas;

import com.google.maps.android.compose.MapClickListenersKt;
import com.mobile.potbelly.compose.cart.CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.JoinPerksCardKt;
import com.mobile.potbelly.compose.cart.LoyaltyCardKt;
import com.mobile.potbelly.compose.cart.itemslist.CartItemKt;
import com.mobile.potbelly.compose.cart.itemslist.CounterButtonsKt;
import com.mobile.potbelly.compose.checkout.addcredit.AddCreditScreenKt;
import com.mobile.potbelly.compose.dialogs.alert.DialogsKt;
import com.mobile.potbelly.compose.securityjailbreack.SecurityScreenKt;
import com.mobile.potbelly.compose.ui.banners.GenericSuccessBannerKt;
import com.mobile.potbelly.compose.ui.checkbox.PotbellyCheckboxKt;

import kotlin.jvm.functions.Function2;

import base.Unit;

import composition.Composer;

// The constructor's switch key selects which composable is invoked.
public final class ComposeCallbackDispatcher implements Function2 {
    /**
     * Branch selector: 0 to 28 each name one case below; any other value, negative ones included,
     * reaches the default branch instead of failing.
     */
    public final int $$class;
    /**
     * Forwarded unchanged as the first argument of whichever target runs; invoke does nothing else
     * with it.
     */
    public final int $$data;

    /**
     * The forwarded int comes first and the key second, the reverse of the field order. Swapping
     * them compiles and runs but picks a different target: new ComposeCallbackDispatcher(5, 0)
     * runs branch 0 with 5 forwarded, while (0, 5) runs branch 5 with 0 forwarded.
     */
    public ComposeCallbackDispatcher(int i, int lambdaSwitchKey) {
        this.$$class = lambdaSwitchKey;
        this.$$data = i;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer in every branch: a wrong type throws
     * ClassCastException and a null p2 throws NullPointerException while the arguments are being
     * built, before the target is entered.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Holds the chosen branch's value for the single return below.
        Object invokeDisplayName$lambda$1$lambda$0;
        // Lookup is by exact key, and this case list is the only mapping from key to target, so
        // renumbering a case changes what every constructor call using that key runs.
        switch ($$class) {
            case 0:
                invokeDisplayName$lambda$1$lambda$0 = SecurityScreenKt.securityScreenPreviewContent$lambda$1(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 1:
                invokeDisplayName$lambda$1$lambda$0 = GenericSuccessBannerKt.InvokeGenericSuccessBannerPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 2:
                invokeDisplayName$lambda$1$lambda$0 = PotbellyCheckboxKt.previewContent$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 3:
                // Unlike the other branches, key 3 returns Unit.INSTANCE rather than anything the
                // call produces.
                MapClickListenersKt.MapClickListeners$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                invokeDisplayName$lambda$1$lambda$0 = Unit.INSTANCE;
                break;
            case 4:
                // Keys 4 to 8 all go to CartDrawerScreenKt, each to a different function.
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.UpsellCardPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 5:
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.PageDialogs$lambda$1(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 6:
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.CartPreviewContent$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 7:
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.UtensilsDialogPreviewContent$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 8:
                invokeDisplayName$lambda$1$lambda$0 = CartDrawerScreenKt.ValidationErrorPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 9:
                // Keys 9 to 12 go to JoinPerksCardKt; their $lambda$ suffixes run 9, 8, 7, 6, so a
                // suffix does not give the key.
                invokeDisplayName$lambda$1$lambda$0 = JoinPerksCardKt.InvokeJoinPerksCardPromoAppliedPreview$lambda$9(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 10:
                invokeDisplayName$lambda$1$lambda$0 = JoinPerksCardKt.InvokeJoinPerksCardCTAPreview$lambda$8(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 11:
                invokeDisplayName$lambda$1$lambda$0 = JoinPerksCardKt.InvokeJoinPerksCardValidPreview$lambda$7(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 12:
                invokeDisplayName$lambda$1$lambda$0 = JoinPerksCardKt.InvokeJoinPerksCardExpiringPreview$lambda$6(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 13:
                // Keys 13 to 22 go to LoyaltyCardKt in an order unrelated to the suffixes, e.g.
                // key 13 uses $lambda$10 and key 17 uses $lambda$0, so a key must be looked up
                // here.
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.RewardDisabledPreview$lambda$10(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 14:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.PromoDefaultPreview$lambda$3(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 15:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.OfferFullyAppliedPreview$lambda$1(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 16:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.RewardExpiringPreview$lambda$8(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 17:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.OfferDefaultPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 18:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.BogoPartiallyAppliedPreview$lambda$2(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 19:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.RewardPartiallyAppliedPreview$lambda$5(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 20:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.RewardDefaultPreview$lambda$6(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 21:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.RewardFullyAppliedPreview$lambda$4(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 22:
                invokeDisplayName$lambda$1$lambda$0 = LoyaltyCardKt.PromoFullyAppliedPreview$lambda$9(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 23:
                // Keys 23 to 26 cover CartItemKt and CounterButtonsKt, two keys each.
                invokeDisplayName$lambda$1$lambda$0 = CartItemKt.RenderCartItemPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 24:
                invokeDisplayName$lambda$1$lambda$0 = CartItemKt.RerenderRemovedPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 25:
                invokeDisplayName$lambda$1$lambda$0 = CounterButtonsKt.CounterButtonsWhitePreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 26:
                invokeDisplayName$lambda$1$lambda$0 = CounterButtonsKt.CounterButtonsPreview$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 27:
                // Keys 27 and 28 both reach AddCreditScreenKt.
                invokeDisplayName$lambda$1$lambda$0 = AddCreditScreenKt.PreviewAddCreditScreen$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            case 28:
                invokeDisplayName$lambda$1$lambda$0 = AddCreditScreenKt.PreviewAddCreditScreenWithError$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
            // Catches every key outside 0 to 28, so this dialog target doubles as the fallback: a
            // mistyped key raises no error and simply runs this call.
            default:
                invokeDisplayName$lambda$1$lambda$0 = DialogsKt.CloseButtonPreviewUpdate$lambda$0(this.$$data, (Composer) p1, ((Integer) p2).intValue());
                break;
        }
        // Returns whatever the chosen branch stored; only key 3 substitutes a fixed value.
        return invokeDisplayName$lambda$1$lambda$0;
    }
}
