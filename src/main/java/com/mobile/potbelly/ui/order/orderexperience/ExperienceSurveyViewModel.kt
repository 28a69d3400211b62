/*
 * Backs a post-order experience screen. It reads an order id, a partner order id and a catering
 * flag from saved navigation arguments, loads the order and then its restaurant, and exposes them
 * as read-only StateFlows along with a formatted ready time. A tracked-orders flow from the
 * delegate is watched for the matching tracked order, whose numeric id is used first when a star
 * rating and comment are sent as feedback. A compare-and-set flag lets only one submission run at
 * a time, and the outcome lands in isSubmitted and submitError. One-shot events carry survey and
 * receipt requests to the UI, while phone and map taps go to DeviceUtils.
 */
package com.mobile.potbelly.ui.order.orderexperience

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.service.api.OrderStatusApi
import app.service.api.RestaurantApi
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import com.mobile.potbelly.R
import com.mobile.potbelly.compose.order.location.models.RestaurantUIModel
import com.mobile.potbelly.compose.order.tracking.TrackOrder
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.isToday
import com.mobile.potbelly.compose.utils.extensions.toStringTimeAMPMFormat
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.Receipt
import com.mobile.potbelly.ui.order.location.store.toDetailsUIModel
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.utils.extensions.getOrDefault
import app.time.DateTimeUtils
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import app.order.Order2
import org.koin.core.component.inject
import java.util.regex.Pattern

class ExperienceSurveyViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(), OrderTrackingDelegate by OrderTrackingImpl() {
    private val _order = MutableStateFlow<Order2?>(null)
    private val _isAuthenticated = MutableStateFlow(false)
    private val _showLoading = MutableStateFlow(false)
    private val _restaurant = MutableStateFlow<RestaurantUIModel?>(null)
    private val _isFavoriteLocation = MutableStateFlow(false)
    private val _orderTimeMode = MutableStateFlow<OrderTimePreference?>(OrderTimePreference.ASAP)
    private val _estimatedTimeStr = MutableStateFlow("")
    /**
     * Defaults to an empty string when the argument is absent; the init collector skips blank
     * values and the literal text "null".
     */
    private val orderId = MutableStateFlow(savedStateHandle.getOrDefault("orderId", ""))
    private val flyBuyOrderId = MutableStateFlow(savedStateHandle.getOrDefault("flyBuyOrderId", ""))
    private val isCatering = MutableStateFlow(savedStateHandle.getOrDefault("isCatering", false))
    private val orderRepo: OrderStatusApi by inject()
    private val restaurantRepo: RestaurantApi by inject()
    private val deviceUtils: DeviceUtils by inject()
    val order = _order.asStateFlow()
    val isAuthenticated = _isAuthenticated.asStateFlow()
    val showLoading = _showLoading.asStateFlow()
    val restaurant = _restaurant.asStateFlow()
    val isFavoriteLocation = _isFavoriteLocation.asStateFlow()
    val orderTimeMode = _orderTimeMode.asStateFlow()
    val estimatedTimeStr = _estimatedTimeStr.asStateFlow()
    /**
     * One-shot events are read by the UI through their getters and fired with tryEmit.
     */
    private val onFullSurveyTapped = event<String>()
    fun getOnFullSurveyTapped() = onFullSurveyTapped

    private val viewReceipt = event<Receipt>()
    fun getViewReceipt() = viewReceipt

