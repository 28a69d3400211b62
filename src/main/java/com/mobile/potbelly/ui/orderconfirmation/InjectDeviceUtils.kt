/*
 * Resolves DeviceUtils from the given component's Koin container on each invocation, passing
 * through the optional qualifier and parameter supplier, so it can serve as a () -> DeviceUtils.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.domain.utils.device.DeviceUtils
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectDeviceUtils(
    private val koin: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<DeviceUtils> {
    override fun invoke(): DeviceUtils = koin.getKoin().get(
        clazz = DeviceUtils::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
