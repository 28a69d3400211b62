/*
 * Logs any throwable passed to it through the view model's log; the collector argument goes
 * unused.
 */
package com.mobile.potbelly.ui.menu

import kotlinx.coroutines.flow.FlowCollector

internal class LoginErrorHandler(
    private val viewModel: MenuPagerViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, exception: Throwable) {
        viewModel.log.d(exception.toString())
    }
}
