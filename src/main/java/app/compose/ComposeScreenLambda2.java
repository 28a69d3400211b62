/*
 * Bundles the arguments of one of sixteen composable calls into a single Function2, so that a
 * Composer can render that call later. Five slots hold the captured values: two ints (f$0, f$4)
 * and three Objects (f$1 to f$3). Every constructor that declares a Modifier2 stores it in f$3.
 * Most constructors take the branch id from their last argument and differ only in where their
 * parameters land; the reward-coin and promo constructors fix it at 9 and 13. invoke switches on
 * $r8$classId, casts the slots back and either returns the callee's result or calls it and returns
 * Unit.INSTANCE.
 */
package app.compose;

import com.mobile.potbelly.compose.cart.CartItemCallbacks;
import com.mobile.potbelly.compose.cart.CartStrings;
import com.mobile.potbelly.compose.cart.JoinPerksCardData;
import com.mobile.potbelly.compose.cart.JoinPerksCardKt;
import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.cart.LoyaltyCardKt;
import com.mobile.potbelly.compose.cart.itemslist.CartItemKt;
import com.mobile.potbelly.compose.cart.model.CartItemUIModel;
import com.mobile.potbelly.compose.home.cta.RecentOrderCTAKt;
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;
import com.mobile.potbelly.compose.menu.reorder.ReorderItemKt;
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsScreenKt;
import com.mobile.potbelly.compose.order.location.store.StoreDetailsState;
import com.mobile.potbelly.compose.perk.PerksRewardsState;
import com.mobile.potbelly.compose.perk.offers.RedeemOffersBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;
import com.mobile.potbelly.compose.profile.orderhistory.OrderHistoryScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceScreenKt;
import com.mobile.potbelly.compose.rewardguidance.RewardGuidanceUIModel;
import com.mobile.potbelly.compose.rewardguidance.StepConfig;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsPDPLayoutScreenKt;
import com.mobile.potbelly.compose.rewardguidance.selected.RewardsProductCustomizationState;

