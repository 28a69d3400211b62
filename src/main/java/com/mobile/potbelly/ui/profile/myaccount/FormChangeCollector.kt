/*
 * Marks a user change on every emission, whatever the Boolean value is.
 */
package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.FlowCollector

internal class FormChangeCollector(
    private val viewModel: MyAccountViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.markUserChange(true)
    }
}
