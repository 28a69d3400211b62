/*
 * Supplies a BrazeContentCardManager on demand by looking it up in Koin's root scope, so an
 * instance is resolved only when invoke runs.
 */
package com.mobile.potbelly.ui.home

/**
 * Resolves [com.mobile.potbelly.utils.braze.BrazeContentCardManager] from the Koin root scope.
 */
class HomeViewModelInjectDefault8(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: org.koin.core.parameter.ParametersDefinition?
) : kotlin.jvm.functions.Function0<com.mobile.potbelly.utils.braze.BrazeContentCardManager> {

  override fun invoke(): com.mobile.potbelly.utils.braze.BrazeContentCardManager {
    // Looks in the root scope, not the component's own scope; qualifier and parameters pass
    // through unchanged.
    return thisInject.getKoin().scopeRegistry.rootScope.get(
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.mobile.potbelly.utils.braze.BrazeContentCardManager::class.java),
        qualifier,
        parameters
    )
  }
}
