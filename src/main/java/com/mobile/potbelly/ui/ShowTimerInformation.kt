/*
 * Pairs two display flags with an optional Restaurant, defaulting to false, false and null.
 */
package com.mobile.potbelly.ui

import app.catalog.Restaurant

data class ShowTimerInformation(
    val show: Boolean = false,
    val skipToCalendar: Boolean = false,
    val restaurant: Restaurant? = null
)
