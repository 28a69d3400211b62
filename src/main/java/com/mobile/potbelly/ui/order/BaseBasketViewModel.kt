/*
 * Builds, reconfigures and refills the user's cart through the cart API, storing each result in
 * sharedBasketViewModel and reporting progress through three state flows: a loading flag, a
 * generic-error flag and a message string. The configuration chain runs from createCart,
 * updateCart or transferBasketApiCall into onCartCreatedSuccess, then onSetTimeWanted, then
 * setDispatchAddress (DISPATCH only), then updateHandoffInformation, then onHandoffMethodSuccess,
 * an optional setCustomField, and finally onCartCreated, which stores the cart and calls
 * navigateOnCartCreated. Reorder flows take a separate chain: tip reset, catering field, address,
 * handoff mode, and finally onReorderSuccess. Each step starts inside launchIO and calls the next
 * step only from its success block. On most failures the loading flag is cleared unless the error
 * is an internet connection error; those steps instead hand onOfflineRetry a tag and a lambda that
 * relaunches the step with its original arguments.
 */
package com.mobile.potbelly.ui.order

import app.checkout2.Cart2 as Cart
import app.checkout2.DeliveryMode as CartHandoffMode
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.utils.extensions.convertTimeWantedToLocalDateTime
import com.mobile.potbelly.ui.menu.BaseHandoffViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.error.getErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.isInvalidAddressId
import com.mobile.potbelly.utils.error.itemNotAvailableForNewHandoffMethod
import app.billing.OrderTimePreference as CartTime
import app.billing.DeliveryAddress as ChainWebDeliveryAddress
import com.ionspin.kotlin.bignum.decimal.BigDecimal as ChainRestaurantId
import java.time.LocalDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.joinAll
import org.koin.core.component.inject
import app.service.api.CartApi as CartRepository
import store.EncryptedDataStore

/**
 * Base basket ViewModel containing the shared cart API logic.
 * Subclasses handle navigation events and dialogs through the abstract methods.
 */
abstract class BaseBasketViewModel : BaseHandoffViewModel() {

    /**
     * Cart API used for every network step. Each call returns a Result, and most successes carry
     * the updated cart that the next step works on. It is open so a subclass can supply its own
     * instance.
     */
    open val cartRepository: CartRepository by inject()
    val preferences: EncryptedDataStore by inject()

    /** [onOfflineRetry] with the result passed as an argument. */
    @JvmName("onOfflineRetryOf")
    protected fun <T> onOfflineRetry(result: Result<T>, tag: String, action: (() -> Unit)? = null): Result<T> =
        result.onOfflineRetry(tag, action)

    /**
     * Spinner state. Flows set it true when they start and false when they finish or fail.
     */
    private val _loadingIndicator = MutableStateFlow(false)
    /**
     * Exposes the mutable flow itself rather than a read-only StateFlow. addFavoriteToCart and
     * addRecentToCart pass it to wrapIndicator.
     */
    val loadingIndicator = _loadingIndicator
    /**
     * Generic error flag. shouldShowChangeHandoffDialog, setCustomField failures and
     * onSetTimeWanted (when a caller passes onFailure) set it true. onDismissSnackbar, updateCart
     * and onSetTimeWanted reset it at the start.
     */
    protected val _showSomethingWentWrongToast = MutableStateFlow(false)
    val showSomethingWentWrongToast: StateFlow<Boolean> = _showSomethingWentWrongToast
    /**
     * Toast text, where an empty string means nothing to show. Server messages are stored with
     * each escaped "\/" turned into "/", so "a\/b" becomes "a/b".
     */
    protected val _obviLiaMessageToast = MutableStateFlow("")
    val obviLiaMessageToast: StateFlow<String> = _obviLiaMessageToast

