/*
 * Builds the Compose state the home screen reads from the home view model, and maps Contentful
 * promotion payloads, recent orders and favorites into home card models. toState collects each
 * view-model flow with collectAsState and remembers each callback keyed on the view model. It
 * groups some of them into notification, Bluetooth, order-tracking, status-drawer and suggestion
 * holders before assembling one HomeScreenState. toUIModels resolves entry ids against the
 * response's included entries and assets through one shared lenient Json decoder. The two
 * toHomeUIModel mappers give recent orders and favorites the same RecentOrderUIModel shape, told
 * apart by isFavorite.
 */
package com.mobile.potbelly.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.home.model.PromotionalCardLayoutTemplate
import com.mobile.potbelly.compose.utils.prependHttpsForContentfulUrl
import contentful.ContentfulHomePromotionFieldsDto
import contentful.ContentfulMobileAppPromotionDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.mobile.potbelly.compose.home.HomeScreenState
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.home.model.DashboardConfigItemType
import com.mobile.potbelly.compose.home.model.DashboardConfigItemUIModel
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
import com.mobile.potbelly.ui.menu.toMenuOrderProductUI

/**
 * Must run inside composition, since it calls remember and collectAsState. Each callback is
 * remembered with the view model as key, so recompositions hand children the same function
 * instance, and a new one appears only when the view model instance changes. A collectAsState call
 * without an argument reads a state flow's current value. A call with an argument shows that value
 * until the flow first emits.
 */
