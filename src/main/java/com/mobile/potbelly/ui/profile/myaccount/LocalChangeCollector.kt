/*
 * Records a user change in the view model for each emitted value; the Boolean itself is never
 * read.
 */
package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.FlowCollector

/**
 * Individual collectors for local change tracking
 */
internal class LocalChangeCollector(
    private val viewModel: MyAccountViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.markUserChange(true)
    }
}
