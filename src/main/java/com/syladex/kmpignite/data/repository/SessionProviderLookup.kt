/*
 * Resolves a SessionProvider on demand, as a function object, from the given component's Koin
 * instance.
 */
package com.syladex.kmpignite.data.repository

import app.network.SessionProvider
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [SessionProvider] from the Koin root scope.
 */
internal class SessionProviderLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SessionProvider {
    /**
     * Each call asks Koin again, passing the stored qualifier and parameters.
     */
    override fun invoke(): SessionProvider =
        with(koinComponent) { getKoin().get(SessionProvider::class, qualifier, parameters) }
}