    /**
     * Starts as an empty list until getAllOrders emits; WhileSubscribed(2) keeps the upstream
     * alive for 2 ms after the last collector stops.
     */
    private val ordersToTrack = getAllOrders()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), listOf())

    /**
     * Set by the init collector or by trackFlybuyInformation; submitFeedback reads its orderId
     * before falling back to flyBuyOrderId.
     */
    private val flybuyOrder = MutableStateFlow<TrackOrder?>(null)

    /**
     * Claimed in onSubmitFeedback and released by every path in sendFeedback, so a second tap
     * cannot start a parallel request.
     */
    private val isFeedbackSubmitting = MutableStateFlow(false)

    private val _selectedStars = MutableStateFlow(0)
    private val _comment = MutableStateFlow("")
    private val _isSubmitted = MutableStateFlow(false)
    private val _submitError = MutableStateFlow(false)

    val selectedStars = _selectedStars.asStateFlow()
    val comment = _comment.asStateFlow()
    val isSubmitted = _isSubmitted.asStateFlow()
    val submitError = _submitError.asStateFlow()

    init {
        isCatering.value = savedStateHandle.getOrDefault("isCatering", false)
        launchIO {
            _isAuthenticated.value = userRepo.isLoggedIn()
        }
        launchIO {
            // orderId is never reassigned in this class, so this block acts only on the value
            // restored from saved state.
            orderId.collect { id ->
                if (id.isNotBlank() && id != "null") {
                    // 17-digit identifiers are not looked up as orders
                    val blePattern = Pattern.compile("\\d{17}")
                    // matches() tests the whole string, so "12345" is fetched, while an id of
                    // exactly 17 digits is only logged and never loaded.
                    if (!blePattern.matcher(id).matches()) {
                        log.d {
                            "Invalid PartnerIdentifier: $id is not 17 digits"
                        }
                        fetchOrderById(id, isCatering.value)
                    } else {
                        log.d {
                            "Invalid PartnerIdentifier: $id isBroadband Device"
                        }
                    }
                }
            }
        }
        // Re-runs on every list emission and matches by partnerIdentifier against orderId or by
        // numeric id against flyBuyOrderId; find returns null when nothing matches, which clears
        // any earlier match.
        launchMain {
            ordersToTrack.collect {
                flybuyOrder.value =
                    it.find { order ->
                        order.partnerIdentifier == orderId.value || order.orderId.toString() == flyBuyOrderId.value
                    }
            }
        }
    }

    private suspend fun fetchOrderById(
        orderId: String,
        isCatering: Boolean,
    ) {
        showLoading.wrapIndicator {
            val result =
                orderRepo.checkStatusByOrderId(
                    orderId = orderId,
                    isCatering = isCatering,
                )
            result.onSuccess { order ->
                _order.value = order
                log.d { "Fetched order: $order, time mode: ${order.timeMode}" }
                // A null time mode falls back to ASAP, the same value the flow starts with.
                _orderTimeMode.value = order.timeMode ?: OrderTimePreference.ASAP
                // The restaurant is loaded only after the order succeeds, and the order's vendorId
                // is used as the restaurant id.
                getRestaurantInformation(
                    order.vendorId,
                    order.catering,
                    order.timeMode,
                    order.readyTime,
                    DeliveryMode.fromValue(order.deliveryMode),
                )
                // A second listener keyed by oloId starts only when the init collector has not
                // already found a tracked order.
                if (flybuyOrder.value == null) {
                    trackFlybuyInformation(order.oloId)
                }
            }.onOfflineRetry("ExperienceSurveyFetchOrderById") {
                launchIO {
                    fetchOrderById(
                        orderId = orderId,
                        isCatering = isCatering,
                    )
                }
            }
                .onFailureLogged("ORDER", R.string.order_fetch_error, action = { error ->
                    log.e { "Failed to fetch order: ${error.message}" }
                })
        }
    }

    private suspend fun getRestaurantInformation(
        restaurantId: RestaurantId,
        catering: Boolean,
        timeMode: OrderTimePreference?,
        readyTime: String,
        deliveryMode: DeliveryMode?
    ) {
        showLoading.wrapIndicator {
            log.d { "Fetching restaurant, authenticated: ${isAuthenticated.value}, restaurant: $restaurantId" }
            // The decimal id is passed to the repository as an unsigned long through longValue.
            restaurantRepo.restaurantByRestaurantId(restaurantId.longValue().toULong(), catering)
                .onSuccess {
                    _restaurant.value = it.toDetailsUIModel()
                    // The time string needs the restaurant's utcOffset, so it is only filled in
                    // after this lookup succeeds.
                    _estimatedTimeStr.value =
                        getCompactTimeModeString(timeMode, readyTime, it.utcOffset)
                }.onFailureLogged("ORDER", R.string.order_confirmation_restaurant_fetch_error, true)
                .onOfflineRetry("ExperienceSurveyRestaurant") {
                    launchIO {
                        getRestaurantInformation(restaurantId, catering, timeMode, readyTime, deliveryMode)
                    }
                }
        }
    }

    /**
     * Returns an empty string for a null mode or a blank time. A time on today reads "Today at "
     * plus the AM/PM time; otherwise enum names are title-cased, so a Monday in MARCH, day 4,
     * gives "Monday March 4 at " plus the time.
     */
    private fun getCompactTimeModeString(
        timeMode: OrderTimePreference?,
        estimatedTime: String = "",
        utcOffset : Float
    ): String {
        if (timeMode == null) return ""
        if (estimatedTime.isBlank()) return ""

        // The parsed wanted time is turned into a zoned value using the restaurant offset as an
        // Int, then taken back to a local date-time for display.
        val estimatedDateTime = DateTimeUtils.toZonedDateTime(convertTimeWantedToLocalDateTime(estimatedTime), utcOffset.toInt())
            .toLocalDateTime()
        val newEstimatedDateTime =
            estimatedDateTime ?: convertTimeWantedToLocalDateTime(estimatedTime)

        return if (newEstimatedDateTime.isToday()) {
            "Today".plus(" at ").plus(newEstimatedDateTime.toStringTimeAMPMFormat())
        } else {
            val day = newEstimatedDateTime.dayOfWeek.name.lowercase()
                .replaceFirstChar { it.uppercase() }
            val month = newEstimatedDateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }
            "$day $month ${newEstimatedDateTime.dayOfMonth} at ${newEstimatedDateTime.toStringTimeAMPMFormat()}"
        }
    }

    fun onStarSelected(stars: Int) {
        _selectedStars.value = stars
    }

    fun onCommentChanged(newComment: String) {
        _comment.value = newComment
    }

    /**
     * At least one star is required, and compareAndSet(false, true) claims the flag atomically, so
     * taps while a request is running are dropped.
     */
    fun onSubmitFeedback() {
        if (selectedStars.value <= 0 || !isFeedbackSubmitting.compareAndSet(false, true)) return
        launchIO {
            submitFeedback(selectedStars.value, comment.value)
        }
    }

    /**
     * Parsing flyBuyOrderId gives null for empty or non-numeric text, which sendFeedback treats as
     * a completed submission.
     */
    private fun submitFeedback(
        stars: Int,
        comment: String
    ) {
        isFeedbackSubmitting.value = true
        _submitError.value = false
        val trackedOrder = flybuyOrder.value
        if (trackedOrder != null) {
            sendFeedback(trackedOrder.orderId, stars, comment)
        } else {
            sendFeedback(flyBuyOrderId.value.toIntOrNull(), stars, comment)
        }
    }

    private fun sendFeedback(
        orderId: Int?,
        stars: Int,
        comment: String,
    ) {
        // With no id to send to, the screen is marked as submitted without a network call, and the
        // flag is released.
        if (orderId == null) {
            _isSubmitted.value = true
            isFeedbackSubmitting.value = false
            _submitError.value = false
            return
        }
        // Both callbacks release the submit flag, so the user can retry after an error; an error
        // also clears isSubmitted.
        orderFeedback(
            orderId = orderId,
            rating = stars,
            comments = comment,
            onSuccess = {
                _isSubmitted.value = true
                isFeedbackSubmitting.value = false
                _submitError.value = false
            },
            onError = {
                _submitError.value = true
                _isSubmitted.value = false
                isFeedbackSubmitting.value = false
            },
        )
    }

    fun onFullSurveyTapped() {
        tryEmit(onFullSurveyTapped, "https://us-restaurant.momos.io/forms/YOUR_FORM_ID?id=YOUR_SURVEY_ID")
    }

    fun onClickViewReceipt() {
        // Receipts are only requested once an order with a non-blank id has loaded.
        val order = order.value ?: return
        if (order.id.isBlank()) return
        tryEmit(viewReceipt, Receipt(order.id, isCatering = order.catering))
    }

    /**
     * Lets the UI hide or show the error state after it has been displayed.
     */
    fun updateSubmitError(show: Boolean) {
        _submitError.value = show
    }

    /**
     * Unlike the init collector, this one matches the given id against partnerIdentifier and only
     * writes on a match, so it never clears a tracked order that was already found.
     */
    private fun trackFlybuyInformation(orderId: String) {
        launchMain {
            ordersToTrack.collect {
                log.d { "Listening to changes for ${it.size} orders" }
                val maybeOrder = it.find { order -> order.partnerIdentifier == orderId }
                if (maybeOrder != null) {
                    flybuyOrder.value = maybeOrder
                    if (flybuyOrder.value != null) {
                        log.d { "ORDER_FEEDBACK Flybuy Order tracking: ${flybuyOrder.value}" }
                    }
                }
            }
        }
    }

    fun onClickVendorPhoneNumber() {
        // Dialing is skipped when no restaurant has loaded or its phone number is blank.
        restaurant.value?.phoneNumber?.let {
            if (it.isNotBlank()) {
                deviceUtils.dialPhoneNumber(it)
            }
        }
    }

    fun onClickViewMap() {
        restaurant.value?.let {
            // A latitude or longitude of exactly 0.0 is treated as missing, and a map opens only
            // when both coordinates are non-zero and the address is non-blank.
            if (it.latitude != 0.0) {
                if (it.longitude != 0.0) {
                    if (it.fullAddress.isNotBlank()) {
                        deviceUtils.showGoogleMap(it.latitude.toString(), it.longitude.toString(), it.fullAddress)
                    }
                }
            }
        }
    }
}
