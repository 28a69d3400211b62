/*
 * Negates isValidPhoneNumber for each phone string received and forwards that invalid flag, one
 * emission per input.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidPhoneNumber
import kotlinx.coroutines.flow.FlowCollector

class PhoneInvalidCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(!isValidPhoneNumber(value))
    }
}
