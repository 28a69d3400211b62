/*
 * Resolves DeviceUtils from Koin's root scope when invoked, so it can serve as a deferred
 * provider; the result is typed Any and the caller must cast it.
 */
package com.mobile.potbelly.ui.menu.product

import com.mobile.potbelly.domain.utils.device.DeviceUtils
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceUtilsInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(
            DeviceUtils::class,
            qualifier,
            parameters
        )
    }
}
