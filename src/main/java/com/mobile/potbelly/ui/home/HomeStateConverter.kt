package com.mobile.potbelly.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.checkout2.DeliveryMode
import app.dashboard.DashboardConfigItem
import app.entity.RecentOrder
import app.order.Order2
import com.mobile.potbelly.compose.home.HomeScreenState
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
import com.mobile.potbelly.compose.home.model.PromotionalCardLayoutTemplate
import com.mobile.potbelly.compose.home.model.RecentOrderUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.menu.reorder.model.getFavoriteImageUrl
import com.mobile.potbelly.compose.menu.reorder.model.getRecentOrderImageUrl
import com.mobile.potbelly.compose.order.location.BluetoothPermissionState
import com.mobile.potbelly.compose.order.location.NotificationPermissionState
import com.mobile.potbelly.compose.order.tracking.TrackOrderCustomerState
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.orderconfirmation.OrderStatus
import com.mobile.potbelly.ui.menu.toMenuOrderProductUIModel

/**
 * Must run inside composition. Any emission from a collected flow recomposes the caller, and all
 * callbacks and states are bundled into a single HomeScreenState.
 */
@Composable
fun HomeViewModel.toState(): HomeScreenState {
    // Each bound reference is remembered with the view model as key, so the same lambda instance
    // survives recompositions. A new view model yields fresh references bound to it.
    val onSignInClicked: () -> Unit = remember(this) { ::onSignInClicked }
    val onJoinPerksClicked: () -> Unit = remember(this) { ::onJoinPerksClicked }
    val onOrderDetailsClicked = remember(this) { ::onOrderDetailsClicked }
    val onViewAllClicked = remember(this) { ::onViewAllClicked }
    val onAddRecentClicked = remember(this) { ::onAddRecentClicked }
    val onOrderAsGuestClicked = remember(this) { ::onOrderAsGuestClicked }
    val onCTAClicked = remember(this) { ::onCTAClicked }
    // The explicit initial value is what the screen sees until the flow first emits. Calls without
    // one read the current value of a StateFlow.
    val isAccessibilityOn = isAccessibilityEnabled.collectAsState(false)
    val isTalkBackOn = isTalkbackEnabled.collectAsState(false)
    val isLoading = homeLoadingIndicator.collectAsState()
    val isInCartLoading = isInCartLoading.collectAsState()
    val promotionalCardsList = promotionalCardsList.collectAsState()
    val coinsBalance = coinsBalance.collectAsState()
    val onUpdateNotificationPermissionDialogVisibility =
        remember(this) { ::onUpdateNotificationPermissionDialogVisibility }
    val onMarkCurrentSessionLocationPermissionRequested =
        remember(this) { ::onMarkCurrentSessionLocationPermissionRequested }
    val updateNotificationSystemDialogVisibility =
        remember(this) { ::updateNotificationSystemDialogVisibility }
    val showNotificationPermissionDialog = showNotificationPermissionDialog.collectAsState()
    val showNotificationSystemDialog = showNotificationSystemDialog.collectAsState()
    // These two flags are remembered without a key, so they start true and keep their value across
    // recompositions even if the view model instance changes.
    val resetShowNotificationRequestFlow = remember { mutableStateOf(true) }
    val resetShowNotificationSystemDialogFlow = remember { mutableStateOf(true) }
    // The permission state expects a (Boolean) -> Unit. This adapter drops the argument and always
    // calls the no-argument handler.
    val onNotificationPermissionUpdated: (Boolean) -> Unit =
        remember(this) { { _: Boolean -> onNotificationPermissionUpdated() } }
    val notificationPermissionState = NotificationPermissionState(
        onUpdateNotificationPermissionDialogVisibility,
        onMarkCurrentSessionLocationPermissionRequested,
        updateNotificationSystemDialogVisibility,
        onNotificationPermissionUpdated,
        showNotificationPermissionDialog = showNotificationPermissionDialog,
        resetShowNotificationRequestFlow = resetShowNotificationRequestFlow,
        resetShowNotificationSystemDialogFlow = resetShowNotificationSystemDialogFlow,
        showNotificationSystemDialog = showNotificationSystemDialog,
    )
    // The cast throws ClassCastException during composition if the State returned here is not a
    // MutableState. The drawer state takes a MutableState<Boolean>, so this is the only flow that
    // is cast.
    val showOrderStatusDrawer = showOrderStatusDrawer.collectAsState() as MutableState<Boolean>
    val orderStatus = orderStatus.collectAsState()
    // Tracking state changes are not handled on the home screen
    val onTrackOrderStateChanged = remember { { _: TrackOrderCustomerState -> } }
    val orderTrackingState = OrderTrackingProgressBarState(
        orderStatus,
        onTrackOrderStateChanged
    )
    val orderStatusDrawerCTA = orderStatusCta.collectAsState()
    val onClickOrderStatusDrawerCTA = remember(this) { ::onClickOrderStatusDrawerCta }
    val orderStatusDrawerIsCollapsed = isCollapsed.collectAsState()
    val onCollapseToggle = remember(this) { ::onCollapseToggle }
    val statusDrawerState =
        OrderStatusDrawerState(
            showOrderStatusDrawer,
            orderTrackingState,
            orderStatusDrawerCTA,
            onClickOrderStatusDrawerCTA,
            orderStatusDrawerIsCollapsed,
            onCollapseToggle
        )
    val filteredOrderAgainList = filteredOrderAgainList.collectAsState(emptyList())
    val filteredGuestOrderAgain = filteredGuestOrderAgain.collectAsState(null)
    val showCateringResetDialog = showCateringResetDialog.collectAsState()
    val dialogRecentOrderInformation = dialogRecentOrderInformation.collectAsState(null)
    val onCateringDialogConfirmation = remember(this) { ::onCateringDialogConfirmation }
    val hideCateringCreateCartDialog = remember(this) { ::hideCateringCreateCartDialog }
    val onPerksCtaClicked = remember(this) { ::onPerksCTAClicked }
    val onClickLoyaltyCardUseCoins = remember(this) { ::onClickLoyaltyCardUseCoins }
    val onViewPromotion = remember(this) { ::onViewPromotion }
    val isRedeemCateringErrorMessageShowing = showRedeemCateringErrorMessage.collectAsState(false)
    // Invoked once the toast is shown. It clears the flag so the toast does not reappear on the
    // next recomposition.
    val onShowRedeemCateringErrorToast: () -> Unit =
        remember(this) { { updateShowRedeemCateringErrorMessage(false) } }
    // Always requests a refresh with true; the screen only decides when to call it.
    val onResumeGetAccessibilityConfiguration: () -> Unit =
        remember(this) { { updateAccessibilityConfigurationOnResume(true) } }
    val isAuthenticated = isAuthenticated.collectAsState(false)
    val showBluetoothSystemDialog = showBluetoothSystemDialog.collectAsState()
    val updateBluetoothSystemDialogVisibility =
        remember(this) { ::updateBluetoothSystemDialogVisibility }
    val onMarkCurrentSessionPermissionRequested =
        remember(this) { ::onMarkCurrentSessionPermissionRequested }
    val bluetoothPermissionState =
        BluetoothPermissionState(
            updateBluetoothSystemDialogVisibility, showBluetoothSystemDialog,
            onMarkCurrentSessionPermissionRequested
        )

    val onSuggestionClicked = remember(this) { ::onSuggestionClicked }
    val basePath = basePath.collectAsState()
    val gartaTixSuggestions = gartaTixSuggestions.collectAsState(null)
    val hasCurrentBasket = hasCurrentBasket.collectAsState(false)
    val showSuccessToBagToast =
        showAddedToBagToast.collectAsState(false)
    val showFailureToBagToast = showFailureToBagToast.collectAsState(false)
    val dismissSnackbar = remember(this) { ::dismissSnackbar }
    val getViewedSuggestionData = remember(this) { ::suggestionViewed }
    val gartaTixSuggestionsState = SuggestionData(
        gartaTixSuggestions,
        onSuggestionClicked,
        basePath,
        hasCurrentBasket,
        showSuccessToBagToast,
        showFailureToBagToast,
        dismissSnackbar,
        getViewedSuggestionData = getViewedSuggestionData,
    )

    val shouldShowPerxModal = rewardsValidationModalFeedback.collectAsState(null)
    val isContentCardsLoading = isLoadingContentCards.collectAsState()
    val isOrderAgainLoading = isLoadingOrderAgain.collectAsState()
    val isSuggestionsLoading = isLoadingSuggestions.collectAsState()

    return HomeScreenState(
        onSignInClicked = onSignInClicked,
        onJoinPerksClicked = onJoinPerksClicked,
        onOrderDetailsClicked = onOrderDetailsClicked,
        onViewAllClicked = onViewAllClicked,
        onAddClicked = onAddRecentClicked,
        onOrderAsGuestClicked = onOrderAsGuestClicked,
        onCtaClicked = onCTAClicked,
        isAccessibilityOn = isAccessibilityOn,
        isTalkBackOn = isTalkBackOn,
        isLoading = isLoading,
        isInCartLoading = isInCartLoading,
        rewardsRepositoryData = promotionalCardsList,
        coinsBalance = coinsBalance,
        notificationPermissionState = notificationPermissionState,
        bluetoothPermissionState = bluetoothPermissionState,
        orderListData = filteredOrderAgainList,
        guestOrderData = filteredGuestOrderAgain,
        showTemplateChooser = showCateringResetDialog,
        orderStatusDrawerState = statusDrawerState,
        onResetCateringCartClicked = onCateringDialogConfirmation,
        recentOrderInformation = dialogRecentOrderInformation,
        onCreateCateringCartClicked = hideCateringCreateCartDialog,
        onJoinPerksClickedFromUseCoins = onPerksCtaClicked,
        onClickUseCoins = onClickLoyaltyCardUseCoins,
        onClickView = onViewPromotion,
        showRedeemCateringErrorToast = isRedeemCateringErrorMessageShowing,
        onShowRedeemCateringErrorToast = onShowRedeemCateringErrorToast,
        onResumeGetAccessibilityConfiguration = onResumeGetAccessibilityConfiguration,
        isAuthenticated = isAuthenticated,
        gartaTixSuggestionsData = gartaTixSuggestionsState,
        isDashboardLoading = isContentCardsLoading,
        isOrderAgainLoading = isOrderAgainLoading,
        isSuggestionsLoading = isSuggestionsLoading,
        handlePerksFlow = shouldShowPerxModal
    )
}

