/*
 * Resolves a BiometricsAuthDelegate from Koin's root scope on every call, so the object works as a
 * plain supplier function.
 */
package com.mobile.potbelly.ui.profile.myaccount

import com.mobile.potbelly.utils.biometric.BiometricsAuthDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BiometricsAuthDelegateInjector(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BiometricsAuthDelegate {
    override fun invoke(): BiometricsAuthDelegate {
        // Looks up the root scope directly rather than any scope of the component; a null
        // qualifier selects the unqualified definition.
        return thisInject.getKoin().scopeRegistry.rootScope.get(
            BiometricsAuthDelegate::class,
            qualifier,
            parameters
        )
    }
}
