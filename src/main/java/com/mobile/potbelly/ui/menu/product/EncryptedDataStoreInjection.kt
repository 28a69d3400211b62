/*
 * Provides EncryptedDataStore by asking Koin's root scope on each invoke; because it implements
 * Function0<Any>, it can be handed wherever a no-argument provider is expected.
 */
package com.mobile.potbelly.ui.menu.product

import storage.EncryptedDataStore
import kotlin.jvm.functions.Function0
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EncryptedDataStoreInjection(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Any> {
    override fun invoke(): Any {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(
            EncryptedDataStore::class,
            qualifier,
            parameters
        )
    }
}
