/*
 * Maps an int kind to one of thirty single-argument functions so each can be passed as a Function1
 * without a class of its own. Arguments fall into a few shapes: Strings for the text cases 0 to 2
 * and for the search query in the default, RecentOrderUIModel for 3 and 4, e0_2 for cases 5 to 16,
 * 21 and 23 to 26, Integer for 17 to 19, r_2 for the constraint cases 20 and 22, and c_2 and
 * LocationTooltipType for 27 and 28.
 */
package com.mobile.potbelly.compose.home.cta;

import com.mobile.potbelly.compose.home.model.RecentOrderUIModel;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenState;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryKt;
import com.mobile.potbelly.compose.menu.categories.LocationTooltipType;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenKt;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenStateKt;

import k4.r_2;

import kotlin.jvm.functions.Function1;

import p3.e0_2;

import yl.c_2;

public final class SingletonFunctionSelector implements Function1 {
    /**
     * The only state; the argument given to invoke must match the cast in that kind's case, or
     * ClassCastException is thrown at call time.
     */
    public final int kind;

    public SingletonFunctionSelector(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return ComposableSingletons$ContentfulCardsCTAKt.ignoreInvertedPromoText((String) arg);
            case 1:
                return ComposableSingletons$ContentfulCardsCTAKt.ignoreDefaultPromoText((String) arg);
            case 2:
                return ComposableSingletons$LoyaltyCardsCarouselKt.ignoreLoyaltyText((String) arg);
            case 3:
                return ComposableSingletons$RecentOrderCTAKt.onRecentOrderAction((RecentOrderUIModel) arg);
            case 4:
                return ComposableSingletons$RecentOrderCTAKt.onFavoriteOrderAction((RecentOrderUIModel) arg);
            case 5:
                // Cases 5 through 16 all take an e0_2, so a wrong kind number among them still
                // passes the cast and quietly applies a different function.
                return JoinPerksCTAKt.setJoinPerksSemantics((e0_2) arg);
            case 6:
                return LoyaltyCardsCarouselKt.ctaSemanticsNoop((e0_2) arg);
            case 7:
                return LoyaltyCardsCarouselKt.ctaSemanticsBlock((e0_2) arg);
            case 8:
                return OrderDetailsCTAKt.invokeOrderDetailsSemantics((e0_2) arg);
            case 9:
                return RecentOrderCTAKt.applyButtonSemantics((e0_2) arg);
            case 10:
                return SuggestionItemsKt.setAddSemantics((e0_2) arg);
            case 11:
                return SuggestionItemsKt.clearSemantics((e0_2) arg);
            case 12:
                return SuggestionItemsKt.setBlankSemantics((e0_2) arg);
            case 13:
                return SuggestionItemsKt.setImageSemantics((e0_2) arg);
            case 14:
                return SuggestionItemsKt.setTrailingSemantics((e0_2) arg);
            case 15:
                return MenuPagerScreenKt.collapsibleHeaderSemantics((e0_2) arg);
            case 16:
                return MenuPagerScreenKt.collapsibleHeaderClickSemantics((e0_2) arg);
            case 17:
                return MenuPagerScreenKt.loadingPreviewIndexAction((Integer) arg);
            case 18:
                return MenuPagerScreenKt.previewIndexAction((Integer) arg);
            case 19:
                return MenuPagerScreenState.createNoOpIntAction((Integer) arg);
            case 20:
                // Cases 20 and 22 both take r_2 and call different constraint functions, so a
                // wrong number here is not caught by the cast either.
                return HandoffSummaryKt.applyDecoupledConstraints((r_2) arg);
            case 21:
                return HandoffSummaryKt.setSemanticsLabel((e0_2) arg);
            case 22:
                return MenuCategoriesScreenKt.applyCategoryConstraints((r_2) arg);
            case 23:
                return MenuCategoriesScreenKt.setScreenSemantics((e0_2) arg);
            case 24:
                return MenuCategoriesScreenKt.setHeaderSemantics((e0_2) arg);
            case 25:
                return MenuCategoriesScreenKt.setListSemantics((e0_2) arg);
            case 26:
                return MenuCategoriesScreenKt.setItemSemantics((e0_2) arg);
            case 27:
                return MenuCategoriesScreenStateKt.onCategoryClick((c_2) arg);
            case 28:
                return MenuCategoriesScreenStateKt.onTooltipTypeClick((LocationTooltipType) arg);
            // Any kind outside 0 to 28 lands here and expects a String; for example kind 40 with a
            // String argument calls onSearchQueryChange.
            default:
                return MenuCategoriesScreenStateKt.onSearchQueryChange((String) arg);
        }
    }
}
