package com.mobile.potbelly.features.ordersetup.delivery.address

import androidx.lifecycle.ViewModel
import com.mobile.potbelly.common.UserSession
import javax.inject.Inject

/**
 * Keeps the suite and instructions typed on the delivery address screen across view changes.
 */
class DeliveryAddressViewModel @Inject constructor(val session: UserSession) : ViewModel() {
    var suite: String = ""
    var instructions: String = ""
}
