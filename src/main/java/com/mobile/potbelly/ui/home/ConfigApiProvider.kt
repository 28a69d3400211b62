/*
 * Each call fetches ConfigApi from the Koin root scope, passing on the optional qualifier and
 * parameters, so it can act as a lazy factory.
 */
package com.mobile.potbelly.ui.home

import app.service.api.ConfigApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigApiProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> ConfigApi {
    override fun invoke(): ConfigApi {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(ConfigApi::class, qualifier, parameters)
    }
}
