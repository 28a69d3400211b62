package com.mobile.potbelly.ui.perk

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.service.api.CartApi

/**
 * Resolves CartApi from Koin when invoked rather than when constructed.
 */
class CartApiInjector(
	private val koinComponent: KoinComponent,
	private val qualifier: Qualifier?,
	private val parameters: (() -> ParametersHolder)?,
) : () -> CartApi {
	override fun invoke(): CartApi {
		// Each call does a fresh lookup, so whether the instance is shared depends on its Koin
		// definition.
		return koinComponent.getKoin().get(CartApi::class, qualifier, parameters)
	}
}
