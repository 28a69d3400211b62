/*
 * Declares the app's Koin dependency graph as a single module. The viewModel entries register
 * factories tied to the Android ViewModel lifecycle, so each owner gets its own instance, and that
 * instance survives configuration changes. The single entries are built once, lazily on first
 * request, and every consumer shares that instance. Each get() resolves a constructor argument by
 * its declared type from this graph at creation time, so a missing binding fails only when the
 * object that needs it is first requested.
 */
package com.mobile.potbelly.di

import appconfig.AppConfigProvider
import appconfig.AppConfigProviderImpl
import buildconfig.BuildConfigProvider
import com.syladex.kmpignite.data.repository.IgniteLocalityRepositoryImpl
import com.mobile.potbelly.buildconfig.BuildConfigProviderImpl
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.domain.utils.network.NetworkMonitor
import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.ui.MainActivityViewModel
import com.mobile.potbelly.ui.Toaster
import com.mobile.potbelly.ui.authentication.AuthenticationViewModel
import com.mobile.potbelly.ui.authentication.CredentialsViewModel
import com.mobile.potbelly.ui.authentication.resetpassword.ResetPasswordConfirmationViewModel
import com.mobile.potbelly.ui.authentication.resetpassword.ResetPasswordViewModel
import com.mobile.potbelly.ui.authentication.signup.SignUpViewModel
import com.mobile.potbelly.ui.bag.loading.BuildingYourBagViewModel
import com.mobile.potbelly.ui.cart.CartViewModel
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.ui.checkout.CheckoutViewModel
import com.mobile.potbelly.ui.checkout.addcredit.AddCreditViewModel
import com.mobile.potbelly.ui.checkout.addgiftcard.AddGiftCardViewModel
import com.mobile.potbelly.ui.checkout.contactinfobottomsheet.ContactInfoViewModel
import com.mobile.potbelly.ui.checkout.guestorderplaced.GuestOrderAlreadyPlacedViewModel
import com.mobile.potbelly.ui.checkout.paymentoptions.PaymentOptionsViewModel
import com.mobile.potbelly.ui.customize.UpsellCartScreenViewModel
import com.mobile.potbelly.ui.debug.DebugHelperViewModel
import com.mobile.potbelly.ui.forceupdate.ForceUpdateViewModel
import com.mobile.potbelly.ui.hamburgersignin.HamburgerSignInViewModel
import com.mobile.potbelly.ui.home.HomeViewModel
import com.mobile.potbelly.ui.menu.MenuPagerViewModel
import com.mobile.potbelly.ui.menu.categories.MenuCategoriesViewModel
import com.mobile.potbelly.ui.menu.product.ProductCustomizationViewModel
import com.mobile.potbelly.ui.order.OrderViewModel
import com.mobile.potbelly.ui.order.details.OrderDetailsViewModel
import com.mobile.potbelly.ui.order.location.search.LocationSearchViewModel
import com.mobile.potbelly.ui.order.location.store.StoreDetailsViewModel
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipDelegate
import com.mobile.potbelly.ui.order.location.tooltip.LocationTooltipImpl
import com.mobile.potbelly.ui.order.orderexperience.ExperienceSurveyViewModel
import com.mobile.potbelly.ui.orderconfirmation.OrderConfirmationViewModel
import com.mobile.potbelly.ui.perk.PerksViewModel
import com.mobile.potbelly.ui.perk.rewards.PerksProductSelectionViewModel
import com.mobile.potbelly.ui.perk.rewards.product.options.RewardProductCustomizationViewModel
import com.mobile.potbelly.ui.profile.HamburgerProfileViewModel
import com.mobile.potbelly.ui.profile.history.CoinsHistoryViewModel
import com.mobile.potbelly.ui.profile.myaccount.MyAccountViewModel
import com.mobile.potbelly.ui.profile.orderhistory.OrderHistoryViewModel
import com.mobile.potbelly.ui.profile.orderhistory.receipt.ReceiptViewModel
import com.mobile.potbelly.ui.profile.payment.PaymentMethodViewModel
import com.mobile.potbelly.ui.rewardguidance.GuidedRewardsProductSelectionViewModel
import com.mobile.potbelly.ui.scan.ScanViewModel
import com.mobile.potbelly.ui.securityjailbreack.SecurityViewModel
import com.mobile.potbelly.ui.startup.StartupViewModel
import com.mobile.potbelly.utils.ToasterImpl
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlagManager
import com.mobile.potbelly.utils.analytics.utm.UtmParametersManager
import com.mobile.potbelly.utils.biometric.BiometricAuthManager
import com.mobile.potbelly.utils.biometric.BiometricCredentialVault
import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import com.mobile.potbelly.utils.biometric.BiometricsAuthImpl
import com.mobile.potbelly.utils.braze.BrazeContentCardManager
import com.mobile.potbelly.utils.device.DeviceUtilsImpl
import com.mobile.potbelly.utils.network.NetworkMonitorImpl
import com.mobile.potbelly.utils.url.OpenExternalBrowserInterfaceImpl
import app.service.api.LocationApi
import logging.LogcatLogger
import logging.Logger
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each definition is a lambda that runs at resolution time, so declaration order here doesn't
 * matter. A get() may rely on a binding declared further down.
 */
