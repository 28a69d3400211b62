/*
 * Fetches OptionsApi from Koin's root scope each time invoke runs, forwarding the stored qualifier
 * and parameters; the caller receives Any and casts it to OptionsApi.
 */
package com.mobile.potbelly.ui.menu.product

import app.service.api.OptionsApi
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OptionsApiInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(
            OptionsApi::class,
            qualifier,
            parameters
        )
    }
}
