/*
 * Resolves a Logger from the component's Koin container on every invoke, passing along the
 * optional qualifier and parameters supplier.
 */
package com.mobile.potbelly.ui.order

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import logging.Logger

class BaseCartViewModelSpecialInjectDefault2(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) : Function0<Logger?> {
    /**
     * Returns non-null Logger even though the Function0 type parameter is nullable.
     */
    override operator fun invoke(): Logger {
        return koinComponent.koin.get<Logger>(qualifier, parameters)
    }
}