@Composable
fun HomeViewModel.toState(): HomeScreenState {
    // Wrapping the call in a lambda or taking a method reference gives the same result here;
    // either way the reference stays stable across recompositions.
    val onSignInClicked: () -> Unit = remember(this) { { onSignInClicked() } }
    val onJoinPerksClicked: () -> Unit = remember(this) { { onJoinPerksClicked() } }
    val onOrderDetailsClicked = remember(this) { ::onOrderDetailsClicked }
    val onViewAllClicked: () -> Unit = remember(this) { { onViewAllClicked() } }
    val onAddRecentClicked: (RecentOrderUIModel) -> Unit = remember(this) { { onAddRecentClicked(it) } }
    val onOrderAsGuestClicked: () -> Unit = remember(this) { { onOrderAsGuestClicked() } }
    val onCTAClicked = remember(this) { ::onCTAClicked }
    // Accessibility and TalkBack read as off until their flows emit.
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
    // These two flags are local Compose state that starts true, not view-model flows. They are
    // remembered without a key, so they survive recomposition but are not reset when the view
    // model changes. They are handed to the notification holder as isNotificationEnabled and
    // notificationPermissionDenied.
    val resetShowNotificationRequestFlow = remember { mutableStateOf(true) }
    val resetShowNotificationSystemDialogFlow = remember { mutableStateOf(true) }
    // The permission result passed in is ignored, because the view-model method takes no argument.
    val onNotificationPermissionUpdated: (Boolean) -> Unit =
        remember(this) { { _: Boolean -> onNotificationPermissionUpdated() } }
    val notificationPermissionState = NotificationPermissionState(
        onUpdateNotificationPermissionDialogVisibility,
        onMarkCurrentSessionLocationPermissionRequested,
        updateNotificationSystemDialogVisibility,
        onNotificationPermissionUpdated,
        showNotificationPermissionDialog = showNotificationPermissionDialog,
        isNotificationEnabled = resetShowNotificationRequestFlow,
        notificationPermissionDenied = resetShowNotificationSystemDialogFlow,
        showSystemDialog = showNotificationSystemDialog,
    )
    val showOrderStatusDrawer = showOrderStatusDrawer.collectAsState() as MutableState<Boolean>
    val orderStatus = orderStatus.collectAsState()
    // Tracking state changes are not handled on the home screen
    val onTrackOrderStateChanged = remember { { _: TrackOrderCustomerState -> } }
    // The progress bar reads the collected order status. It gets a listener that does nothing,
    // remembered once so its identity stays fixed.
    val orderTrackingState = OrderTrackingProgressBarState(
        orderStatus,
        onTrackOrderStateChanged
    )
    val orderStatusDrawerCTA = orderStatusCta.collectAsState()
    val onClickOrderStatusDrawerCTA = remember(this) { ::onClickOrderStatusDrawerCta }
    val orderStatusDrawerIsCollapsed = isCollapsed.collectAsState()
    val onCollapseToggle = remember(this) { ::onCollapseToggle }
    // Bundles drawer visibility, the progress bar, the CTA label and its handler, and the
    // collapsed flag with its toggle, so the drawer receives one argument.
    val statusDrawerState =
        OrderStatusDrawerState(
            showOrderStatusDrawer,
            orderTrackingState,
            orderStatusDrawerCTA,
            onClickOrderStatusDrawerCTA,
            orderStatusDrawerIsCollapsed,
            onCollapseToggle
        )
    // Before the first emission the order-again list is empty rather than null, while the guest
    // order and the dialog information stay null.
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
    // Passes false, so this callback clears the catering error flag; it is wired to
    // onDismissRedeemCateringErrorMessage.
    val onShowRedeemCateringErrorToast: () -> Unit =
        remember(this) { { updateShowRedeemCateringErrorMessage(false) } }
    // Passes true so the view model reloads the accessibility configuration when the screen
    // resumes.
    val onResumeGetAccessibilityConfiguration: () -> Unit =
        remember(this) { { updateAccessibilityConfigurationOnResume(true) } }
    val isAuthenticated = isAuthenticated.collectAsState(false)
    val showBluetoothSystemDialog = showBluetoothSystemDialog.collectAsState()
    val updateBluetoothSystemDialogVisibility =
        remember(this) { ::updateBluetoothSystemDialogVisibility }
    val onMarkCurrentSessionPermissionRequested =
        remember(this) { ::onMarkCurrentSessionPermissionRequested }
    // Groups the Bluetooth system-dialog visibility with the callbacks that change it and that
    // mark the session as having asked.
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
    // Groups everything the suggestion carousel needs: the suggestions (null until loaded), the
    // base path, basket presence, the two add-to-bag toast flags and their dismissal, and the
    // viewed callback.
    val gartaTixSuggestionsState = SuggestionData(
        gartaTixSuggestions,
        onSuggestionClicked,
        basePath,
        hasCurrentBasket,
        showSuccessToBagToast,
        showFailureToBagToast,
        dismissSnackbar,
        suggestionViewed = getViewedSuggestionData,
    )

    val shouldShowPerxModal = rewardsValidationModalFeedback.collectAsState(null)
    val isContentCardsLoading = isLoadingContentCards.collectAsState()
    val isOrderAgainLoading = isLoadingOrderAgain.collectAsState()
    val isSuggestionsLoading = isLoadingSuggestions.collectAsState()

    // Each field takes a State or a stable callback rather than a plain value, so the screen
    // recomposes only where a collected flow changes.
    return HomeScreenState(
        onSignInClicked = onSignInClicked,
        onJoinPerksClicked = onJoinPerksClicked,
        onOrderDetailsClicked = onOrderDetailsClicked,
        onViewAllClicked = onViewAllClicked,
        onAddRecentClicked = onAddRecentClicked,
        onOrderAsGuestClicked = onOrderAsGuestClicked,
        onCTAClicked = onCTAClicked,
        isAccessibilityEnabled = isAccessibilityOn,
        isTalkbackEnabled = isTalkBackOn,
        showLoading = isLoading,
        isInCartLoading = isInCartLoading,
        homeContentCards = promotionalCardsList,
        loyaltyCoins = coinsBalance,
        notificationPermissionState = notificationPermissionState,
        bluetoothPermissionState = bluetoothPermissionState,
        orderAgainList = filteredOrderAgainList,
        guestOrderAgain = filteredGuestOrderAgain,
        showCateringResetDialog = showCateringResetDialog,
        orderStatusDrawerState = statusDrawerState,
        onCateringDialogConfirmation = onCateringDialogConfirmation,
        dialogRecentOrderInformation = dialogRecentOrderInformation,
        hideCateringCreateCartDialog = hideCateringCreateCartDialog,
        onClickAddRewardToBagFromHome = onPerksCtaClicked,
        onClickLoyaltyCardUseCoins = onClickLoyaltyCardUseCoins,
        onViewPromotion = onViewPromotion,
        showRedeemCateringErrorMessage = isRedeemCateringErrorMessageShowing,
        onDismissRedeemCateringErrorMessage = onShowRedeemCateringErrorToast,
        updateAccessibilityConfigurationOnResume = onResumeGetAccessibilityConfiguration,
        isAuthenticated = isAuthenticated,
        suggestionData = gartaTixSuggestionsState,
        isLoadingContentCards = isContentCardsLoading,
        isLoadingOrderAgain = isOrderAgainLoading,
        isLoadingSuggestions = isSuggestionsLoading,
        rewardsValidationModalFeedback = shouldShowPerxModal
    )
}

/**
 * ignoreUnknownKeys lets the promotion decode skip fields the DTO doesn't declare instead of
 * throwing. The single instance is reused by every toUIModels call.
 */
private val contentJson = Json { ignoreUnknownKeys = true }

/** The included entry or asset with this sys id. */
private fun List<JsonObject>.withId(id: String?): JsonObject? =
    firstOrNull { it["sys"]?.jsonObject?.get("id")?.jsonPrimitive?.content == id }

/**
 * The home promotions that a section of the dashboard config names by entry id ([ids]), as the
 * response includes them, for the home cards: the entry's fields, and as image the included
 * asset's file URL. An id the response doesn't include is left out; a section without the list
 * gives null.
 */
