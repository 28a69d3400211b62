/*
 * Resolves RestaurantApi from the given component's Koin container on each invocation, passing
 * through the optional qualifier and parameter supplier, so it can serve as a () -> RestaurantApi.
 */
package com.mobile.potbelly.ui.orderconfirmation

import app.service.api.RestaurantApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectRestaurantApi(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RestaurantApi> {
    override fun invoke(): RestaurantApi = koin.getKoin().get(
        clazz = RestaurantApi::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
