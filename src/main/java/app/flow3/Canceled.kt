/*
 * Parcelable result object for the case where the user cancels.
 */
package app.flow3

import kotlinx.parcelize.Parcelize

@Parcelize
data object Canceled : PaymentMethodResult()