fun ContentfulMobileAppPromotionDto.toUIModels(ids: List<String>?, itemType: DashboardConfigItemType): List<DashboardConfigItemUIModel>? =
    ids?.mapNotNull { id ->
        val entry = includes.entries.withId(id)?.get("fields") ?: return@mapNotNull null
        // If the fields object doesn't fit the DTO's declared types, the decode throws. That ends
        // the whole mapping, unlike a missing entry, which is only skipped.
        val fields = contentJson.decodeFromJsonElement(ContentfulHomePromotionFieldsDto.serializer(), entry)
        // Follows the promotion's image link to the included asset, then fields.file.url. A
        // missing link or any missing step in that path leaves image null. If the promotion has no
        // image id, withId looks for an include whose sys.id path is absent, because that path
        // also yields null.
        val image = includes.assets.withId(fields.promoImage?.sys?.id)?.get("fields")?.jsonObject
            ?.get("file")?.jsonObject?.get("url")?.jsonPrimitive?.content
        // Cards come out in the order of ids, with cardSequence copied through unchanged. The raw
        // layout value is turned into a template by getTemplateFromValue, and the section's
        // itemType is stamped on each card.
        DashboardConfigItemUIModel(
            promoTitle = fields.promoTitle,
            cardSequence = fields.cardSequence,
            promoImage = image.prependHttpsForContentfulUrl(),
            header = fields.header,
            ctaText = fields.ctaText,
            ctaUrl = fields.ctaUrl,
            cardTitle = fields.cardTitle,
            minimumCoinThreshold = fields.minimumCoinThreshold,
            visibleToGuests = fields.visibleToGuests,
            visibleWithRewards = fields.visibleWithRewards,
            layoutTemplate = PromotionalCardLayoutTemplate.getTemplateFromValue(fields.layoutTemplate),
            slug = fields.slug,
            itemType = itemType,
        )
    }

/**
 * Maps a past order to a home card. The first product names the card, and the remaining products
 * are counted separately. A missing delivery mode is shown as pickup.
 */
fun MenuRecentOrderUIModel.toHomeUIModel(): RecentOrderUIModel {
    // With no products the title is an empty string.
    val orderTitle = products.firstOrNull()?.name.orEmpty()
    // Counts the products beyond the one in the title. For example, 3 products gives 2 and 1
    // product gives 0, while an empty list gives -1.
    val totalProducts = products.count() - 1
    val mode = deliveryMode ?: DeliveryMode.PICKUP
    // A null image path is passed as an empty string, and a null result becomes an empty URL.
    val fullPath = getRecentOrderImageUrl(imagePath.orEmpty()).orEmpty()
    // Shadows the raw status property with the parsed OrderStatus, so the constructor below
    // receives the parsed value.
    val status = OrderStatus.fromValue(status)

    return RecentOrderUIModel(
        id = id,
        oloId = oloId,
        title = orderTitle,
        quantityItems = totalProducts,
        isFavorite = false,
        deliveryMode = mode,
        products = products,
        subtotal = subtotal,
        image = fullPath,
        status = status,
        timePlaced = timePlaced,
        readyTime = readyTime,
        restaurantUtc = restaurantUtc,
        vendorId = vendorId,
        store = vendorName,
        address = deliveryAddress,
        isCatering = isCatering,
        restaurantBrand = restaurantBrand,
    )
}

/**
 * Maps a saved favorite to the same card type as a recent order. Unlike a recent order,
 * quantityItems counts every product, delivery mode is always pickup, and isFavorite is true.
 * Order-only fields get empty strings or null: oloId, subtotal, status, times and address.
 */
fun MenuFavoriteUIModel.toHomeUIModel(): RecentOrderUIModel {
    val orderTitle = name
    // Counts all products, not products minus one as the recent-order mapper does. For example, 3
    // products gives 3.
    val totalProducts = products.count()
    val mode = DeliveryMode.PICKUP
    // Converts the favorite's products into the same product model that recent orders carry, so
    // both card kinds expose one products type.
    val orderProducts = products.toMenuOrderProductUI()
    // A null image path is passed as an empty string. The result is used as returned, without an
    // orEmpty fallback.
    val fullPath = getFavoriteImageUrl(imagePath.orEmpty())

    return RecentOrderUIModel(
        id = id.toString(),
        oloId = "",
        title = orderTitle,
        quantityItems = totalProducts,
        isFavorite = true,
        deliveryMode = mode,
        products = orderProducts,
        subtotal = null,
        image = fullPath,
        status = null,
        timePlaced = "",
        readyTime = "",
        vendorId = vendorId,
        store = vendorName,
        address = null,
        isCatering = isCatering,
        restaurantBrand = restaurantBrand,
    )
}
