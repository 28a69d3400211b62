/*
 * Holds the order setup choices (hand-off type, delivery address, and either ASAP or a chosen
 * time) and turns them into a bag on the server. createBasket chains up to four API calls, and
 * each call uses the id from the previous reply. Progress and outcome go out through loading and
 * the one-shot timeSelectState: Loading first, then either Basket or Error. The screen must set
 * restaurant and the choice fields before calling createBasket.
 */
package com.mobile.potbelly.features.ordersetup.timeselect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.Event
import com.mobile.potbelly.common.SharedPreferencesManager
import com.mobile.potbelly.common.UserSession
import com.mobile.potbelly.common.api.ApiService
import com.mobile.potbelly.data.network.model.basket.CreateBasketRequest
import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.mobile.potbelly.data.network.model.basket.HandOffModeRequest
import com.mobile.potbelly.data.network.model.basket.TimeWantedRequest
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.mobile.potbelly.data.network.model.ordersetup.CalendarRange
import com.mobile.potbelly.data.network.model.ordersetup.Restaurant
import com.mobile.potbelly.features.ordersetup.DeliveryAddressModel
import java.time.LocalDateTime
import javax.inject.Inject

/**
 * The time step of order setup: the restaurant's open dates and the times on the chosen date, then
 * a new bag at the restaurant with the hand-off, the time (as soon as possible or the chosen one)
 * and, for delivery, the address.
 */
class OrderTimeSelectViewModel @Inject constructor(
    private val apiService: ApiService,
    private val sharedPreferencesManager: SharedPreferencesManager,
    val session: UserSession
) : ViewModel() {

    /**
     * The outcomes that createBasket emits, each wrapped in an Event so that it is handled once.
     */
    sealed class State {
        object Loading : State()
        /**
         * isAsap is copied from the view model when the chain finishes.
         */
        class Basket(val basket: com.mobile.potbelly.data.network.model.basket.Basket, val isAsap: Boolean) : State()
        class Error(val message: String?) : State()
    }

    val timeSelectState = MutableLiveData<Event<State>>()
    val restaurant = MutableLiveData<Restaurant?>()
    val loading = MutableLiveData<Boolean>()
    val dates = MutableLiveData<List<CalendarRange>>()
    val times = MutableLiveData<List<LocalDateTime>>()

    /**
     * The fields from here to selectedTime are read by createBasket when it runs, so they must be
     * set before the call.
     */
    var menuType: CalendarType = CalendarType.IN_SHOP
    var deliveryAddress: DeliveryAddressModel? = null
    var isCatering: Boolean = false
    var isAsap: Boolean = true
    var selectedDate: LocalDateTime? = null
    var selectedTime: LocalDateTime? = null

    /**
     * Returns at once, emitting nothing, when no restaurant is set. Otherwise each API call
     * replaces basket with the server's reply. Any exception ends the chain, and its message
     * becomes State.Error.
     */
    suspend fun createBasket() {
        val restaurant = restaurant.value ?: return
        loading.value = true
        timeSelectState.value = Event(State.Loading)
        val result = runCatching {
            var basket = apiService.createBasket(
                CreateBasketRequest(restaurant.id, sharedPreferencesManager.getOloToken())
            )
            // The hand-off name comes from handOffMode, based on menuType.
            basket = apiService.setHandOffMode(basket.id, HandOffModeRequest(handOffMode()))
            val time = selectedTime
            // A chosen time is ignored while isAsap is true; when isAsap is false but no time is
            // selected, the wanted time is also cleared.
            basket = if (isAsap || time == null) {
                apiService.deleteTimeWanted(basket.id)
            } else {
                // Sends the time as separate fields, so seconds are dropped: 12:30:45 sends hour
                // 12 and minute 30.
                apiService.setTimeWanted(
                    basket.id,
                    TimeWantedRequest(time.year, time.monthValue, time.dayOfMonth, time.hour, time.minute)
                )
            }
            // Runs only for delivery with an address set. A missing addressId is sent as 0. Street
            // and suite are joined with a space, skipping blank parts, so "1 Main St" and "" give
            // "1 Main St". Blank instructions are sent as null.
            deliveryAddress?.takeIf { menuType == CalendarType.DELIVERY }?.let { address ->
                basket = apiService.setDispatchAddress(
                    basket.id,
                    DispatchAddress(
                        id = address.addressId ?: 0,
                        streetAddress = listOf(address.streetAddress, address.suite).filter { it.isNotBlank() }.joinToString(" "),
                        city = address.city,
                        zipcode = address.zipCode,
                        deliveryInstructions = address.instructions.ifBlank { null }
                    )
                )
            }
            basket
        }
        // loading is cleared before the final state on both success and failure.
        loading.value = false
        timeSelectState.value = Event(
            result.fold({ State.Basket(it, isAsap) }, { State.Error(it.message) })
        )
    }

    /**
     * Maps menuType to the hand-off name sent to the server; every other type, IN_SHOP included,
     * becomes "pickup".
     */
    private fun handOffMode(): String = when (menuType) {
        CalendarType.DELIVERY -> "dispatch"
        CalendarType.CURBSIDE -> "curbside"
        CalendarType.DRIVE_THRU -> "drivethru"
        else -> "pickup"
    }
}