    /**
     * Starts the reorder chain for a cart built from a past order by setting its tip to 0.0, then
     * continues with addCateringFromRecreate. A null handoff mode falls back to PICKUP. The
     * fallback passed down reaches onReorderSuccess and fires only if the final cart has no
     * products. A failed tip call only stops the spinner and shows no message. orderId and method
     * are not read here.
     */
    fun removeTipFromPreviousOrder(
        cart: Cart,
        isCatering: Boolean,
        deliveryAddress: ChainWebDeliveryAddress?,
        handoffModeReceived: CartHandoffMode?,
        orderId: String,
        method: String
    ) {
        launchIO {
            cartRepository.setTipAmount(cart.id, 0.0, isCatering)
                .onSuccess { updatedCart ->
                    addCateringFromRecreate(
                        cart = updatedCart,
                        isCatering = isCatering,
                        deliveryAddress = deliveryAddress,
                        handoffModeReceived = handoffModeReceived ?: CartHandoffMode.PICKUP,
                        onEmptyResponseFallback = { onRecentFavoritesFailedToAddToBag() }
                    )
                }
                .onFailure { updateLoadingIndicator(false) }
        }
    }

    /**
     * Changes the catering custom field only when the requested flag differs from the cart's. The
     * field is set to "catering" when turning catering on and to "" when turning it off. In every
     * other case it goes straight to addDeliveryAddressFromRecreate with the same cart.
     */
    protected suspend fun addCateringFromRecreate(
        cart: Cart,
        isCatering: Boolean,
        deliveryAddress: ChainWebDeliveryAddress? = null,
        handoffModeReceived: CartHandoffMode = CartHandoffMode.PICKUP,
        onEmptyResponseFallback: (Cart) -> Unit
    ) {
        // Example: isCatering true and cart.isCatering false means the field is set to "catering".
        // If both are false, this branch is skipped.
        if (isCatering != cart.isCatering) {
            cart.catering?.id?.let { cateringId ->
                onOfflineRetry(
                    cartRepository.setCustomField(
                        cart.id,
                        cateringId,
                        if (isCatering) "catering" else "",
                        isCatering
                    ).onSuccess { updatedCart ->
                        addDeliveryAddressFromRecreate(
                            cart = updatedCart,
                            isCatering = isCatering,
                            deliveryAddress = deliveryAddress,
                            handoffModeReceived = handoffModeReceived,
                            onEmptyResponseFallback = onEmptyResponseFallback
                        )
                    }.onFailure("custom fields") {
                        // Connection errors leave the spinner unchanged. The lambda given to
                        // onOfflineRetry can rerun this method.
                        if (!it.hasInternetConnectionError()) {
                            updateLoadingIndicator(false)
                        }
                    },
                    "CartAddCateringFromRecreate"
                ) {
                    // The retry relaunches with the original cart, not with any cart returned by a
                    // partial step.
                    launchIO {
                        addCateringFromRecreate(cart, isCatering, deliveryAddress, handoffModeReceived, onEmptyResponseFallback)
                    }
                }
            } ?: addDeliveryAddressFromRecreate(
                cart = cart,
                isCatering = isCatering,
                deliveryAddress = deliveryAddress,
                handoffModeReceived = handoffModeReceived,
                onEmptyResponseFallback = onEmptyResponseFallback
            )
        } else {
            addDeliveryAddressFromRecreate(
                cart = cart,
                isCatering = isCatering,
                deliveryAddress = deliveryAddress,
                handoffModeReceived = handoffModeReceived,
                onEmptyResponseFallback = onEmptyResponseFallback
            )
        }
    }

    /**
     * Sets the delivery address when one is given, then moves on to setDeliveryModeFromRecreate. A
     * null address skips the address call entirely. Failures here are not passed to
     * onOfflineRetry.
     */
    private fun addDeliveryAddressFromRecreate(
        cart: Cart,
        isCatering: Boolean,
        deliveryAddress: ChainWebDeliveryAddress?,
        handoffModeReceived: CartHandoffMode = CartHandoffMode.PICKUP,
        createNewAddress: Boolean = false,
        onEmptyResponseFallback: (Cart) -> Unit
    ) {
        deliveryAddress?.let { address ->
            launchIO {
                cartRepository.setDispatchAddress(cart.id, address, isCatering, createNewAddress)
                    .onSuccess { updatedCart ->
                        setDeliveryModeFromRecreate(updatedCart, onEmptyResponseFallback, isCatering, handoffModeReceived)
                    }
                    .onFailure { error ->
                        if (error.isInvalidAddressId() && !createNewAddress) {
                            // The stored address id is no longer valid, so retry creating a new address
                            addDeliveryAddressFromRecreate(
                                cart = cart,
                                isCatering = isCatering,
                                deliveryAddress = address,
                                handoffModeReceived = handoffModeReceived,
                                createNewAddress = true,
                                onEmptyResponseFallback = onEmptyResponseFallback
                            )
                        } else {
                            // Any other failure, including a repeated invalid id, only stops the
                            // spinner.
                            updateLoadingIndicator(false)
                        }
                    }
            }
        } ?: setDeliveryModeFromRecreate(
            cart = cart,
            onEmptyResponseFallback = onEmptyResponseFallback,
            isCatering = isCatering,
            handoffModeReceived = handoffModeReceived
        )
    }

