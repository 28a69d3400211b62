/*
 * Wraps a Koin lookup of AccountApi in a no-argument function, so resolution waits until the
 * function is invoked.
 */
package com.mobile.potbelly.ui.checkout

import app.service.api.AccountApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountApiInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Each call queries the root scope again with the stored qualifier and parameters, and the
     * result is returned untyped as Any?.
     */
    override fun invoke(): Any? =
        this.koinComponent.getKoin().scopeRegistry.rootScope.get<AccountApi>(AccountApi::class, this.qualifier, this.parameters)
}
