/*
 * Negates isValidName for each last-name string received and forwards that invalid flag, one
 * emission per input.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidName
import kotlinx.coroutines.flow.FlowCollector

class LastNameInvalidCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(!isValidName(value))
    }
}
