/*
 * Builds one of two payment components on demand from five injected providers, with the integer
 * kind choosing which one. The same five provider fields hold different types for each kind. Their
 * names match only the kind 0 roles, and each branch casts every provider's value to the type it
 * needs. A kind that does not match the wired providers fails with a ClassCastException on the
 * first wrong cast. Each get call reads every provider again and builds a new object.
 */
package app.flow3

import android.content.Context
import bs.ErrorReporter
import app.paymentflow.FlowTypeProvider
import cv.Provider2
import cv.ProviderFactory
import cv.ProviderRef
import jo.CardBrandFilter
import app.util2.NetworkFilters
import vr.ComponentImpl
import zo.StripeLogger
import kotlin.coroutines.CoroutineContext

class PaymentComponentFactory(
    val contextProvider: ProviderFactory,
    val configProvider: ProviderFactory,
    val loggerProvider: ProviderRef,
    val errorReporterProvider: ProviderRef,
    val filterProvider: ProviderRef,
    val kind: Int
) : Provider2 {

    /**
     * Kind 0 builds a DeliveryAddress; any other value builds a ComponentImpl.
     */
    override fun get(): Any? = when (kind) {
        0 -> {
            val context = contextProvider.get() as Context
            val config = configProvider.get() as GooglePayConfig
            val logger = loggerProvider.get() as StripeLogger
            val errorReporter = errorReporterProvider.get() as ErrorReporter
            val filteredCardBrand = filterProvider.get() as CardBrandFilter
            // It uses the application context rather than the caller's context, converts the
            // billing address settings through NetworkFilters, and creates a fresh Coroutines
            // object from the original context.
            DeliveryAddress(
                context.applicationContext,
                config.environment,
                NetworkFilters.convert(config.billingAddressConfig),
                config.existingPaymentMethodRequired,
                config.allowCreditCards,
                Coroutines(context),
                errorReporter,
                logger,
                filteredCardBrand
            )
        }
        else -> {
            // In this branch the provider fields hold a Function0, a FlowTypeProvider, a
            // StripeLogger and a CoroutineContext, read in that order.
            val context = contextProvider.get() as Context
            val function = configProvider.get() as Function0<*>
            val flowTypeProvider = loggerProvider.get() as FlowTypeProvider
            val logger = errorReporterProvider.get() as StripeLogger
            val coroutineContext = filterProvider.get() as CoroutineContext
            ComponentImpl(
                context,
                function,
                flowTypeProvider,
                logger,
                coroutineContext
            )
        }
    }
}