/**
 * The label becomes an empty string when the category or its label is null. The raw template value
 * is mapped through the layout template lookup.
 */
fun DashboardConfigItem.toUIModel(itemType: DashboardConfigItemType): DashboardConfigItemUIModel {
    return DashboardConfigItemUIModel(
        id = id,
        order = order,
        label = category?.label?.text.orEmpty(),
        title = title,
        subtitle = subtitle,
        description = description,
        cta = cta,
        sortOrder = sortOrder,
        isEditable = isEditable,
        isVisible = isVisible,
        template = PromotionalCardLayoutTemplate.getTemplateFromValue(template),
        imageUrl = imageUrl,
        type = itemType
    )
}

fun MenuRecentOrderUIModel.toHomeUIModel(): RecentOrderUIModel {
    val orderTitle = products.firstOrNull()?.name.orEmpty()
    // productsTotal is one less than the product count, unlike the other converters. Three
    // products give 2, and an empty list gives -1.
    val totalProducts = products.count() - 1
    val mode = deliveryMode ?: DeliveryMode.PICKUP
    // A null path is looked up as empty, and a null URL result becomes "".
    val fullPath = getRecentOrderImageUrl(imagePath.orEmpty()).orEmpty()
    val status = OrderStatus.fromValue(status)

    // Products are already UI models, so they are passed through without mapping.
    return RecentOrderUIModel(
        id = id,
        oloId = oloId,
        orderTitle = orderTitle,
        productsTotal = totalProducts,
        isFavorite = false,
        deliveryMode = mode,
        products = products,
        orderSubtotal = subtotal,
        imagePath = fullPath,
        status = status,
        timePlaced = timePlaced,
        readyTime = readyTime,
        orderUtcOffset = restaurantUtc,
        vendorId = vendorId,
        vendorName = vendorName,
        deliveryAddress = deliveryAddress,
        isCatering = isCatering,
        restaurantBrand = restaurantBrand,
    )
}

/**
 * Favorites always map to pickup with isFavorite set. They have no olo id, subtotal, status, times
 * or delivery address.
 */
fun MenuFavoriteUIModel.toHomeUIModel(): RecentOrderUIModel {
    val orderTitle = name
    val totalProducts = products.count()
    val mode = DeliveryMode.PICKUP
    val orderProducts = products.map { it.toMenuOrderProductUIModel() }
    val fullPath = getFavoriteImageUrl(imagePath.orEmpty())

    return RecentOrderUIModel(
        id = id.toString(),
        oloId = "",
        orderTitle = orderTitle,
        productsTotal = totalProducts,
        isFavorite = true,
        deliveryMode = mode,
        products = orderProducts,
        orderSubtotal = null,
        imagePath = fullPath,
        status = null,
        timePlaced = "",
        readyTime = "",
        vendorId = vendorId,
        vendorName = vendorName,
        deliveryAddress = null,
        isCatering = isCatering,
        restaurantBrand = restaurantBrand,
    )
}
