/*
 * Negates isValidBirthday for each string received and forwards that invalid flag downstream, one
 * emission per input.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.text.isValidBirthday
import kotlinx.coroutines.flow.FlowCollector

class BirthdayInvalidCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(!isValidBirthday(value))
    }
}
