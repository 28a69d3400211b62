package com.mobile.potbelly.ui.home

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import preferences.GuestPreferencesStore

/**
 * A function object that gets GuestPreferencesStore from the Koin root scope each time it is
 * called, passing on the optional qualifier and parameters.
 */
class GuestPreferencesStoreProvider(private val koinComponent: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : () -> GuestPreferencesStore {
    override fun invoke(): GuestPreferencesStore {
        return koinComponent.getKoin().scopeRegistry.rootScope.get(GuestPreferencesStore::class, qualifier, parameters)
    }
}
