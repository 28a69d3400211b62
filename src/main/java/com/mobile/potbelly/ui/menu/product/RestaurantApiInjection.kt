/*
 * RestaurantApi is resolved from Koin's root scope only when invoke is called, not at
 * construction; the stored qualifier and optional parameters are forwarded, and the result comes
 * back as Any.
 */
package com.mobile.potbelly.ui.menu.product

import app.service.api.RestaurantApi
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RestaurantApiInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(
            RestaurantApi::class,
            qualifier,
            parameters
        )
    }
}
