// Stand-in for the payment SDK's Google Pay error (the SDK is not served).
package com.selnonex.olopay.googlepay

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class GooglePayException(override val message: String?) : Exception(message), Parcelable
