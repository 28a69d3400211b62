/*
 * Holds two display flags, both false by default, so an argument-free instance means off.
 */
package com.mobile.potbelly.ui

data class ShowChooseNewTime(
    val show: Boolean = false,
    val skipToCalendar: Boolean = false
)