    /**
     * Final API step of the reorder chain: sets the handoff mode, and on success onReorderSuccess
     * stores the cart. A connection-error failure leaves the flows unchanged.
     */
    internal fun setDeliveryModeFromRecreate(
        cart: Cart,
        onEmptyResponseFallback: (Cart) -> Unit,
        isCatering: Boolean,
        handoffModeReceived: CartHandoffMode
    ) {
        launchIO {
            cartRepository.setHandoffMethod(cart.id, handoffModeReceived, isCatering)
                .onSuccess { updatedCart -> onReorderSuccess(updatedCart, onEmptyResponseFallback) }
                .onFailure { error ->
                    if (!error.hasInternetConnectionError()) {
                        // Shows the change-handoff dialog or the error toast before the spinner is
                        // turned off.
                        shouldShowChangeHandoffDialog(error, handoffModeReceived)
                        updateLoadingIndicator(false)
                    }
                }
        }
    }

    /**
     * Empties the bag by creating a new cart at the same restaurant with the old cart's handoff
     * mode, time mode, address and catering flag. A missing mode becomes PICKUP and a missing time
     * mode becomes ASAP. Returns without effect when no shared cart exists.
     */
    fun clearBag() {
        val cart = sharedBasketViewModel.sharedCart.value ?: return
        launchIO {
            updateLoadingIndicator(true)
            // Clears shared error messages so ones tied to the old cart are not carried into the
            // new one.
            sharedBasketViewModel.updateErrorMessage(emptyList())

            // Analytics read the old cart, which is still the shared cart at this point.
            PotbellyAnalytics.logRemoveFromCartEvent(
                cart,
                restaurant = sharedBasketViewModel.restaurant.value,
                destination = "/bag",
                destinationText = "Clear bag",
                method = "clear bag",
                basketId = cart.id
            )
            PotbellyAnalytics.logClearBasketEventOnDY(isCartCatering())
            // createCart starts its own coroutine, so this coroutine ends before the new cart
            // exists. A null timeWanted is passed to the converter as "".
            createCart(
                cart.restaurantId,
                cart.deliveryMode ?: CartHandoffMode.PICKUP,
                cart.timeMode ?: CartTime.ASAP,
                cart.deliveryAddress,
                cart.isCatering,
                convertTimeWantedToLocalDateTime(cart.timeWanted ?: "")
            )
        }
    }

    /**
     * Creates an empty cart at restaurantId, then applies time, address, handoff and catering
     * settings through onCartCreatedSuccess. The defaults are no address, not catering, and the
     * current time.
     */
    fun createCart(
        restaurantId: ChainRestaurantId,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress? = null,
        isCatering: Boolean = false,
        selectedDateTime: LocalDateTime = LocalDateTime.now()
    ) {
        launchIO {
            cartRepository.createCart(restaurantId, isCatering)
                .onSuccess { cart ->
                    onCartCreatedSuccess(
                        cart = cart,
                        deliveryMode = deliveryMode,
                        timeMode = timeMode,
                        deliveryAddress = deliveryAddress,
                        isCatering = isCatering,
                        selectedDateTime = selectedDateTime
                    )
                }
                .onFailure("create cart") {
                    // A connection error leaves the spinner unchanged. Unlike other steps, this
                    // one is not wrapped in onOfflineRetry.
                    if (!it.hasInternetConnectionError()) {
                        updateLoadingIndicator(false)
                    }
                }
        }
    }


    /**
     * Called by onCartCreated after the shared cart is replaced and before the spinner is cleared.
     */
    abstract fun navigateOnCartCreated(cart: Cart)

    /**
     * Called by onReorderSuccess when the returned cart contains products.
     */
    abstract fun onRecentFavoritesAddedToBag()

    /**
     * Reorder failure hook. Reorder flows call it on API failure and pass it as the fallback used
     * when a reorder leaves the cart empty.
     */
    abstract fun onRecentFavoritesFailedToAddToBag()

