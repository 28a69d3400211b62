/*
 * Each call returns DeviceUtils from the Koin root scope rather than any component scope, passing
 * on the qualifier and parameters, which may be null.
 */
package com.mobile.potbelly.ui.home

import com.mobile.potbelly.domain.utils.device.DeviceUtils
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceUtilsProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> DeviceUtils {
    override fun invoke(): DeviceUtils {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(DeviceUtils::class, qualifier, parameters)
    }
}
