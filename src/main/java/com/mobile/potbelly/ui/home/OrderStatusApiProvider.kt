/*
 * A function object that fetches OrderStatusApi from the Koin root scope on each call, passing on
 * the optional qualifier and parameters.
 */
package com.mobile.potbelly.ui.home

import app.service.api.OrderStatusApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OrderStatusApiProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> OrderStatusApi {
    override fun invoke(): OrderStatusApi {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(OrderStatusApi::class, qualifier, parameters)
    }
}