    /**
     * Called by showCartDialogMessage when the existing non-empty cart's catering flag differs
     * from the requested one. The argument is the cart's current flag.
     */
    abstract fun showClearCartCateringDialog(currentIsCatering: Boolean)

    /**
     * Called by showCartDialogMessage when the restaurant differs but the catering flag matches.
     */
    abstract fun showTransferCartNewDialog()

    /**
     * Called when the error reports an item that is not available for the new handoff method. The
     * argument is the requested mode.
     */
    abstract fun showChangeHandoffDialog(deliveryMode: CartHandoffMode)

    /**
     * Applies a new restaurant, handoff and time choice to the shared cart. It reconfigures the
     * existing cart, creates a new one, or asks the user, depending on the cart's restaurant,
     * catering flag and contents.
     */
    fun updateCart(
        restaurantId: ChainRestaurantId,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress? = null,
        isCatering: Boolean = false,
        selectedDateTime: LocalDateTime = LocalDateTime.now()
    ) {
        launchIO {
            // Resets both toasts so a message from an earlier attempt is not shown again.
            _obviLiaMessageToast.value = ""
            _showSomethingWentWrongToast.value = false
            updateLoadingIndicator(true)
            // Without a shared cart nothing is created, and the spinner is turned back off.
            val cart = sharedBasketViewModel.sharedCart.value ?: run {
                updateLoadingIndicator(false)
                return@launchIO
            }

            // Example: the cart is at the same restaurant and both flags are false, so the cart is
            // reconfigured in place. A different restaurant or catering flag goes to the else
            // branch.
            val isSameRestaurantAndFlow = restaurantId == cart.restaurantId && cart.isCatering == isCatering
            if (isSameRestaurantAndFlow) {
                onCartCreatedSuccess(
                    cart,
                    deliveryMode,
                    timeMode,
                    deliveryAddress,
                    isCatering,
                    selectedDateTime
                )
            } else {
                // An empty cart can be replaced with a new one without losing items. A cart with
                // products goes to a dialog instead.
                if (cart.products.isEmpty()) {
                    createCart(
                        restaurantId,
                        deliveryMode,
                        timeMode,
                        deliveryAddress,
                        isCatering,
                        selectedDateTime
                    )
                } else {
                    showCartDialogMessage(cart, isCatering)
                }
            }
        }
    }

    /**
     * First step of the configuration chain. ADVANCE sets an explicit time from selectedDateTime,
     * and every other time mode removes any wanted time. Both paths then continue to
     * setDispatchAddress for DISPATCH or to updateHandoffInformation otherwise. onFailure selects
     * the error style: when it is null, the server message goes into the message toast; when it is
     * given, the generic flag is raised and the callback runs.
     */
    suspend fun onSetTimeWanted(
        cart: Cart,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress?,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime,
        onFailure: (() -> Unit)? = null
    ) {
        _obviLiaMessageToast.value = ""
        _showSomethingWentWrongToast.value = false

        if (timeMode == CartTime.ADVANCE) {
            // The date is sent in parts. monthValue is 1 to 12, and hour and minute come from the
            // local time, so 14:30 is sent as 14 and 30.
            val networkResult = cartRepository.setTimeWanted(
                cart.id,
                false,
                selectedDateTime.year,
                selectedDateTime.monthValue,
                selectedDateTime.dayOfMonth,
                selectedDateTime.hour,
                selectedDateTime.minute,
                isCatering
            ).onSuccess {
                // The next suspend step runs inside the success block, so the chain continues in
                // this coroutine.
                if (deliveryMode == CartHandoffMode.DISPATCH) {
                    setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
                } else {
                    updateHandoffInformation(cart, deliveryMode, timeMode, isCatering, selectedDateTime)
                }
            }

            // The generic string resource is used only when a caller passed onFailure. Otherwise
            // orEmpty gives "".
            val defaultErrorMessage = onFailure?.let { baseContext.getString(R.string.inline_error_generic) }.orEmpty()

            onOfflineRetry(
                networkResult.onFailure("set time wanted", userErrorMessage = defaultErrorMessage) { error ->
                    if (!error.hasInternetConnectionError()) {
                        updateLoadingIndicator(false)
                        if (onFailure == null) {
                            _obviLiaMessageToast.value = error.getErrorMessage().replace("\\/", "/")
                        } else {
                            _showSomethingWentWrongToast.value = true
                        }
                        onFailure?.invoke()
                    }
                },
                "CartOnSetTimeWanted"
            ) {
                // The retry reruns the whole method, including the time call, with the same
                // arguments.
                launchIO {
                    onSetTimeWanted(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, onFailure)
                }
            }
            // Returning here keeps the ADVANCE path from falling through to removeTimeWanted.
            return
        }

        // The non-ADVANCE path, for example ASAP, clears any time set earlier before the chain
        // continues.
        val networkResult = cartRepository.removeTimeWanted(cart.id, isCatering).onSuccess {
            // Same branching as the ADVANCE path, written with the condition inverted.
            if (deliveryMode != CartHandoffMode.DISPATCH) {
                updateHandoffInformation(cart, deliveryMode, timeMode, isCatering, selectedDateTime)
            } else {
                setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
            }
        }

        val defaultErrorMessage = onFailure?.let { baseContext.getString(R.string.inline_error_generic) }.orEmpty()

        onOfflineRetry(
            networkResult.onFailure("remove time wanted", userErrorMessage = defaultErrorMessage) { error ->
                if (!error.hasInternetConnectionError()) {
                    updateLoadingIndicator(false)
                    if (onFailure == null) {
                        _obviLiaMessageToast.value = error.getErrorMessage().replace("\\/", "/")
                    } else {
                        _showSomethingWentWrongToast.value = true
                    }
                    onFailure?.invoke()
                }
            },
            "CartOnSetTimeWanted"
        ) {
            launchIO {
                onSetTimeWanted(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, onFailure)
            }
        }
    }


