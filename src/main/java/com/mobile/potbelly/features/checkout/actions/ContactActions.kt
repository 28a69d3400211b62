package com.mobile.potbelly.features.checkout.actions

import com.mobile.potbelly.features.checkout.models.ContactInfoListeners
import com.mobile.potbelly.features.checkout.models.GuestInfoListeners

/** The contact details, a member's and a guest's. */
object ContactActions {
    interface Listener : ContactInfoListeners.Listener, GuestInfoListeners.Listener
}
