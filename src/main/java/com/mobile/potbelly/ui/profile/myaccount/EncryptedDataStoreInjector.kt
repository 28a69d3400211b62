/*
 * Resolves an EncryptedDataStore from Koin's root scope on every call, so the object works as a
 * plain supplier function.
 */
package com.mobile.potbelly.ui.profile.myaccount

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import store.EncryptedDataStore

class EncryptedDataStoreInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> EncryptedDataStore {
    override fun invoke(): EncryptedDataStore {
        // Uses the root scope directly; a null qualifier selects the unqualified definition, and
        // parameters go to its factory.
        return thisInject.getKoin().scopeRegistry.rootScope.get(
            EncryptedDataStore::class,
            qualifier,
            parameters
        )
    }
}
