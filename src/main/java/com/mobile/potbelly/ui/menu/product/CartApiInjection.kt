/*
 * Resolves CartApi from Koin's root scope each time it is invoked, and returns it untyped as Any.
 */
package com.mobile.potbelly.ui.menu.product

import app.service.api.CartApi
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartApiInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        // The stored qualifier and parameters are passed through unchanged, and a null qualifier
        // selects the unqualified definition.
        return koinComponent.getKoin().scopeRegistry.rootScope.get(
            CartApi::class,
            qualifier,
            parameters
        )
    }
}
