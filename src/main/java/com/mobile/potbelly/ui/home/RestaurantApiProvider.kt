/*
 * Fetches RestaurantApi from the Koin root scope on each call. Its return type is nullable, so
 * callers have to handle null.
 */
package com.mobile.potbelly.ui.home

import app.service.api.RestaurantApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RestaurantApiProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> RestaurantApi? {
    override fun invoke(): RestaurantApi? {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(RestaurantApi::class, qualifier, parameters)
    }
}
