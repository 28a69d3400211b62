/*
 * Defers fetching a CartApi from Koin until invoked, returning it as Any? so it matches the () ->
 * Any? shape.
 */
package com.mobile.potbelly.ui.checkout

import app.service.api.CartApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CartApiInjector(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * The lookup always targets the root scope, using whatever qualifier and parameters were
     * supplied at construction, null included.
     */
    override fun invoke(): Any? =
        this.koinComponent.getKoin().scopeRegistry.rootScope.get<CartApi>(CartApi::class, this.qualifier, this.parameters)
}
