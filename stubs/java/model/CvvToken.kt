// Stand-in for the payment SDK's CVV token model (the SDK is not served).
package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CvvToken(val id: String, val isProdEnvironment: Boolean) : Parcelable