    /**
     * Moves the shared cart to restaurantId through transferBasketApiCall. Does nothing if there
     * is no shared cart, and does not change the spinner itself.
     */
    fun transferBasket(
        restaurantId: ChainRestaurantId,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress? = null,
        isCatering: Boolean = false,
        selectedDateTime: LocalDateTime = LocalDateTime.now()
    ) {
        launchIO {
            val cart = sharedBasketViewModel.sharedCart.value ?: return@launchIO
            transferBasketApiCall(
                cart.id,
                restaurantId,
                deliveryMode,
                timeMode,
                deliveryAddress,
                isCatering,
                selectedDateTime
            )
        }
    }

    /**
     * Sole writer of the private loading flow. Subclasses and the chain steps call this rather
     * than setting the flow directly.
     */
    fun updateLoadingIndicator(loading: Boolean) {
        _loadingIndicator.value = loading
    }

    /**
     * Adds a favorite to the basket, then re-reads the cart with retrieve. getOrThrow inside
     * mapCatching turns a failed retrieve into a failure of the whole chain. An empty cart and any
     * failure both end in onRecentFavoritesFailedToAddToBag.
     */
    fun addFavoriteToCart(basketId: String, faveId: ChainRestaurantId, method: String) {
        launchIO {
            loadingIndicator.wrapIndicator {
                cartRepository.addFavoritesToBasket(basketId, faveId)
                    .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
                    .onSuccess { cart -> onReorderSuccess(cart) { onRecentFavoritesFailedToAddToBag() } }
                    .onFailure { onRecentFavoritesFailedToAddToBag() }
            }
        }
    }

    /**
     * Lets subclasses set or clear the message toast text.
     */
    fun updateObviLiaMessageToast(text: String) {
        _obviLiaMessageToast.value = text
    }

    /**
     * Same pattern as addFavoriteToCart, but adds a past order. The catering flag comes from
     * isCartCatering() rather than a parameter. ULong.toLong() keeps the bits, so values above
     * Long.MAX_VALUE become negative.
     */
    fun addRecentToCart(basketId: String, orderId: String, vendorId: ULong, method: String) {
        launchIO {
            loadingIndicator.wrapIndicator {
                cartRepository.addRecentOrderToBasket(basketId, orderId, vendorId.toLong(), isCartCatering())
                    .mapCatching { cartRepository.retrieve(basketId).getOrThrow() }
                    .onSuccess { cart -> onReorderSuccess(cart) { onRecentFavoritesFailedToAddToBag() } }
                    .onFailure { onRecentFavoritesFailedToAddToBag() }
            }
        }
    }

