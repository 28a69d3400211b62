/*
 * Suspends the calling coroutine for 100 milliseconds, then returns.
 */
package com.mobile.potbelly.ui.orderconfirmation

import kotlinx.coroutines.delay

suspend fun notificationPermissionFlowDelay() = delay(timeMillis = 100)
