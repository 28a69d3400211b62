/*
 * Holds composable lambdas as values on an object, so each one is created once and the same
 * instance is returned on every read. Two of them only draw the order-again and suggestions
 * skeleton placeholders. The third renders AuthenticatedHomeScreen from a HomeScreenState built
 * from positional arguments: no-op callbacks, remembered flags, preview permission states, sample
 * order-tracking data and previewSuggestedData. Because the arguments are positional, they must
 * follow the order of that constructor's parameters.
 */
package com.mobile.potbelly.compose.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.mobile.potbelly.compose.order.location.bluetoothPermissionStatePreview
import com.mobile.potbelly.compose.order.location.notificationPermissionStatePreview
import com.mobile.potbelly.compose.order.tracking.progressbar.OrderTrackingProgressBarState
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusCTA
import com.mobile.potbelly.compose.order.tracking.statusdrawer.OrderStatusDrawerState
import com.mobile.potbelly.compose.utils.preview.orders.getOrderTrackingPreviewData1
import com.mobile.potbelly.compose.utils.preview.orders.recentOrderPreviewData
import com.mobile.potbelly.compose.utils.skeleton.OrderAgainSectionSkeleton
import com.mobile.potbelly.compose.utils.skeleton.SuggestionsSectionSkeleton

/**
 * Members are internal, so only this module can read them, and reading one twice yields the same
 * lambda.
 */
object ComposableSingletonsAuthenticatedHomeScreenKt {
   /**
    * Takes no arguments and emits only OrderAgainSectionSkeleton, so it fits any composable slot
    * that expects no parameters.
    */
   internal val orderAgainSectionSkeleton: @Composable () -> Unit = {
      OrderAgainSectionSkeleton()
   }

   /**
    * The guest file has a member with this same name in its own object, so callers must qualify it
    * by object to pick this one.
    */
   internal val suggestionsSectionSkeleton: @Composable () -> Unit = {
      SuggestionsSectionSkeleton()
   }

   // Preview of the signed-in home screen with sample data and no-op callbacks.
   internal val authenticatedHomeScreenPreview: @Composable () -> Unit = {
      AuthenticatedHomeScreen(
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
            remember {
               // Three references to the same recentOrderPreviewData fill this list, so the
               // preview shows several entries; the guest preview passes an empty list in this
               // position instead.
               mutableStateOf(listOf(recentOrderPreviewData, recentOrderPreviewData, recentOrderPreviewData))
            },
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
