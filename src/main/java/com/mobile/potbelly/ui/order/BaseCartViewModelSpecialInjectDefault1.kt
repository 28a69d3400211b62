/*
 * Supplies a CartRepository lazily: each invoke asks the component's Koin container, using the
 * optional qualifier and parameters supplier.
 */
package com.mobile.potbelly.ui.order

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import repository.CartRepository

class BaseCartViewModelSpecialInjectDefault1(val koinComponent: KoinComponent, val qualifier: Qualifier?, val parameters: (() -> ParametersHolder)?) : Function0<CartRepository?> {
    /**
     * The override narrows the nullable result type declared by Function0 to a non-null
     * CartRepository.
     */
    override operator fun invoke(): CartRepository {
        return koinComponent.koin.get<CartRepository>(qualifier, parameters)
    }
}
