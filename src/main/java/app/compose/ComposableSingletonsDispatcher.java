/*
 * Function2 that keeps only a branch number and, on invoke, sends its two arguments to one of 30
 * branches: 0 to 28 by number, and the default for anything else. Most branches cast first to the
 * composer type and second to Integer, then return what the called singleton accessor returns. A
 * few branches build list keys, pass selection values through, or return a string. The object
 * itself holds nothing but $r8$classId, so its behaviour is fixed once constructed.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.ComposableSingletons$CartDrawerScreenKt;
import com.mobile.potbelly.compose.cart.ComposableSingletons$JoinPerksCardKt;
import com.mobile.potbelly.compose.cart.ComposableSingletons$LoyaltyCardKt;
import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.cart.itemslist.ComposableSingletons$CartItemKt;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.ui.checkbox.ComposableSingletons$PotbellyCheckboxKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonsDispatcher implements Function2 {
    /**
     * Set at construction. Out-of-range values are not rejected and simply reach the default.
     */
    public final int $r8$classId;

    public ComposableSingletonsDispatcher(int classId) {
        this.$r8$classId = classId;
    }

    /**
     * Leaves the same state as the one-argument constructor: only classId is kept.
     */
    public ComposableSingletonsDispatcher(int changed, int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            // Cases 0 and 1 ignore second, pass a fixed 1 through s1.z_2.K and return nv.a0_2.a
            // rather than a callee result.
            case 0:
                z2.c_2.p((s1.n) first, s1.z_2.K(1));
                return nv.a0_2.a;
            case 1:
                ActionRenderer.render((s1.n) first, s1.z_2.K(1));
                return nv.a0_2.a;
            // Returns first unchanged. Second is only cast, so both must be String or null, or a
            // ClassCastException follows.
            case 2: {
                String str = (String) first;
                String other = (String) second;
                return str;
            }
            // From here on the callee's value is returned directly. Second is cast to Integer or
            // Boolean without unboxing, so a null reaches the callee as null.
            case 3:
                return ComposableSingletons$PotbellyCheckboxKt.content((s1.n) first, (Integer) second);
            // The index argument goes first and the card data second, the reverse of invoke's own
            // order.
            case 4: {
                LoyaltyCardData loyaltyCardData = (LoyaltyCardData) first;
                return ComposableSingletons$CartDrawerScreenKt.loyaltyCardKey((Integer) second, loyaltyCardData);
            }
            // Here first is an Integer and second a Boolean, not a composer.
            case 5:
                return ComposableSingletons$CartDrawerScreenKt.getOnOptionSelected((Integer) first, (Boolean) second);
            // Same Boolean second as case 5, with a MenuProductUIModel as first.
            case 6:
                return ComposableSingletons$CartDrawerScreenKt.getOnProductToggle((MenuProductUIModel) first, (Boolean) second);
            case 7:
                return ComposableSingletons$CartDrawerScreenKt.getCartDrawerComposable((s1.n) first, (Integer) second);
            case 8:
                return ComposableSingletons$CartDrawerScreenKt.getUpsellItemCardComposable((s1.n) first, (Integer) second);
            case 9:
                return ComposableSingletons$CartDrawerScreenKt.getCartErrorBannerComposable((s1.n) first, (Integer) second);
            case 10:
                return ComposableSingletons$CartDrawerScreenKt.getCartErrorToastComposable((s1.n) first, (Integer) second);
            case 11:
                return ComposableSingletons$CartDrawerScreenKt.getUtensilsDialogComposable((s1.n) first, (Integer) second);
            // Cases 12 to 15 draw on the join-perks singletons and 16 to 26 on the loyalty card
            // singletons, each given the composer and an Integer.
            case 12:
                return ComposableSingletons$JoinPerksCardKt.getFreeSandwichCardComposable((s1.n) first, (Integer) second);
            case 13:
                return ComposableSingletons$JoinPerksCardKt.getPromoCookieCardComposable((s1.n) first, (Integer) second);
            case 14:
                return ComposableSingletons$JoinPerksCardKt.getCookieRewardExpiredCardComposable((s1.n) first, (Integer) second);
            case 15:
                return ComposableSingletons$JoinPerksCardKt.getCookieRewardCardComposable((s1.n) first, (Integer) second);
            case 16:
                return ComposableSingletons$LoyaltyCardKt.getTooltipIconComposable((s1.n) first, (Integer) second);
            case 17:
                return ComposableSingletons$LoyaltyCardKt.getPromo2024CardComposable((s1.n) first, (Integer) second);
            case 18:
                return ComposableSingletons$LoyaltyCardKt.getLongTitleBogoCardComposable((s1.n) first, (Integer) second);
            case 19:
                return ComposableSingletons$LoyaltyCardKt.getFreeCookieCoinCardComposable((s1.n) first, (Integer) second);
            case 20:
                return ComposableSingletons$LoyaltyCardKt.getFreeBogoCookieCardComposable((s1.n) first, (Integer) second);
            case 21:
                return ComposableSingletons$LoyaltyCardKt.getFreeCookieCardComposable((s1.n) first, (Integer) second);
            case 22:
                return ComposableSingletons$LoyaltyCardKt.getBogoEntreeAddItemCardComposable((s1.n) first, (Integer) second);
            case 23:
                return ComposableSingletons$LoyaltyCardKt.getFreeCookieRemoveCardComposable((s1.n) first, (Integer) second);
            case 24:
                return ComposableSingletons$LoyaltyCardKt.getBogoEntreeOfferComposable((s1.n) first, (Integer) second);
            case 25:
                return ComposableSingletons$LoyaltyCardKt.getBogoEntreeRemoveCardComposable((s1.n) first, (Integer) second);
            case 26:
                return ComposableSingletons$LoyaltyCardKt.getPromoSandwichCardComposable((s1.n) first, (Integer) second);
            // Same swapped order as case 4, but keyed through LoyaltyCardData.indexedKey.
            case 27: {
                LoyaltyCardData loyaltyCardData = (LoyaltyCardData) first;
                return LoyaltyCardData.indexedKey((Integer) second, loyaltyCardData);
            }
            case 28:
                return ComposableSingletons$CartItemKt.getCartItemPreview((s1.n) first, (Integer) second);
            // Reached by 29 and above and by any negative classId.
            default:
                return ComposableSingletons$CartItemKt.getCartItemRemovedPreview((s1.n) first, (Integer) second);
        }
    }
}
