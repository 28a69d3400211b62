/*
 * A function object that looks up a UserService through the given component's Koin instance.
 */
package com.syladex.kmpignite.data.repository

import app.basket.api.UserService
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [UserService] from the Koin root scope.
 */
internal class UserServiceLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> UserService {
    /**
     * Nothing is cached: each invoke performs a new get with the stored qualifier and parameters.
     */
    override fun invoke(): UserService =
        with(koinComponent) { getKoin().get(UserService::class, qualifier, parameters) }
}
