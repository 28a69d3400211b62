/*
 * One Function2 type with six Object slots and an int that serves five unrelated calls, chosen by
 * classId. These are pickup information content (0), the reward scan sheet (1), reward product
 * customization (2), reward validation with a loyalty card (3) and za_2.i (any other value). The
 * typed constructors fix classId at 3 or 1, and the all-Object constructor takes it as its last
 * argument, which is how cases 0, 2 and the default are built. Field names fit only some cases.
 * Each branch casts the slots to its own types, so a value must go into the slot that branch
 * reads.
 */
package com.mobile.potbelly.compose.order.details;

import androidx.compose.runtime.Composer;
import com.mobile.potbelly.compose.cart.LoyaltyCardData;
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel;
import com.mobile.potbelly.compose.menu.product.OptionClickCallbacks;
import com.mobile.potbelly.compose.perk.rewards.RewardScanBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardCustomizeInformationHeaderData;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationBottomSheetKt;
import com.mobile.potbelly.compose.perk.rewards.product.options.RewardProductCustomizationState;
import com.mobile.potbelly.ui.perk.ValidateRewardsCallbacks;
import com.mobile.potbelly.ui.perk.ValidateRewardsDelegateImp;
import f3.v0_2;
import app.sale.j_2;
import h2.q_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui4.bb_2;
import app.ui4.la_2;
import app.ui4.za_2;
import o0.b0_2;
import s1.z_2;
import t0.f_2;
import app.checkout2.t_2;

public final class RewardsScreenLambda implements Function2 {
    public final int classId;
    /**
     * Holds a different type per classId. For example, it is a q_2 in case 0, a String in case 1,
     * a RewardProductCustomizationState in case 2 and a j_2 in case 3.
     */
    public final Object viewModel;
    public final Object delegate;
    public final Object card;
    public final int flags;
    public final Object rewardId;
    public final Object cardNumber;
    public final Object callbacks;

    /**
     * Sets classId 3. The int is stored in flags and later passed to validateRewardsWithCard
     * between the card and the reward id.
     */
    public RewardsScreenLambda(j_2 viewModel, ValidateRewardsDelegateImp validateRewardsDelegateImp, LoyaltyCardData loyaltyCardData, int i, String str, String str2, ValidateRewardsCallbacks validateRewardsCallbacks) {
        this.classId = 3;
        this.viewModel = viewModel;
        this.delegate = validateRewardsDelegateImp;
        this.card = loyaltyCardData;
        this.flags = i;
        this.rewardId = str;
        this.cardNumber = str2;
        this.callbacks = validateRewardsCallbacks;
    }

    /**
     * Generic constructor. Slots are filled in the order viewModel, delegate, card, rewardId,
     * cardNumber, callbacks, then flags, and the last argument becomes classId.
     */
    public RewardsScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.classId = i2;
        this.viewModel = obj;
        this.delegate = obj2;
        this.card = obj3;
        this.rewardId = obj4;
        this.cardNumber = obj5;
        this.callbacks = obj6;
        this.flags = i;
    }

    /**
     * Sets classId 1. The five strings go into rewardId, cardNumber, viewModel, delegate and card
     * in that order. invoke reads them back in the same order, so the first string given is the
     * first passed to rewardScanSheet.
     */
    public RewardsScreenLambda(String str, String str2, String str3, String str4, String str5, Function0 function0, int i) {
        this.classId = 1;
        this.rewardId = str;
        this.cardNumber = str2;
        this.viewModel = str3;
        this.delegate = str4;
        this.card = str5;
        this.callbacks = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return OrderDetailsScreenKt.pickupInformationContent((q_2) this.viewModel, (HandoffOptions) this.delegate, (t_2) this.card, (String) this.rewardId, (String) this.cardNumber, (Function0) this.callbacks, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return RewardScanBottomSheetKt.rewardScanSheet((String) this.rewardId, (String) this.cardNumber, (String) this.viewModel, (String) this.delegate, (String) this.card, (Function0) this.callbacks, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return RewardProductCustomizationBottomSheetKt.invokeRewardSimpleProductCustomization((RewardProductCustomizationState) this.viewModel, (MenuProductUIModel) this.delegate, (List) this.card, (RewardCustomizeInformationHeaderData) this.rewardId, (b0_2) this.cardNumber, (OptionClickCallbacks) this.callbacks, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Unlike every other branch, obj is cast to LoyaltyCardData rather than Composer.
                // This variant must therefore be invoked with a card as its first argument and an
                // Integer as its second.
                return ValidateRewardsDelegateImp.validateRewardsWithCard((j_2) this.viewModel, (ValidateRewardsDelegateImp) this.delegate, (LoyaltyCardData) this.card, this.flags, (String) this.rewardId, (String) this.cardNumber, (ValidateRewardsCallbacks) this.callbacks, (LoyaltyCardData) obj, ((Integer) obj2).intValue());
            default:
                q_2 modifier = (q_2) this.viewModel;
                bb_2 state = (bb_2) this.delegate;
                la_2 callbacks = (la_2) this.card;
                v0_2 measurePolicy = (v0_2) this.rewardId;
                f_2 contentSlot = (f_2) this.cardNumber;
                f_2 contentSlot2 = (f_2) this.callbacks;
                ((Integer) obj2).intValue();
                // flags | 1 sets the lowest bit before the value goes through z_2.K. For example,
                // 4 becomes 5 and 5 stays 5.
                za_2.i(modifier, state, callbacks, measurePolicy, contentSlot, contentSlot2, (Composer) obj, z_2.K(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
