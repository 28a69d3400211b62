/*
 * Builds view models for two screens through one ViewModelProvider.Factory, choosing by a private
 * kind tag that the public constructor sets. The supplier constructor leads to
 * AutocompleteViewModel, whose dependency graph is assembled by hand on every create call. The
 * form constructor leads to ShowCheckedState. The requested modelClass is not checked, so a caller
 * must ask for the class that matches the constructor it used.
 */
package address.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arguments.ArgsFactory
import assembly.TripleFactory
import bindings.ModuleProvider
import contexts.ContextBinding
import address.ui.ShowCheckedState
import factories.CompositeFactory
import factories.ModuleFactory
import forms.FormConfig
import inject.InstanceProvider
import inject.ScopedProvider
import inject.ValueProvider
import links.PairFactory
import modules.DependencyModule
import providers.IndexedProvider
import providers.StaticProviders
import wiring.AutocompleteComponent
import wiring.ComponentModule

/**
 * first and second hold the constructor arguments untyped, and create casts them back according to
 * kind.
 */
class AutocompleteViewModelFactory private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any
) : ViewModelProvider.Factory {

    /**
     * Context and args come in as suppliers and are invoked only inside create, not when the
     * factory is built.
     */
    constructor(
        contextSupplier: () -> Context,
        argsSupplier: () -> AutocompleteArgs
    ) : this(0, contextSupplier, argsSupplier)

    constructor(
        formElements: List<Any>,
        formArguments: FormConfig
    ) : this(1, formElements, formArguments)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The constructors set kind to 0 or 1, and any value but 0 falls to the form branch.
        return when (kind) {
            0 -> {
                val context = (first as () -> Context).invoke()
                val args = (second as () -> AutocompleteArgs).invoke()
                val coroutineModule = ComponentModule(0)
                val dependencyModule = DependencyModule(12)
                // placesModule is shared by the places factory, the repository provider and the
                // args factory below.
                val placesModule = ComponentModule(0)

                // Wire up the dependency graph by hand
                val component = AutocompleteComponent(0)
                // Assignment order matters here. Each later cast read-back of a component field,
                // such as moduleProvider or contextBindingFactory, needs that field set earlier,
                // or the cast throws on null.
                component.self = component
                component.args = args
                component.coordinatorProvider = ScopedProvider.of(coordinatorFactory)
                component.primaryProvider = IndexedProvider(component, 0)
                component.secondaryProvider = IndexedProvider(component, 1)
                val sharedProvider = ScopedProvider.of(StaticProviders.shared)
                component.moduleProvider = ScopedProvider.of(ModuleProvider(dependencyModule, sharedProvider, 0))
                val moduleFactoryProvider = ScopedProvider.of(ModuleFactory(coroutineModule, 1))
                component.factoryProvider = moduleFactoryProvider
                val moduleProvider = component.moduleProvider as ValueProvider
                component.pairFactory = PairFactory(moduleProvider, moduleFactoryProvider, 4)
                val contextProvider = InstanceProvider.of(context)
                component.contextProvider = contextProvider
                val contextBinding = ContextBinding(contextProvider, 22)
                component.contextBindingFactory = ModuleFactory(contextBinding, 9)
                val placesFactoryProvider = ScopedProvider.of(ModuleFactory(placesModule, 6))
                // The composite factory reuses the context provider and the context binding
                // factory just stored on the component.
                val compositeFactory = CompositeFactory(
                    component.contextProvider as InstanceProvider,
                    component.contextBindingFactory as ModuleFactory,
                    placesFactoryProvider,
                    0
                )
                // Combines the pair factory, the composite factory and the module factory provider
                // into the provider that the repository provider is built from.
                val assembledProvider = ScopedProvider.of(
                    TripleFactory(
                        component.pairFactory as PairFactory,
                        compositeFactory,
                        component.factoryProvider as ValueProvider,
                        1
                    )
                )
                component.repositoryProvider = ScopedProvider.of(ModuleProvider(placesModule, assembledProvider, 2))
                val argsProvider = InstanceProvider.of(args)
                component.argsProvider = ScopedProvider.of(
                    ArgsFactory(placesModule, component.contextProvider as InstanceProvider, argsProvider)
                )

                // Only the coordinator and the two indexed providers are passed to the view model.
                // Both indexed providers receive the component itself and differ only by index 0
                // and 1.
                val coordinator = (component.coordinatorProvider as ValueProvider).get() as AutocompleteCoordinator
                AutocompleteViewModel(
                    coordinator,
                    component.primaryProvider as IndexedProvider,
                    component.secondaryProvider as IndexedProvider
                ) as T
            }
            else -> ShowCheckedState(first as List<Any>, second as FormConfig) as T
        }
    }
}
