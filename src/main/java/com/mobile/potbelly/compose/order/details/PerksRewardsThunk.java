/*
 * Packs up to eight captured values into Object fields so that a single Function0 can replay
 * either a time-confirmation call or a perks reward item action. classId 0 casts the fields to a
 * bb_2, a LocalDateTime, two ZonedDateTimes, a z0_2, a Function2 and a Function0. It then calls
 * DatePickerKt.confirmTimeSelection with text last. Any other classId casts the fields to a
 * PerksRewardsState, four Strings, a reward model and a w2_2 and calls an item action in
 * PerksRewardsScreenKt. Which constructor built the instance decides what the fields hold, and
 * invoke relies on classId matching it.
 */
package com.mobile.potbelly.compose.order.details;

import com.mobile.potbelly.compose.perk.PerksRewardsState;
import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;
import com.mobile.potbelly.compose.perk.rewards.CoinRewardsItemUIModel;
import com.mobile.potbelly.compose.perk.rewards.PerksRewardsScreenKt;

import dw.Function0;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function2;

import app.ui4.bb_2;
import app.ui4.cb_2;

import s1.w2_2;
import s1.z0_2;

// Several no-argument lambdas share this class; classId selects which body runs.
public final class PerksRewardsThunk implements Function0 {
    public final int classId;
    /**
     * The PerksRewardsState for the reward actions, or the first argument of the confirm call for
     * classId 0.
     */
    public final Object subject;
    public final String text;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * A CoinRewardsItemUIModel for classId 1, an AvailableRewardUIModel for the default, or a
     * Function2 for classId 0.
     */
    public final Object model;
    /**
     * A w2_2 for the reward actions, or a Function0 for classId 0.
     */
    public final Object holder;

    /**
     * Reward-item form: first to fourth are Strings here, matching the casts in case 1 and the
     * default; classId picks whether model is read as a coin reward (1) or an available reward
     * (any other value).
     */
    public PerksRewardsThunk(PerksRewardsState state, String text, String first, String second, String third, String fourth, Object model, w2_2 holder,
            int classId) {
        this.classId = classId;
        subject = state;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                // Argument order differs from field order: text is passed last, after the
                // Function2 in model and the Function0 in holder.
                return DatePickerKt.confirmTimeSelection((bb_2) subject, (LocalDateTime) first, (ZonedDateTime) second, (ZonedDateTime) third,
                        (z0_2) fourth, (Function2) model, (Function0) holder, text);
            case 1:
                {
                    // Case 1 and the default differ only in the model type and the callee, so a
                    // coin reward model under the default id fails at the AvailableRewardUIModel
                    // cast.
                    PerksRewardsState state = (PerksRewardsState) subject;
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    CoinRewardsItemUIModel item = (CoinRewardsItemUIModel) model;
                    w2_2 itemHolder = (w2_2) holder;
                    return PerksRewardsScreenKt.coinRewardsItemAction(state, text, firstText, secondText, thirdText, fourthText, item, itemHolder);
                }
            default:
                {
                    PerksRewardsState state = (PerksRewardsState) subject;
                    String firstText = (String) first;
                    String secondText = (String) second;
                    String thirdText = (String) third;
                    String fourthText = (String) fourth;
                    AvailableRewardUIModel item = (AvailableRewardUIModel) model;
                    w2_2 itemHolder = (w2_2) holder;
                    return PerksRewardsScreenKt.availableRewardItemAction(state, text, firstText, secondText, thirdText, fourthText, item, itemHolder);
                }
        }
    }

    /**
     * Time-confirmation form: fixes classId to 0 and stores its date and time values in the
     * generic first to fourth slots.
     */
    public PerksRewardsThunk(cb_2 subject, LocalDateTime first, ZonedDateTime second, ZonedDateTime third, z0_2 fourth, Function2 model, Function0 holder, String text) {
        classId = 0;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.model = model;
        this.holder = holder;
        this.text = text;
    }
}
