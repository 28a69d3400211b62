/*
 * Holds the guest home screen's composable lambdas as values on an object, each created once and
 * reused on every read. Three of them draw skeleton placeholders for the guest order-again area,
 * the marketing carousel and the suggestions section. The fourth renders GuestHomeScreen from a
 * positionally built HomeScreenState that matches the authenticated preview argument for argument.
 * The one difference is that the list where the authenticated preview passes three
 * recentOrderPreviewData entries is empty here. If HomeScreenState's parameters are reordered,
 * both previews must be updated.
 */
package com.mobile.potbelly.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.mobile.potbelly.compose.order.location.bluetoothPermissionStatePreview
import com.mobile.potbelly.compose.order.location.notificationPermissionStatePreview
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.utils.preview.orders.getOrderTrackingPreviewData1
import com.mobile.potbelly.compose.utils.skeleton.GuestOrderAgainSkeleton
import com.mobile.potbelly.compose.utils.skeleton.MarketingCarouselSkeleton
import com.mobile.potbelly.compose.utils.skeleton.SuggestionsSectionSkeleton

/**
 * Members are internal and live on an object, so within this module each read returns the same
 * lambda instance.
 */
object ComposableSingletonsGuestHomeScreenKt {
   /**
    * Guest variant of the order-again placeholder; it calls GuestOrderAgainSkeleton instead of the
    * OrderAgainSectionSkeleton used on the signed-in screen.
    */
   internal val guestOrderAgainSkeleton: @Composable () -> Unit = {
      GuestOrderAgainSkeleton()
   }

   /**
    * Passes the bare Modifier companion, which adds no layout changes, and false as the second
    * argument; both are positional, so they must stay in the order MarketingCarouselSkeleton
    * declares.
    */
   internal val marketingCarouselSkeleton: @Composable () -> Unit = {
      MarketingCarouselSkeleton(Modifier, false)
   }

   /**
    * Same body as the suggestions value in the authenticated object, but the two are separate
    * instances, one per object.
    */
   internal val suggestionsSectionSkeleton: @Composable () -> Unit = {
      SuggestionsSectionSkeleton()
   }

   // Preview of the guest home screen with sample data and no-op callbacks.
   internal val guestHomeScreenPreview: @Composable () -> Unit = {
      GuestHomeScreen(
         HomeScreenState(
            {},
            {},
            { _, _, _ -> },
            {},
            {},
            {},
            { _, _, _ -> },
            {},
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(false) },
            remember { mutableStateOf(emptyList()) },
            remember { mutableIntStateOf(0) },
            notificationPermissionStatePreview,
            bluetoothPermissionStatePreview,
            remember { mutableStateOf(emptyList()) },
            remember { mutableStateOf(null) },
            mutableStateOf(false),
            OrderStatusDrawerState(
               mutableStateOf(false),
               OrderTrackingProgressBarState(mutableStateOf(getOrderTrackingPreviewData1()), {}),
               mutableStateOf(OrderStatusCTA.IM_ON_MY_WAY),
               {},
               mutableStateOf(false),
               {}
            ),
            {},
            remember { mutableStateOf(null) },
            {},
            { _, _ -> },
            {},
            { _, _ -> },
            mutableStateOf(false),
            {},
            mutableStateOf(false),
            previewSuggestedData,
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(false),
            mutableStateOf(null)
         )
      )
   }
}