import app.animation.AnimationState;
import app.compose2.PaymentSheetUiKt;
import app.functions.Function0;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.runtime.MutableState2;
import app.ui.Modifier2;
import app.ui.ModifierConfig;
import app.ui.actions.ActionHandlers;
import app.ui.header.HeaderWriter;
import app.ui.screens2.RewardsItem;
import app.ui4.PromoCallbacks;
import app.ui4.PromoScreen;
import app.ui4.PromoState;
import app.util.time.DateTimeUtils2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ComposeScreenLambda2 implements Function2 {
    /**
     * Picks the branch: ids 0 to 14 have cases, and any other value runs the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Passed as an argument in most branches; in case 14 and the default branch it is ORed with 1
     * to form the changed flags.
     */
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    /**
     * Passed as an argument in every branch except case 0, where it is ORed with 1 to form the
     * changed flags.
     */
    public final /* synthetic */ int f$4;

    /**
     * Generic constructor that fills the slots in declaration order, with two ints around three
     * Objects and the id last.
     */
    public /* synthetic */ ComposeScreenLambda2(int i, Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = i;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$3 = obj3;
        this.f$4 = i2;
    }

    /**
     * Fixes id 9. The second int goes straight into f$4, so case 9 hands both ints to
     * coinRewardsItemContent in constructor order.
     */
    public /* synthetic */ ComposeScreenLambda2(CoinRewardsItemUIModel coinRewardsItemUIModel, int i, int i2, PerksRewardsState perksRewardsState, MutableState2 mutableState2) {
        this.$r8$classId = 9;
        this.f$1 = coinRewardsItemUIModel;
        this.f$0 = i;
        this.f$4 = i2;
        this.f$2 = perksRewardsState;
        this.f$3 = mutableState2;
    }

    /**
     * Fixes id 13. The modifier, promo state and callbacks land in f$3, f$1 and f$2, the same
     * slots case 13 reads them from.
     */
    public /* synthetic */ ComposeScreenLambda2(Modifier2 modifier2, int i, PromoState promoState, int i2, PromoCallbacks promoCallbacks, int i3) {
        this.$r8$classId = 13;
        this.f$3 = modifier2;
        this.f$0 = i;
        this.f$1 = promoState;
        this.f$4 = i2;
        this.f$2 = promoCallbacks;
    }

    /**
     * This and the next three constructors take the same five values in different orders. The id
     * passed last decides which case reads them, so the stored types must match that case's casts.
     */
    public /* synthetic */ ComposeScreenLambda2(Modifier2 modifier2, Object obj, Object obj2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$3 = modifier2;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$0 = i;
        this.f$4 = i2;
    }

    public /* synthetic */ ComposeScreenLambda2(Object obj, int i, Object obj2, Object obj3, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$1 = obj;
        this.f$0 = i;
        this.f$2 = obj2;
        this.f$3 = obj3;
        this.f$4 = i2;
    }

    public /* synthetic */ ComposeScreenLambda2(Object obj, Modifier2 modifier2, Object obj2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$1 = obj;
        this.f$3 = modifier2;
        this.f$2 = obj2;
        this.f$0 = i;
        this.f$4 = i2;
    }

    public /* synthetic */ ComposeScreenLambda2(Object obj, Object obj2, Modifier2 modifier2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$3 = modifier2;
        this.f$0 = i;
        this.f$4 = i2;
    }

    /**
     * obj is cast to Composer and obj2 to Integer in every branch. Cases 1 to 12 pass that int on
     * unchanged as the callee's last argument, while cases 0, 13, 14 and default unbox it and
     * discard it.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Several composable lambdas share this class; the id selects which one runs.
        switch (this.$r8$classId) {
            case 0:
                ActionHandlers contentCallbacks = (ActionHandlers) this.f$1;
                ModifierConfig searchBarCallbacks = (ModifierConfig) this.f$2;
                Modifier2 modifier2 = (Modifier2) this.f$3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags are rebuilt from f$4 with its low bit set, so f$4 = 6 gives 7, while
                // f$0 is passed first.
                int flags = ComposerUtils.updateChangedFlags(this.f$4 | 1);
                HeaderWriter.headerActions(this.f$0, contentCallbacks, searchBarCallbacks, modifier2, composer, flags);
                return Unit.INSTANCE;
            case 1:
                return JoinPerksCardKt.invokeJoinPerksCard((Modifier2) this.f$3, (JoinPerksCardData) this.f$1, (String) this.f$2, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LoyaltyCardKt.loyaltyCardTextColumnComposable((LoyaltyCardData) this.f$1, (String) this.f$2, (Modifier2) this.f$3, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                CartItemUIModel cartItem = (CartItemUIModel) this.f$1;
                CartItemCallbacks callbacks = (CartItemCallbacks) this.f$2;
                // In this case f$3 holds CartStrings rather than the usual modifier.
                CartStrings cartStrings = (CartStrings) this.f$3;
                Composer composer2 = (Composer) obj;
                return CartItemKt.renderCartItemRemoved(cartItem, this.f$0, callbacks, cartStrings, this.f$4, composer2, ((Integer) obj2).intValue());
            case 4:
                return RecentOrderCTAKt.drawRecentOrderInformation((Modifier2) this.f$3, (RecentOrderUIModel) this.f$1, (String) this.f$2, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ReorderItemKt.updateReorderItemsCarousel((List) this.f$1, (Modifier2) this.f$3, (AnimationState) this.f$2, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return StoreDetailsScreenKt.invokeBusinessHours((String) this.f$1, (Modifier2) this.f$3, (StoreDetailsState) this.f$2, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return StoreDetailsScreenKt.invokeBusinessHoursColumn((String) this.f$1, (List) this.f$2, (Modifier2) this.f$3, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return RedeemOffersBottomSheetKt.invokeRedeemOffersBottomSheet((LoyaltyCardData) this.f$1, (Function0) this.f$2, (Modifier2) this.f$3, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Reads the slots filled by the fixed id-9 constructor, with f$3 cast to
                // MutableState2.
                return PerksRewardsScreenKt.coinRewardsItemContent((CoinRewardsItemUIModel) this.f$1, this.f$0, this.f$4, (PerksRewardsState) this.f$2, (MutableState2) this.f$3, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                MenuRecentOrderUIModel uiModel = (MenuRecentOrderUIModel) this.f$1;
                Function1 onOrderClick = (Function1) this.f$2;
                // Both f$2 and f$3 are Function1 callbacks here, and f$0 goes first.
                Function1 onBuyAgainClick = (Function1) this.f$3;
                Composer composer3 = (Composer) obj;
                return OrderHistoryScreenKt.viewReceiptAndOrderAgainRowWrapper(this.f$0, uiModel, onOrderClick, onBuyAgainClick, this.f$4, composer3, ((Integer) obj2).intValue());
            case 11:
                return RewardGuidanceScreenKt.productCardWrapper((RewardGuidanceUIModel.MenuProduct) this.f$1, (Function0) this.f$2, (Modifier2) this.f$3, this.f$0, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                // In this case f$2 carries a StepConfig and f$3 a Function0.
                return RewardsPDPLayoutScreenKt.forwardRewardsPDPLayoutScreen((RewardsProductCustomizationState) this.f$1, this.f$0, (StepConfig) this.f$2, (Function0) this.f$3, this.f$4, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                Modifier2 content = (Modifier2) this.f$3;
                PromoState uiState = (PromoState) this.f$1;
                PromoCallbacks onItemClick = (PromoCallbacks) this.f$2;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed flags come from the constant 3079 rather than from a slot, so both
                // ints reach render as ordinary arguments.
                PromoScreen.render(content, this.f$0, uiState, this.f$4, onItemClick, composer4, ComposerUtils.updateChangedFlags(3079));
                return Unit.INSTANCE;
            case 14:
                Modifier2 content2 = (Modifier2) this.f$3;
                List items = (List) this.f$1;
                Function1 callback = (Function1) this.f$2;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // f$0 with its low bit set becomes the flags, and f$4 is passed last; the default
                // branch below follows the same pattern.
                DateTimeUtils2.itemList(items, callback, content2, composer5, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$4);
                return Unit.INSTANCE;
            default:
                RewardsItem rewardsItem = (RewardsItem) this.f$1;
                Function0 onClick = (Function0) this.f$2;
                Modifier2 modifier25 = (Modifier2) this.f$3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentSheetUiKt.StateContent(rewardsItem, onClick, modifier25, composer6, ComposerUtils.updateChangedFlags(this.f$0 | 1), this.f$4);
                return Unit.INSTANCE;
        }
    }
}
