/*
 * Holds only the final type, so calls share no state. Type 0 turns an AvailableRewardUIModel into
 * the result of toPromoCard; any other value passes a Restaurant to HomeViewModel.mapRestaurant.
 */
package com.mobile.potbelly.ui.home;

import com.mobile.potbelly.compose.perk.rewards.AvailableRewardUIModel;

import kotlin.jvm.functions.Function1;

import app.catalog.Restaurant;

public final class HomePromoListMapper implements Function1 {
    public final int type;

    public HomePromoListMapper(int i) {
        type = i;
    }

    @Override
    public final Object invoke(Object o) {
        switch (type) {
            case 0:
                return HomeViewModel$updatePromotionalCardsList$promoList$1.toPromoCard((AvailableRewardUIModel) o);
            default:
                return HomeViewModel.mapRestaurant((Restaurant) o);
        }
    }
}
