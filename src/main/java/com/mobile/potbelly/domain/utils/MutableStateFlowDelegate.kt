/*
 * Exposes a MutableStateFlow as a delegated property, so reading or assigning the property reads
 * or writes the flow's current value.
 */
package com.mobile.potbelly.domain.utils

import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateFlowDelegate<T>(
    private val flow: MutableStateFlow<T>
) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = flow.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        flow.value = value
    }
}
