/*
 * Supplies a null-filled array sized to the flow count, one slot per flow.
 */
package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.Flow

internal class CombineArrayFactory(
    private val flows: Array<Flow<Any>>
) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
