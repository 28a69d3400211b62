/*
 * Builds loyalty price-calculation and sale requests for a single perks item and maps the replies
 * into sale models. Both methods wrap the first name and perks code in a one-group, one-item
 * order, cast the Koin-injected RewardsRepository to RewardsApi and convert the response order
 * with toCalculatePriceOrder.
 */
package com.syladex.kmpignite.data.repository

import app.basket.api.RewardsApi
import app.service.api.SaleApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.rewards.CalculatePriceRequestDto
import app.rewards.ExecuteSaleRequestDto
import app.rewards.OrderItemDto
import app.rewards.OrderItemGroupDto
import app.rewards.PaymentMethodDto
import app.rewards.RecipientDto
import app.sale.CalculatePrice
import app.sale.ExecuteSale
import app.basket.api.RewardsRepository

class RewardsRepositoryImpl: KoinComponent, SaleApi {

    /**
     * Each method casts this to RewardsApi, so the Koin binding must implement that interface.
     */
    private val rewardsService: RewardsRepository by inject()

    companion object {
        internal const val PAYTRONIX_AUTHENTICATION = "b2b"
        internal const val PAYTRONIX_MERCHANT_ID = "YOUR_MERCHANT_ID"
        internal const val PAYTRONIX_PAYMENT_METHOD_TYPE_POINTS = "POINTS"
        internal const val PAYTRONIX_PROGRAM_TYPE_FROM_POINTS = "REWARDS_FROM_POINTS"
    }
    /**
     * The order has one recipient group holding one item built from perksCode. A null order in the
     * response stays null.
     */
    override suspend fun calculatePrice(paytronixId: String, firstName: String, perksCode: String): Result<CalculatePrice> {
        val requestDto = CalculatePriceRequestDto(paytronixId, listOf(OrderItemGroupDto(recipient = RecipientDto(firstName = firstName), orderItems = listOf(
            OrderItemDto(perksCode))))
        )
        return (rewardsService as RewardsApi).calculatePrice( requestDto).map {
            CalculatePrice(
                result = it.result,
                errorCode = it.errorCode,
                errorMessage = it.errorMessage,
                order = it.order?.toCalculatePriceOrder()
            )
        }
    }

    override suspend fun executeSale(paytronixId: String, firstName: String, totalPrice: Int, perksCode: String): Result<ExecuteSale> {
        // The arguments are positional: id, total, a default payment method, then the single-item
        // group. totalPrice is passed through unchanged.
        val requestDto = ExecuteSaleRequestDto(paytronixId, totalPrice,
            PaymentMethodDto(),
            listOf(OrderItemGroupDto(RecipientDto(firstName = firstName), listOf(OrderItemDto(perksCode)))))

        // Unlike calculatePrice, the response order is converted without a null check.
        return (rewardsService as RewardsApi).executeSale(requestDto).map {
            ExecuteSale(
                result = it.result,
                errorCode = it.errorCode,
                errorMessage = it.errorMessage,
                order = it.order.toCalculatePriceOrder()
            )
        }
    }
}
