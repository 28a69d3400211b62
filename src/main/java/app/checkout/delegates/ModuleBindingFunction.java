/*
 * Maps an integer index to a call that takes two arguments. Most indices build a view model
 * through AppModuleKt from an r10 a_2 and an n10 a_2. Three indices build checkout previews from
 * an n and an Integer, and one calls c on a j2_2. Because the class implements kotlin Function2,
 * it can be passed wherever such a function is expected, and invoke casts both arguments to
 * whatever the chosen case needs.
 */
package app.checkout.delegates;

import com.mobile.potbelly.compose.checkout.ComposableSingletons$CheckoutScreenKt;
import com.mobile.potbelly.di.AppModuleKt;

import kotlin.jvm.functions.Function2;

import l0.j2_2;

import r10.a_2;

import f4.c_2;

import s1.n;

public final class ModuleBindingFunction implements Function2 {

    /**
     * Every index from 0 to 28 has its own case. Any other value, such as 29 or -1, reaches
     * provideExperienceSurveyViewModel.
     */
    public final int index;

    public ModuleBindingFunction(final int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        // The cases are listed out of numeric order, so find an index by its label rather than its
        // position. Java matches a switch by value, so this order has no effect on the result.
        switch (this.index) {
            case 4:
                // Both arguments are cast before the call. Values of other types throw
                // ClassCastException here, before AppModuleKt runs.
                return AppModuleKt.provideMainActivityViewModel((a_2) arg1, (n10.a_2) arg2);
            case 9:
                return AppModuleKt.provideRewardProductCustomizationViewModel((a_2) arg1, (n10.a_2) arg2);
            case 11:
                return AppModuleKt.provideOrderViewModel((a_2) arg1, (n10.a_2) arg2);
            case 6:
                return AppModuleKt.provideCredentialsViewModel((a_2) arg1, (n10.a_2) arg2);
            case 7:
                return AppModuleKt.provideMenuPagerViewModel((a_2) arg1, (n10.a_2) arg2);
            case 5:
                return AppModuleKt.provideMenuCategoriesViewModel((a_2) arg1, (n10.a_2) arg2);
            case 19:
                return AppModuleKt.provideOrderConfirmationViewModel((a_2) arg1, (n10.a_2) arg2);
            case 18:
                return AppModuleKt.provideStartupViewModel((a_2) arg1, (n10.a_2) arg2);
            case 27:
                return AppModuleKt.provideAddGiftCardViewModel((a_2) arg1, (n10.a_2) arg2);
            case 23:
                return AppModuleKt.provideUpsellCartScreenViewModel((a_2) arg1, (n10.a_2) arg2);
            case 24:
                return AppModuleKt.providePerksProductSelectionViewModel((a_2) arg1, (n10.a_2) arg2);
            case 25:
                return AppModuleKt.provideAddCreditViewModel((a_2) arg1, (n10.a_2) arg2);
            case 14:
                return AppModuleKt.provideStoreDetailsViewModel((a_2) arg1, (n10.a_2) arg2);
            case 22:
                return AppModuleKt.provideCheckoutViewModel((a_2) arg1, (n10.a_2) arg2);
            case 21:
                return AppModuleKt.provideGuestOrderAlreadyPlacedViewModel((a_2) arg1, (n10.a_2) arg2);
            case 26:
                return AppModuleKt.provideAuthenticationViewModel((a_2) arg1, (n10.a_2) arg2);
            case 16:
                return AppModuleKt.providePaymentMethodViewModel((a_2) arg1, (n10.a_2) arg2);
            case 12:
                return AppModuleKt.provideOrderDetailsViewModel((a_2) arg1, (n10.a_2) arg2);
            case 1:
                // Indices 0, 1 and 2 differ from the view-model cases: they expect an n first and
                // an Integer second, so a caller using these indices must pass arguments of those
                // types.
                return ComposableSingletons$CheckoutScreenKt.getCheckoutPreview1231820553((n) arg1, (Integer) arg2);
            case 20:
                return AppModuleKt.provideCoinHistoryViewModel((a_2) arg1, (n10.a_2) arg2);
            case 8:
                return AppModuleKt.provideProductCustomizationViewModel((a_2) arg1, (n10.a_2) arg2);
            case 28:
                return AppModuleKt.providePaymentOptionsViewModel((a_2) arg1, (n10.a_2) arg2);
            case 0:
                return ComposableSingletons$CheckoutScreenKt.getCheckoutPreview1224978053((n) arg1, (Integer) arg2);
            case 2:
                return ComposableSingletons$CheckoutScreenKt.getCheckoutPreview1195103177((n) arg1, (Integer) arg2);
            case 15:
                return AppModuleKt.provideScopedDefinition((a_2) arg1, (n10.a_2) arg2);
            case 10:
                return AppModuleKt.provideGuidedRewardsProductSelectionViewModel((a_2) arg1, (n10.a_2) arg2);
            case 13:
                return AppModuleKt.provideLocationSearchViewModel((a_2) arg1, (n10.a_2) arg2);
            case 3:
                // Index 3 calls c on the first argument itself, with the second argument as its
                // parameter, and returns that call's result.
                return ((j2_2) arg1).c((c_2) arg2);
            case 17:
                return AppModuleKt.provideContactInfoViewModel((a_2) arg1, (n10.a_2) arg2);
            default:
                // Builds the experience survey view model for every unlisted index, so a typo in
                // an index silently yields this view model rather than an error.
                return AppModuleKt.provideExperienceSurveyViewModel((a_2) arg1, (n10.a_2) arg2);
        }
    }
}
