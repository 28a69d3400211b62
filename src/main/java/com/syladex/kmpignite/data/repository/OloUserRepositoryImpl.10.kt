package com.syladex.kmpignite.data.repository

import app.billing.OrderTimePreference
import app.service.api.AccountApi
import app.cache.TwoTierCache
import com.bumptech.glide.d_2
import com.google.common.util.concurrent.u_2
import com.google.common.util.concurrent.v_2
import app.checkout2.DeliveryMode
import app.entity.ArrivalStatus
import app.entity.RecentOrder
import g10.a_2
import helpers.toBillingAddress
import app.order.OrderFee
import payment.toAddressDetails
import pricing.toContextualPricing
import product.toProduct
import tax.toTaxResult
import text.ObjectHashHelper

class OloUserRepositoryImpl(
    private val recentsCache: TwoTierCache
) : AccountApi, a_2 {
    companion object {
        const val ENDPOINT_RECENTS: String = "recentOrders/"
    }

    /**
     * With forceRefresh the cache is cleared first, so the lookup below has to reload from the
     * service.
     */
    override suspend fun recentOrders(forceRefresh: Boolean): Result<List<RecentOrder>> {
        if (forceRefresh) {
            invalidateRecentsCache()
        }
        // The key includes the access token, so each signed-in user gets their own cached recent
        // orders.
        val cacheKey = ObjectHashHelper.concat(getOloAccessToken(), ENDPOINT_RECENTS)
        // Whatever the loader returns is what callers get, whether it comes from the cache or from
        // a fresh load.
        return recentsCache.getOrLoad(cacheKey) {
            // map converts only a successful response; a failed Result is passed through
            // unchanged.
            getUserService().getRecentOrders(getOloAccessToken()).map { recentOrdersDto ->
                recentOrdersDto.orders.map { recentOrderDto ->
                    val addressDetails = recentOrderDto.deliveryAddress?.toAddressDetails()
                    // Enum fields are matched with firstOrNull, so an unrecognised timeMode,
                    // deliveryMode or arrivalStatus becomes null instead of throwing. Missing
                    // optional strings become "", and a missing image list becomes empty.
                    RecentOrder(
                        id = recentOrderDto.id,
                        oloId = recentOrderDto.oloId,
                        vendorId = recentOrderDto.vendorId,
                        status = recentOrderDto.status,
                        subtotal = recentOrderDto.subtotal,
                        salesTax = recentOrderDto.salesTax,
                        taxes = recentOrderDto.taxes.map { it.toTaxResult() },
                        fees = recentOrderDto.fees.map { OrderFee(it.amount, it.description) },
                        totalFees = recentOrderDto.totalFees,
                        total = recentOrderDto.total,
                        timeMode = OrderTimePreference.entries
                            .firstOrNull { it.value == recentOrderDto.timeMode },
                        tip = recentOrderDto.tip,
                        tipType = recentOrderDto.tipType ?: "",
                        billingAccountId = recentOrderDto.billingAccountId ?: "",
                        billingAccountIds = recentOrderDto.billingAccountIds,
                        contextualPricing = recentOrderDto.contextualPricing?.toContextualPricing(),
                        deliveryAddress = addressDetails,
                        customFields = recentOrderDto.customFields.map { d_2.Q(it) },
                        posReferenceResponse = recentOrderDto.posReferenceResponse ?: "",
                        isEditable = recentOrderDto.isEditable,
                        discount = recentOrderDto.discount,
                        discounts = recentOrderDto.discounts.map { u_2.E(it) },
                        orderRef = recentOrderDto.orderRef,
                        timePlaced = recentOrderDto.timePlaced,
                        readyTime = recentOrderDto.readyTime,
                        vendorName = recentOrderDto.vendorName,
                        vendorExtRef = recentOrderDto.vendorExtRef,
                        deliveryMode = DeliveryMode.entries.firstOrNull { it.value == recentOrderDto.deliveryMode },
                        customerHandoffCharge = recentOrderDto.customerHandoffCharge,
                        arrivalStatus = ArrivalStatus.entries.firstOrNull { it.value == (recentOrderDto.arrivalStatus ?: "") },
                        hasOloPass = recentOrderDto.hasOloPass,
                        products = recentOrderDto.products.map { product -> product.toProduct() },
                        unavailableProducts = recentOrderDto.unavailableProducts.map { it.toProduct() },
                        imageFileName = recentOrderDto.imageFileName ?: "",
                        images = recentOrderDto.images?.map { it.toBillingAddress() } ?: emptyList(),
                        imagePath = recentOrderDto.imagePath ?: "",
                        isCatering = recentOrderDto.isCatering,
                        restaurant = recentOrderDto.restaurant?.let { v_2.P(it) },
                    )
                }
            }
        }
    }

}
