/*
 * Resolves a CartApi from the given component's Koin container on every invocation, passing the
 * optional qualifier and parameter factory through unchanged.
 */
package com.mobile.potbelly.ui.order

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartApiInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any?> {
    override operator fun invoke(): Any? =
        thisInject.getKoin().get<app.service.api.CartApi>(
            qualifier = qualifier,
            parameters = parameters
        )
}
