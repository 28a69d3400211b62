/*
 * Works as a function that, on each call, resolves a CartApi from the given component's Koin
 * container, using the optional qualifier and lazy parameters.
 */
package com.mobile.potbelly.ui.perk

import app.service.api.CartApi
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CartApiInjector(
	private val koinComponent: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : () -> CartApi {
	override fun invoke(): CartApi {
		return koinComponent.getKoin().get(CartApi::class, qualifier, parameters)
	}
}
