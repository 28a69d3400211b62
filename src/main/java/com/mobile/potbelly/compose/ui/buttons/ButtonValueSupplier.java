/*
 * Returns default no-argument results through a static helper picked by id. One dw.a_2 class thus
 * acts as many preview or fallback callbacks for filled, primary and secondary buttons, the
 * dropdown, app navigation, sign-up, guest order, debug, order details, the experience survey and
 * biometrics. invoke takes no input and reads only the final id, returning the helper's result
 * unchanged.
 */
package com.mobile.potbelly.compose.ui.buttons;

import com.mobile.potbelly.ui.app.PotbellyAppKt;
import com.mobile.potbelly.ui.authentication.signup.SignUpStateConverterKt;
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedScreenKt;
import com.mobile.potbelly.ui.debug.DebugHelperScreenKt;
import com.mobile.potbelly.ui.order.details.OrderDetailsViewModel;
import com.mobile.potbelly.ui.order.orderexperience.ExperienceSurveyStateConverterKt;
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate;

// No-argument lambda whose body is selected by id.
public final class ButtonValueSupplier implements dw.a_2 {
    /**
     * Ids 0 to 6 reach filled-button previews, 7 to 12 primary-button previews, 13 to 18
     * secondary-button previews, and 19 onward other screens. Any id not in 0 to 28 reaches the
     * default, noOpSignIn.
     */
    public final int id;

    /**
     * No range check is made, so an id outside 0 to 28 is accepted and quietly maps to the default
     * branch instead of failing.
     */
    public ButtonValueSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // None of the helpers takes an argument, so which one runs depends only on id.
        switch (id) {
            case 0:
                return ComposableSingletons$PotbellyFilledButtonKt.onDefaultPreviewClick();
            case 1:
                return ComposableSingletons$PotbellyFilledButtonKt.onDisabledPreviewClick();
            case 2:
                return ComposableSingletons$PotbellyFilledButtonKt.onLoadingPreviewClick();
            case 3:
                return ComposableSingletons$PotbellyFilledButtonKt.onIconPreviewClick();
            case 4:
                return ComposableSingletons$PotbellyFilledButtonKt.onSmallPreviewClick();
            case 5:
                return ComposableSingletons$PotbellyFilledButtonKt.onLargePreviewClick();
            case 6:
                return ComposableSingletons$PotbellyFilledButtonKt.onWidePreviewClick();
            case 7:
                return ComposableSingletons$PrimaryButtonKt.onDefaultPreviewClick();
            case 8:
                return ComposableSingletons$PrimaryButtonKt.onDisabledPreviewClick();
            case 9:
                return ComposableSingletons$PrimaryButtonKt.onLoadingPreviewClick();
            case 10:
                return ComposableSingletons$PrimaryButtonKt.onSmallPreviewClick();
            case 11:
                return ComposableSingletons$PrimaryButtonKt.onThinPreviewClick();
            case 12:
                return ComposableSingletons$PrimaryButtonKt.onTwoStatesPreviewClick();
            case 13:
                return ComposableSingletons$SecondaryButtonKt.onDefaultPreviewClick();
            case 14:
                return ComposableSingletons$SecondaryButtonKt.onDisabledPreviewClick();
            case 15:
                return ComposableSingletons$SecondaryButtonKt.onLoadingPreviewClick();
            case 16:
                return ComposableSingletons$SecondaryButtonKt.onSmallPreviewClick();
            case 17:
                return ComposableSingletons$SecondaryButtonKt.onIconPreviewClick();
            case 18:
                return ComposableSingletons$SecondaryButtonKt.onWidePreviewClick();
            case 19:
                return DropdownButtonWithImageKt.onDropdownClickDefault();
            case 20:
                return PotbellyAppKt.onNavigateDefault();
            case 21:
                return SignUpStateConverterKt.onSignUpActionDefault();
            case 22:
                return GuestOrderAlreadyPlacedScreenKt.onGuestOrderPreviewClick();
            case 23:
                return GuestOrderAlreadyPlacedScreenKt.onGuestOrderPreviewDismiss();
            case 24:
                return DebugHelperScreenKt.unitPreviewCallback();
            case 25:
                return DebugHelperScreenKt.unitPreviewDismissCallback();
            case 26:
                return OrderDetailsViewModel.defaultOrderCallback();
            case 27:
                return ExperienceSurveyStateConverterKt.onSurveyActionDefault();
            case 28:
                // Id 28 and the default are the only branches that call into
                // BiometricsAuthDelegate.DefaultImpls, for authentication and sign-in
                // respectively.
                return BiometricsAuthDelegate.DefaultImpls.noOpAuthentication();
            default:
                return BiometricsAuthDelegate.DefaultImpls.noOpSignIn();
        }
    }
}
