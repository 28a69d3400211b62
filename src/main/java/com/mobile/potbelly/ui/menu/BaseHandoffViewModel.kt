/*
 * Turns the shared basket's cart and restaurant into display state for a handoff summary: a mode
 * label, a time label and a delivery address, plus the restaurant name and address. A collector
 * started in init watches sharedCart and skips emissions whose handoff fields are unchanged. It
 * builds labels through getHandoffModeString and getTimeModeString and writes the result to
 * _handoffMode on the main thread. The restaurant name and address are derived flows that stay
 * active while observed and for five seconds after the last observer leaves. onChangeClicked fires
 * an event for the screen and logs an analytics event.
 */
package com.mobile.potbelly.ui.menu

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.billing.OrderTimePreference
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryUIModel
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.toStringDate
import com.mobile.potbelly.compose.utils.extensions.toStringTimeAMPMFormat
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

open class BaseHandoffViewModel : BaseViewModel() {
    val onChangeClicked = event<Unit>()

    /**
     * Holds three empty strings until the first non-null cart is processed; only the init
     * collector writes to it.
     */
    private val _handoffMode = MutableStateFlow(
        HandoffSummaryUIModel(
            "",
            "",
            ""
        )
    )
    val handoffMode: StateFlow<HandoffSummaryUIModel> = _handoffMode
    /**
     * A null restaurant maps to an empty string; the 5000 ms WhileSubscribed window keeps the
     * upstream alive across short gaps between subscribers, such as a configuration change.
     */
    val handoffRestaurantAddress = sharedBasketViewModel.restaurant.map { it?.getFullAddress() ?: "" }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    val handoffRestaurantName = sharedBasketViewModel.restaurant.map { it?.name ?: "" }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * Holds whatever sharedBasketViewModel.restaurantId returned when this view model was built.
     */
    internal var restaurantId = sharedBasketViewModel.restaurantId

    init {
        launchIO {
            sharedBasketViewModel.sharedCart
                // only re-emit when the handoff details of the cart change
                .distinctUntilChanged { previous, current ->
                    previous?.deliveryMode == current?.deliveryMode &&
                        previous?.hasCateringMenu == current?.hasCateringMenu &&
                        previous?.timeMode == current?.timeMode &&
                        previous?.timeWanted == current?.timeWanted &&
                        previous?.deliveryAddress?.formatAddress() == current?.deliveryAddress?.formatAddress()
                }.flowOn(dispatcherProvider.io).catch { ex ->
                    if (ex !is CancellationException) {
                        log::class.java.let {  }
                    }
                }.collect {
                    // A null cart leaves the previous summary on screen.
                    if (it != null) {
                        try {
                            val mode = getHandoffModeString(it.deliveryMode, it.hasCateringMenu)
                            // A missing time mode falls back to ASAP and a missing timeWanted to
                            // an empty string.
                            val time = getTimeModeString(
                                it.timeMode
                                    ?: OrderTimePreference.ASAP, it.timeWanted ?: ""
                            )
                            // The address is shown only for DISPATCH; a pickup cart that still
                            // stores a delivery address yields an empty string.
                            val handoffAddress =
                                if (it.deliveryMode == DeliveryMode.DISPATCH) it.deliveryAddress?.formatAddress()
                                    ?: "" else ""
                            // Collection runs on the IO dispatcher, so the state write is posted
                            // to the main thread.
                            runOnMain {
                                _handoffMode.value = HandoffSummaryUIModel(
                                    mode, time, handoffAddress
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
        }
    }

    fun getHandoffModeString(
        selectedDeliveryMode: DeliveryMode?, isCatering: Boolean = false
    ): String {
        // DRIVE_THRU ignores isCatering; DISPATCH with isCatering true gives "Catering Delivery".
        // A null mode, like any mode other than DRIVE_THRU and DISPATCH, falls to the pickup
        // labels.
        return when (selectedDeliveryMode) {
            DeliveryMode.DRIVE_THRU -> {
                getStringSafe(baseContext, R.string.drive_thru, "Drive Thru")
            }

            DeliveryMode.DISPATCH -> {
                if (isCatering) {
                    getStringSafe(baseContext, R.string.order_catering_delivery, "Catering Delivery")
                } else {
                    getStringSafe(baseContext, R.string.delivery, "Delivery")
                }
            }

            else -> {
                if (isCatering) {
                    getStringSafe(
                        baseContext,
                        R.string.catering_pickup_header,
                        "Catering Pickup"
                    )
                } else {
                    getStringSafe(baseContext, R.string.in_shop, "In Shop")
                }
            }
        }
    }

    /**
     * Catches Throwable, so a missing resource or unusable context gives the English fallback
     * instead of crashing.
     */
    private fun getStringSafe(context: Context, resId: Int, default: String): String {
        return try {
            context.getString(resId)
        } catch (e: Throwable) {
            default
        }
    }

    fun getTimeModeString(
        timeMode: OrderTimePreference,
        timeWanted: String = "",
    ): String {
        return when (timeMode) {
            // If parsing timeWanted or formatting the date or time throws, the literal "ADVANCE"
            // is returned.
            OrderTimePreference.ADVANCE -> {
                try {
                    val time = convertTimeWantedToLocalDateTime(timeWanted)
                    baseContext.getString(
                        R.string.advance,
                        time.toStringDate(),
                        time.toStringTimeAMPMFormat()
                    )
                } catch (e: Exception) {
                    "ADVANCE"
                }
            }

            else -> {
                // Locale.ROOT keeps the uppercased label independent of the device locale, for
                // example the Turkish dotted i.
                getStringSafe(baseContext, R.string.asap, "ASAP").uppercase(java.util.Locale.ROOT)
            }
        }
    }

    fun getCartProducts(): List<CartProduct> {
        // Both a null cart and a null product list give an empty list.
        return sharedBasketViewModel.sharedCart.value?.products.orEmpty()
    }

    /**
     * The screen event is emitted before analytics runs; the analytics call reads the current cart
     * and restaurant snapshots, either of which may be null.
     */
    fun onChangeClicked() {
        tryEmit(onChangeClicked, Unit)
        PotbellyAnalytics.logChangeOrderDetailsEvent(
            cart = sharedBasketViewModel.sharedCart.value, restaurant =
                sharedBasketViewModel.restaurant.value, destination = "/order_details", destinationText = "Change"
        )
    }

    /**
     * Widens the inherited protected onCleared to public, so code outside the class can call it.
     */
    public override fun onCleared() {
        super.onCleared()
        log::class.java.let {  }
    }
}