    /**
     * Creates a cart from a favorite, then fills it with addFavoriteToCart using the new cart id.
     * The spinner is set here and wrapIndicator wraps it again in the next step. method is only
     * passed along.
     */
    fun createCartFromFavorite(faveId: ChainRestaurantId, isCatering: Boolean, method: String) {
        launchIO {
            updateLoadingIndicator(true)
            cartRepository.createCart(faveId, true, isCatering)
                .onSuccess { cart -> addFavoriteToCart(cart.id, faveId, method) }
                .onFailure {
                    updateLoadingIndicator(false)
                    onRecentFavoritesFailedToAddToBag()
                }
        }
    }

    /**
     * Creates a cart from a past order, passing orderId as both of the first two arguments, then
     * runs the reorder chain starting at removeTipFromPreviousOrder. On failure the spinner stops
     * and the failure hook fires.
     */
    fun createCartFromOrder(
        orderId: String,
        isCatering: Boolean,
        method: String,
        deliveryAddress: ChainWebDeliveryAddress?,
        handoffModeReceived: CartHandoffMode?
    ) {
        launchIO {
            updateLoadingIndicator(true)
            cartRepository.createCart(orderId, orderId, true, isCatering)
                .onSuccess { cart ->
                    removeTipFromPreviousOrder(cart, isCatering, deliveryAddress, handoffModeReceived, orderId, method)
                }
                .onFailure {
                    updateLoadingIndicator(false)
                    onRecentFavoritesFailedToAddToBag()
                }
        }
    }

