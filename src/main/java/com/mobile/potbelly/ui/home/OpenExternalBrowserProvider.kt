/*
 * Gets the external-browser opener from the Koin root scope each time it is called, so callers can
 * hold this object and resolve the dependency later.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OpenExternalBrowserProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> OpenExternalBrowserInterface {
    override fun invoke(): OpenExternalBrowserInterface {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(OpenExternalBrowserInterface::class, qualifier, parameters)
    }
}
