/*
 * Implements Function0, so an instance can be passed anywhere a RestaurantApi provider lambda is
 * expected, and the lookup is deferred until the instance is invoked.
 */
package com.mobile.potbelly.ui.perk

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.service.api.RestaurantApi

// Resolves `RestaurantApi` from the Koin root scope of the given component.
class ValidateRewardsSpecialInject(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RestaurantApi> {
    /**
     * Performs a new Koin lookup on each call, using the stored qualifier and parameters.
     */
    override fun invoke(): RestaurantApi {
        return thisInject.getKoin().get(
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