val appModule = module {
    viewModel { MainActivityViewModel() }

    //Authentication Screens
    viewModel { CredentialsViewModel(get()) }

    //All the main screens and sub screens
    viewModel { StartupViewModel() }
    viewModel { ForceUpdateViewModel() }
    viewModel { HomeViewModel() }
    // The get() takes its type from CartViewModel's constructor parameter. A binding of that type
    // must exist in the started graph, or creating this view model throws.
    viewModel { CartViewModel(get()) }

    //Profile Screens
    viewModel { HamburgerSignInViewModel() }
    viewModel { HamburgerProfileViewModel() }
    viewModel { MyAccountViewModel() }
    viewModel { OrderHistoryViewModel() }
    viewModel { BuildingYourBagViewModel(get()) }
    viewModel { AuthenticationViewModel(get()) }
    // Callers must supply two values through parametersOf. They bind by position, the first to
    // first and the second to second, and are passed after the injected dependency. Leaving them
    // out makes resolution fail.
    viewModel { (first: String, second: String) -> SignUpViewModel(get(), first, second) }
    viewModel { ScanViewModel() }
    viewModel { SecurityViewModel() }
    viewModel { ReceiptViewModel(get()) }
    viewModel { ResetPasswordViewModel() }
    viewModel { ResetPasswordConfirmationViewModel() }

    //Perks And menu Screen
    viewModel { PerksViewModel(get()) }
    viewModel { MenuCategoriesViewModel(get()) }
    viewModel { MenuPagerViewModel(get()) }

    viewModel { ProductCustomizationViewModel(get()) }
    viewModel { RewardProductCustomizationViewModel(get()) }
    viewModel { GuidedRewardsProductSelectionViewModel(get()) }
    //Order Screen
    viewModel { OrderViewModel(get()) }
    viewModel { OrderDetailsViewModel(get()) }

    viewModel { LocationSearchViewModel(get()) }
    viewModel { StoreDetailsViewModel(get()) }
    viewModel { PaymentMethodViewModel() }
    // This has the same two-parameter shape as SignUpViewModel. Both values are String, so
    // swapping their order at the call site would not be caught by the type system.
    viewModel { (first: String, second: String) -> ContactInfoViewModel(get(), first, second) }

    // Order Confirmation
    viewModel { OrderConfirmationViewModel(get()) }

    // Coin History
    viewModel { CoinsHistoryViewModel() }

    //Guest Order Placed
    viewModel { GuestOrderAlreadyPlacedViewModel() }


    //Checkout
    viewModel { CheckoutViewModel(get()) }
    viewModel { UpsellCartScreenViewModel(get()) }
    viewModel { PerksProductSelectionViewModel(get()) }

    viewModel { AddCreditViewModel() }
    viewModel { AddGiftCardViewModel(get()) }
    viewModel { PaymentOptionsViewModel(get()) }

    //Experience Survey
    viewModel { ExperienceSurveyViewModel(get()) }
    viewModel { DebugHelperViewModel() }

    // This is declared with single rather than viewModel. Every screen that injects it receives
    // the same instance, and that instance lives as long as the Koin container instead of being
    // cleared with any screen's ViewModelStore.
    single { SharedBasketViewModel() }
    single { UtmParametersManager() }

    // Binding under the interface type means only requests for BuildConfigProvider find this
    // instance, and asking for BuildConfigProviderImpl directly would not resolve. The same holds
    // for each single<T> below.
    single<BuildConfigProvider> { BuildConfigProviderImpl() }
    single<AppConfigProvider> { AppConfigProviderImpl() }
    // Any request for Logger resolves to this LogcatLogger instance.
    single<Logger> { LogcatLogger() }
    single<OpenExternalBrowserInterface> { OpenExternalBrowserInterfaceImpl() }
    single<Toaster> { ToasterImpl() }
    single<DispatcherProvider> { DefaultDispatcherProvider() }
    single<DeviceUtils> { DeviceUtilsImpl() }
    // The get() resolves NetworkMonitorImpl's constructor argument from this graph when the
    // monitor is first requested, so that dependency is created before the monitor.
    single<NetworkMonitor> { NetworkMonitorImpl(get()) }
    // Requests for LocationApi are served by IgniteLocalityRepositoryImpl from an outside package.
    // Changing the location source therefore only touches this binding.
    single<LocationApi> { IgniteLocalityRepositoryImpl() }
    single<LocationTooltipDelegate> { LocationTooltipImpl() }
    // This single has no type argument, so consumers must inject the concrete class itself, not an
    // interface.
    single { AmplitudeFeatureFlagManager() }
    single { BrazeContentCardManager() }
    // androidContext() is evaluated lazily, on the first request for this manager, not when the module
    // is loaded.
    single { BiometricAuthManager(androidContext()) }
    // The vault is a separate singleton from the manager above, and its own androidContext() call also
    // runs only on its first request.
    single { BiometricCredentialVault(androidContext()) }
    // This is bound only to the delegate interface. Unlike the two biometric singletons above, it
    // takes no context and no injected arguments.
    single<BiometricsAuthDelegate> { BiometricsAuthImpl() }
}
