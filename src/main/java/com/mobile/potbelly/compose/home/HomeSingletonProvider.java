/*
 * A single dw.a_2 class that serves thirty fixed no-argument factory calls, chosen by the integer
 * id given at construction. invoke maps the id to a static method in the guest home, join-perks
 * CTA, menu pager, menu pager state, handoff summary or menu categories classes and returns that
 * method's result. Ids 0 to 28 each have their own case. Any other id, including negatives and
 * values above 29, falls to the default, which returns
 * MenuCategoriesScreenStateKt.onSearchClick().
 */
package com.mobile.potbelly.compose.home;

import com.mobile.potbelly.compose.home.cta.ComposableSingletons$JoinPerksCTAKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenKt;
import com.mobile.potbelly.compose.menu.MenuPagerScreenState;
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryKt;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenState;
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenStateKt;

public final class HomeSingletonProvider implements dw.a_2 {
    /**
     * The id is set once and never changes, so an instance always calls the same factory. New
     * entries need a new case before the default so that existing ids keep their targets.
     */
    public final int id;

    public HomeSingletonProvider(int p0) {
        this.id = p0;
    }

    @Override
    public final Object invoke() {
        // Ids 8 to 19 are not in name order: 9 maps to loadingPreviewEmptyAction3 and 11 to
        // loadingPreviewEmptyAction2. Renumbering them by name would change which call a given id
        // makes.
        switch (this.id) {
            // Ids 0 to 4 come from the guest home singletons, in name order.
            case 0: {
                return ComposableSingletons$GuestHomeScreenKt.guestEmptyAction1();
            }
            case 1: {
                return ComposableSingletons$GuestHomeScreenKt.guestEmptyAction2();
            }
            case 2: {
                return ComposableSingletons$GuestHomeScreenKt.guestEmptyAction3();
            }
            case 3: {
                return ComposableSingletons$GuestHomeScreenKt.guestEmptyAction4();
            }
            case 4: {
                return ComposableSingletons$GuestHomeScreenKt.guestEmptyAction5();
            }
            // Id 5 is the only entry from HomeScreenStateKt.
            case 5: {
                return HomeScreenStateKt.noOpCallback();
            }
            // Ids 6 and 7 come from the join-perks CTA singletons.
            case 6: {
                return ComposableSingletons$JoinPerksCTAKt.noOpJoinDismiss();
            }
            case 7: {
                return ComposableSingletons$JoinPerksCTAKt.noOpJoinAction();
            }
            case 8: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction1();
            }
            case 9: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction3();
            }
            case 10: {
                return MenuPagerScreenKt.previewEmptyAction6();
            }
            case 11: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction2();
            }
            case 12: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction5();
            }
            case 13: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction4();
            }
            case 14: {
                return MenuPagerScreenKt.loadingPreviewEmptyAction6();
            }
            case 15: {
                return MenuPagerScreenKt.previewEmptyAction1();
            }
            case 16: {
                return MenuPagerScreenKt.previewEmptyAction5();
            }
            case 17: {
                return MenuPagerScreenKt.previewEmptyAction4();
            }
            case 18: {
                return MenuPagerScreenKt.previewEmptyAction2();
            }
            case 19: {
                return MenuPagerScreenKt.previewEmptyAction3();
            }
            // Ids 20 to 24 call static methods on MenuPagerScreenState, also not in name order: 20
            // is createFourthNoOpAction and 21 is createNoOpAction.
            case 20: {
                return MenuPagerScreenState.createFourthNoOpAction();
            }
            case 21: {
                return MenuPagerScreenState.createNoOpAction();
            }
            case 22: {
                return MenuPagerScreenState.createSecondNoOpAction();
            }
            case 23: {
                return MenuPagerScreenState.createThirdNoOpAction();
            }
            case 24: {
                return MenuPagerScreenState.createFifthNoOpAction();
            }
            case 25: {
                return HandoffSummaryKt.previewNoOp();
            }
            // Id 25 is the only entry from HandoffSummaryKt; ids 26 onward come from the menu
            // categories state classes.
            case 26: {
                return MenuCategoriesScreenState.defaultUnit();
            }
            case 27: {
                return MenuCategoriesScreenStateKt.onCloseClick();
            }
            case 28: {
                return MenuCategoriesScreenStateKt.onRefresh();
            }
            // The default covers id 29 and every value outside 0 to 28, so an out-of-range id does
            // not throw.
            default: {
                return MenuCategoriesScreenStateKt.onSearchClick();
            }
        }
    }
}
