package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import cache.CacheEntry
import cache.CacheRegistry
import cart.TransferCartRequestDto
import cart.UpdateDonationRequestDto
import com.bumptech.glide.c_2
import converters.toFormSpec
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartProduct
import app.checkout2.SubmitMultiplePaymentsRequest
import app.checkout2.TransferCartResult
import app.checkout2.UpsellItem
import g10.a_2
import mappers.toRequestDto
import app.order.Order2
import restaurant.toRestaurantId
import vendor.RestaurantId

/**
 * Each call forwards isCatering unchanged to the service, and failed Results are returned without
 * mapping.
 */
class CartRepositoryImpl : CartApi, a_2 {
    /**
     * The recent-orders refresh runs only when submission succeeds, because map skips failures. If
     * no cache is registered under that key, nothing is refreshed.
     */
    override suspend fun submitWithMultiplePayments(
        basketId: String,
        payments: SubmitMultiplePaymentsRequest,
        isCatering: Boolean
    ): Result<Order2> =
        cartService.submitMultiplePayments(
            basketId = basketId,
            // An empty auth token is sent as no token at all
            body = buildMultiplePaymentRequest(payments, getAuthTokenString().ifEmpty { null }),
            isCatering = isCatering
        ).map { response ->
            response.toFormSpec().also {
                //Trigger a fetch of recent orders after submitting order
                (CacheRegistry.get("RECENT_ORDERS_CACHE_KEY") as CacheEntry<List<Order2>>?)?.refresh()
            }
        }

    /**
     * Items the server could not move are passed through unchanged in itemsNotTransferred, so a
     * successful result can still hold leftovers.
     */
    override suspend fun transferCart(
        basketId: String,
        vendorId: RestaurantId,
        isCatering: Boolean
    ): Result<TransferCartResult> =
        cartService.transferCart(
            basketId = basketId,
            body = TransferCartRequestDto(vendorId = vendorId),
            isCatering = isCatering
        ).map { response ->
            TransferCartResult(
                basket = c_2.N(response.basket),
                itemsNotTransferred = response.itemsNotTransferred
            )
        }

    suspend fun updateDonation(
        basketId: String,
        donationId: RestaurantId,
        amount: Double,
        isCatering: Boolean
    ) =
        cartService.updateDonation(
            basketId = basketId,
            body = UpdateDonationRequestDto(donationId, amount),
            isCatering = isCatering
        ).map {
            c_2.N(it)
        }

    override suspend fun updateProduct(
        basketId: String,
        basketProductId: Long,
        product: CartProduct,
        customFields: List<CartChoiceCustomField?>,
        isCatering: Boolean
    ) =
        cartService.updateProduct(
            basketId = basketId,
            basketProductId = basketProductId,
            body = buildAddProductRequest(product),
            isCatering = isCatering
        ).map {
            c_2.N(it)
        }

    override suspend fun updateProductBatch(
        basketId: String,
        products: List<CartProduct>,
        isCatering: Boolean
    ) =
        cartService.updateProducts(
            basketId = basketId,
            body = buildUpdateProductBatchRequest(products),
            isCatering = isCatering
        ).map {
            it.toRequestDto()
        }

    /**
     * Only the chain product id comes from the response. Text, image and both prices are left
     * empty or zero. An empty id list gives an empty list, and a failed call stays a failure.
     */
    override suspend fun upsells(basketId: String, isCatering: Boolean): Result<List<UpsellItem>> {
        return cartService.getUpsells(
            basketId = basketId,
            isCatering = isCatering
        ).map { upsellsResponse ->
            upsellsResponse.chainProductIds.map { chainProductId ->
                UpsellItem(
                    vendorChainProductId = chainProductId.toRestaurantId(),
                    upsellsText = "",
                    imgUrl = "",
                    chainProductDescription = "",
                    defaultLowerPrice = 0,
                    defaultUpperPrice = 0
                )
            }
        }
    }
}