    /**
     * Transfers the basket to restaurantId and then configures it through onCartCreatedSuccess. A
     * non-connection failure falls back to createCart with the same settings.
     */
    protected suspend fun transferBasketApiCall(
        basketId: String,
        restaurantId: ChainRestaurantId,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress?,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime
    ) {
        onOfflineRetry(
            cartRepository.transferCart(basketId, restaurantId, isCatering)
                .onSuccess { transferredCart ->
                    log.d { "Cart transferred: ${transferredCart.cart.id}" }
                    // Transfer warnings are stored in the shared view model before the
                    // configuration chain continues.
                    if (transferredCart.errorMessages.isNotEmpty()) {
                        sharedBasketViewModel.updateTransferErrorMessage(transferredCart.errorMessages)
                    }
                    onCartCreatedSuccess(
                        cart = transferredCart.cart,
                        deliveryMode = deliveryMode,
                        timeMode = timeMode,
                        deliveryAddress = deliveryAddress,
                        isCatering = isCatering,
                        selectedDateTime = selectedDateTime
                    )
                }
                .onFailure("transfer basket", true) {
                    if (!it.hasInternetConnectionError()) {
                        // The fallback starts its own coroutine. The spinner is left to that flow.
                        createCart(restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
                    }
                },
            "CartTransferBasket"
        ) {
            // The offline retry repeats the transfer with the same basket id and settings.
            launchIO {
                transferBasketApiCall(basketId, restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
            }
        }
    }

    /**
     * Stops the spinner before showing a dialog, because the flow pauses until the user chooses.
     */
    private fun showCartDialogMessage(cart: Cart, isCatering: Boolean) {
        updateLoadingIndicator(false)

        val isCartCatering = cart.isCatering
        // Example: the cart is catering and the user picked non-catering, so
        // showClearCartCateringDialog(true) is called. If the flags match, the transfer dialog is
        // shown.
        if (isCartCatering != isCatering) {
            showClearCartCateringDialog(isCartCatering)
        } else {
            showTransferCartNewDialog()
        }
    }

    /**
     * End of the configuration chain. Clears tip information when there was no cart before or the
     * catering flag changed, then replaces the shared cart. The shared cart is already updated
     * when navigateOnCartCreated runs.
     */
    private fun onCartCreated(cart: Cart) {
        val currentCart = sharedBasketViewModel.sharedCart.value

        if (currentCart == null || currentCart.isCatering != cart.isCatering) {
            sharedBasketViewModel.updateTipInformation(null)
        }
        sharedBasketViewModel.updateCart(cart)
        navigateOnCartCreated(cart)
        updateLoadingIndicator(false)
    }

    /**
     * Sets the handoff mode and continues to onHandoffMethodSuccess with the returned cart.
     * Reached from onSetTimeWanted directly, or after setDispatchAddress.
     */
    protected suspend fun updateHandoffInformation(
        cart: Cart,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime
    ) {
        onOfflineRetry(
            cartRepository.setHandoffMethod(cart.id, deliveryMode, isCatering)
                .onSuccess { updatedCart ->
                    onHandoffMethodSuccess(
                        cart = updatedCart,
                        timeMode = timeMode,
                        isCatering = isCatering,
                        selectedDateTime = selectedDateTime
                    )
                }
                .onFailure("update handoff") {
                    if (!it.hasInternetConnectionError()) {
                        shouldShowChangeHandoffDialog(it, deliveryMode)
                        updateLoadingIndicator(false)
                    }
                },
            "CartUpdateHandoffMethod"
        ) {
            launchIO {
                updateHandoffInformation(cart, deliveryMode, timeMode, isCatering, selectedDateTime)
            }
        }
    }

    /**
     * Sends a null address as an empty ChainWebDeliveryAddress() and then continues to
     * updateHandoffInformation. An invalid address id triggers one retry with createNewAddress
     * true. The offline retry keeps the current flag.
     */
    protected suspend fun setDispatchAddress(
        cart: Cart,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress?,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime,
        createNewAddress: Boolean = false
    ) {
        val networkResult = cartRepository.setDispatchAddress(
            cart.id,
            deliveryAddress ?: ChainWebDeliveryAddress(),
            isCatering,
            createNewAddress
        ).onSuccess { updatedCart ->
            updateHandoffInformation(
                cart = updatedCart,
                deliveryMode = deliveryMode,
                timeMode = timeMode,
                isCatering = isCatering,
                selectedDateTime = selectedDateTime
            )
        }

        onOfflineRetry(
            networkResult.onFailure("dispatch address") {
                if (!it.hasInternetConnectionError()) {
                    // After a retry with createNewAddress true, an invalid id falls to the dialog
                    // or toast branch, so this cannot loop.
                    if (it.isInvalidAddressId() && !createNewAddress) {
                        // The address id was rejected, so retry creating a new address
                        launchIO {
                            setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, true)
                        }
                    } else {
                        shouldShowChangeHandoffDialog(it, deliveryMode)
                        updateLoadingIndicator(false)
                    }
                }
            },
            "CartSetDispatchAddress"
        ) {
            launchIO {
                setDispatchAddress(cart, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime, createNewAddress)
            }
        }
    }

    /**
     * Shows the change-handoff dialog when the error reports an unavailable item. Otherwise it
     * sets both the server message and the generic flag.
     */
    private fun shouldShowChangeHandoffDialog(error: Throwable, deliveryMode: CartHandoffMode) {
        if (error.itemNotAvailableForNewHandoffMethod()) {
            showChangeHandoffDialog(deliveryMode)
            return
        }
        _obviLiaMessageToast.value = error.getErrorMessage().replace("\\/", "/")
        _showSomethingWentWrongToast.value = true
    }

    /**
     * Sets the catering custom field, then finishes with onCartCreated. timeMode and
     * selectedDateTime are used only by the retry. Failures raise the generic flag rather than the
     * server message.
     */
    protected suspend fun setCustomField(
        cart: Cart,
        cateringId: ChainRestaurantId,
        timeMode: CartTime,
        selectedDateTime: LocalDateTime,
        isCatering: Boolean
    ) {
        // Here onOfflineRetry wraps the result before onFailure runs, which is the reverse of the
        // other steps.
        val networkResult = onOfflineRetry(
            cartRepository.setCustomField(
                cart.id,
                cateringId,
                if (isCatering) "catering" else "",
                isCatering
            ).onSuccess { updatedCart -> onCartCreated(updatedCart) },
            "CartSetCustomField"
        ) {
            launchIO {
                setCustomField(cart, cateringId, timeMode, selectedDateTime, isCatering)
            }
        }

        val defaultErrorMessage = baseContext.getString(R.string.inline_error_generic)
        networkResult.onFailure("custom fields", userErrorMessage = defaultErrorMessage) {
            if (!it.hasInternetConnectionError()) {
                _showSomethingWentWrongToast.value = true
                updateLoadingIndicator(false)
            }
        }
    }

    /**
     * Entry point of the configuration chain. It passes no onFailure, so time-step errors show the
     * server message in the toast.
     */
    protected suspend fun onCartCreatedSuccess(
        cart: Cart,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress?,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime
    ) {
        onSetTimeWanted(
            cart = cart,
            deliveryMode = deliveryMode,
            timeMode = timeMode,
            deliveryAddress = deliveryAddress,
            isCatering = isCatering,
            selectedDateTime = selectedDateTime
        )
    }

    /**
     * Non-catering requests on non-catering carts finish at once. Otherwise the catering field is
     * written when the cart has a catering id. Example: isCatering false with a catering cart
     * calls setCustomField, which writes "".
     */
    private suspend fun onHandoffMethodSuccess(
        cart: Cart,
        timeMode: CartTime,
        isCatering: Boolean,
        selectedDateTime: LocalDateTime
    ) {
        if (isCatering.not() && cart.isCatering.not()) {
            onCartCreated(cart)
            return
        }

        cart.catering?.id?.let { cateringId ->
            setCustomField(
                cart = cart,
                cateringId = cateringId,
                timeMode = timeMode,
                selectedDateTime = selectedDateTime,
                isCatering = isCatering
            )
        } ?: onCartCreated(cart)
    }

    /**
     * Stores a reorder result and chooses the outcome. apiSuccess runs only when the returned cart
     * has no products, so callers pass their failure fallback there. The tip reset follows the
     * same rule as onCartCreated.
     */
    protected fun onReorderSuccess(
        response: Cart,
        apiSuccess: (Cart) -> Unit
    ) {
        val currentCart = sharedBasketViewModel.sharedCart.value

        if (currentCart == null || currentCart.isCatering != response.isCatering) {
            sharedBasketViewModel.updateTipInformation(null)
        }

        sharedBasketViewModel.updateCart(response)

        if (response.products.isEmpty()) {
            apiSuccess(response)
        } else {
            onRecentFavoritesAddedToBag()
        }

        // The spinner is cleared after either outcome.
        updateLoadingIndicator(false)
    }

    fun onDismissSnackbar() {
        _showSomethingWentWrongToast.value = false
    }

    /**
     * Removes cart products whose menu entry lists deliveryMode.value among its unavailable
     * handoff modes, then reapplies the settings through updateCart. Products found in no category
     * of categoryMenuList are kept.
     */
    fun removeAllInvalidProductsFromBasket(
        restaurantId: ChainRestaurantId,
        deliveryMode: CartHandoffMode,
        timeMode: CartTime,
        deliveryAddress: ChainWebDeliveryAddress? = null,
        isCatering: Boolean = false,
        selectedDateTime: LocalDateTime = LocalDateTime.now(),
        categoryMenuList: List<CategoryUIModel> = listOf()
    ) {
        val removedProductNames = ArrayList<String>()
        val jobs = ArrayList<Job>()
        updateLoadingIndicator(true)
        val cart = sharedBasketViewModel.sharedCart.value ?: run {
            updateLoadingIndicator(false)
            return
        }

        // Each product is looked up in the first category that knows its chainProductId.
        cart.products.forEach { product ->
            val category = categoryMenuList.firstOrNull {
                it.getMenuProductsByChainId(product.chainProductId) != null
            } ?: return@forEach
            val menuProductDetails = category.getMenuProductsByChainId(product.chainProductId)

            if (menuProductDetails != null &&
                menuProductDetails.unavailableHandoffModes.contains(deliveryMode.value)
            ) {
                // A null name is recorded as "". The name is recorded even when the product id is
                // null and no removal starts.
                removedProductNames.add(product.name ?: "")
                val basketProductId = product.id ?: return@forEach
                jobs.add(
                    launchIO {
                        // Each removal runs in its own coroutine. Each success replaces the shared
                        // cart, so the last one to finish wins.
                        cartRepository.removeProduct(cart.id, basketProductId.longValue(), cart.isCatering)
                            .onSuccess { updatedCart -> sharedBasketViewModel.updateCart(updatedCart) }
                    }
                )
            }
        }

        // Once every removal has finished, refresh the cart with the selected handoff settings
        launchIO {
            // Waits for every removal, failed or not, before continuing.
            jobs.joinAll()
            sharedBasketViewModel.updateErrorMessage(removedProductNames)
            // updateCart reads the shared cart again, which now reflects the removals that
            // succeeded.
            updateCart(restaurantId, deliveryMode, timeMode, deliveryAddress, isCatering, selectedDateTime)
        }
    }
}
