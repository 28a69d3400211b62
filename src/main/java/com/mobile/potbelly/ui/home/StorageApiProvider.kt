/*
 * A function object that gets StorageApi from the Koin root scope each time it is called, passing
 * on the qualifier and parameters.
 */
package com.mobile.potbelly.ui.home

import app.service.api.StorageApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class StorageApiProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> StorageApi {
    override fun invoke(): StorageApi {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(StorageApi::class, qualifier, parameters)
    }
}
