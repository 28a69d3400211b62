/*
 * Keeps the address flow's navigator and two subcomponent builder providers in a ViewModel, so
 * they survive configuration changes and are read as plain JVM fields.
 */
package address.ui

import androidx.lifecycle.ViewModel
import app.di2.FactoryProvider
import inject.DependencyProvider

class AddressNavigationViewModel(
    navigator: AddressHolder,
    inputAddressViewModelSubcomponentBuilderProvider: FactoryProvider,
    autoCompleteViewModelSubcomponentBuilderProvider: FactoryProvider,
) : ViewModel() {
    @JvmField
    val navigator: AddressHolder = navigator

    /**
     * Each provider arrives typed as FactoryProvider but is exposed as DependencyProvider.
     */
    @JvmField
    val inputAddressViewModelSubcomponentBuilderProvider: DependencyProvider =
        inputAddressViewModelSubcomponentBuilderProvider

    @JvmField
    val autoCompleteViewModelSubcomponentBuilderProvider: DependencyProvider =
        autoCompleteViewModelSubcomponentBuilderProvider
}
