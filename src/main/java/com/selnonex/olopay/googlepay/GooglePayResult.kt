/*
 * Three outcomes of a Google Pay launch: Completed with a payment method, Failed with an
 * exception, or Canceled, each writable to a Parcel.
 */
package com.selnonex.olopay.googlepay

import android.os.Parcelable

import com.selnonex.olopay.data.IPaymentMethod

import kotlinx.parcelize.Parcelize

sealed class GooglePayResult : Parcelable {

    @Parcelize
    data class Completed(val paymentMethod: IPaymentMethod) : GooglePayResult()

    @Parcelize
    data class Failed(val error: GooglePayException) : GooglePayResult()

    @Parcelize
    object Canceled : GooglePayResult()
}
