/*
 * Exposes a Koin root-scope lookup of DeviceUtils as a no-argument function whose result is typed
 * Any?.
 */
package com.mobile.potbelly.ui.checkout

import com.mobile.potbelly.domain.utils.device.DeviceUtils
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceUtilsInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * The lookup runs on every invocation, forwarding the stored qualifier and parameters; nothing
     * is cached in this class.
     */
    override fun invoke(): Any? =
        this.koinComponent.getKoin().scopeRegistry.rootScope.get<DeviceUtils>(DeviceUtils::class, this.qualifier, this.parameters)
}
