/*
 * A callable that fetches a StorageApi from the component's Koin container each time it is
 * invoked.
 */
package com.syladex.kmpignite.data.repository

import app.service.api.StorageApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [StorageApi] from the Koin root scope.
 */
internal class StorageApiLookup(
    private val koinComponent: KoinComponent,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> StorageApi {
    /**
     * The qualifier and parameters, either of which may be null, are passed through unchanged.
     */
    override fun invoke(): StorageApi =
        with(koinComponent) { getKoin().get(StorageApi::class, qualifier, parameters) }
}
