package app.service.api

import app.billing.BillingBalance
import app.billing.DeliveryAddress
import app.checkout2.BillingScheme
import app.checkout2.Cart2
import app.checkout2.CartChoiceCustomField
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import app.checkout2.LoyaltyReward
import app.checkout2.SubmitMultiplePaymentsRequest
import app.checkout2.SubmitSinglePaymentRequest
import app.checkout2.TransferCartResult
import app.checkout2.UpsellItem
import app.checkout2.ValidateCart
import app.order.Order2
import app.sale.RewardValidation
import cart.CartDto
import cart.ProductBatchResponseDto
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Suspending cart operations. The three createCart methods differ in their parameters.
 */
interface CartApi {
    suspend fun addFavoritesToBasket(basketId: String, faveId: RestaurantId): Result<ProductBatchResponseDto>

    /**
     * addProduct takes one CartProduct, while addProductBatch takes a list of them.
     */
    suspend fun addProduct(basketId: String, product: CartProduct, isCatering: Boolean, isUpsell: Boolean, source: String?): Result<CartDto>

    suspend fun addProductBatch(
        basketId: String,
        products: List<CartProduct>,
        replaceBasketContents: Boolean,
        isCatering: Boolean,
        isUpsell: Boolean,
        source: String?,
    ): Result<ProductBatchResponseDto>

    /**
     * The restaurant id is a raw long here, unlike the RestaurantId taken by createCart and
     * addFavoritesToBasket.
     */
    suspend fun addRecentOrderToBasket(basketId: String, orderId: String, vendorId: Long, isCatering: Boolean): Result<ProductBatchResponseDto>

    /**
     * The coupon amount is a nullable Double, whereas setTipAmount takes a primitive double.
     */
    suspend fun applyCoupon(basketId: String, couponCode: String, couponType: String, compAmount: Double?, isCatering: Boolean): Result<CartDto>

    suspend fun applyRewards(basketId: String, rewards: List<LoyaltyReward>, isCatering: Boolean): Result<Cart2>

    suspend fun availablePaymentMethods(basketId: String, isCatering: Boolean): Result<List<BillingScheme>>

    suspend fun createCart(vendorId: RestaurantId, isCatering: Boolean): Result<Cart2>

    suspend fun createCart(faveId: RestaurantId, ignoreUnavailableProducts: Boolean, isCatering: Boolean): Result<Cart2>

    suspend fun createCart(orderRef: String, id: String, ignoreUnavailableProducts: Boolean, isCatering: Boolean): Result<Cart2>

    suspend fun giftCardBalance(basketId: String, billingSchemeId: Long, cardNumber: String, pin: String, isCatering: Boolean): Result<BillingBalance>

    suspend fun removeCoupon(basketId: String, couponCode: String, isCatering: Boolean): Result<Cart2>

    suspend fun removeProduct(basketId: String, basketProductId: Long, isCatering: Boolean): Result<Cart2>

    suspend fun removeReward(basketId: String, rewardId: Long, isCatering: Boolean): Result<Cart2>

    suspend fun removeTimeWanted(basketId: String, isCatering: Boolean): Result<Cart2>

    suspend fun retrieve(basketId: String): Result<Cart2>

    suspend fun setCustomField(basketId: String, customFieldId: RestaurantId, value: String, isCatering: Boolean): Result<Cart2>

    suspend fun setDispatchAddress(basketId: String, deliveryAddress: DeliveryAddress, isCatering: Boolean, createNewAddress: Boolean): Result<Cart2>

    suspend fun setHandoffMethod(basketId: String, deliveryMode: DeliveryMode, isCatering: Boolean): Result<Cart2>

    /**
     * Date and time come as five nullable Ints. The two booleans sit on either side of them, so
     * positional arguments are easy to misorder.
     */
    suspend fun setTimeWanted(
        basketId: String,
        isManualFire: Boolean,
        year: Int?,
        month: Int?,
        day: Int?,
        hour: Int?,
        minute: Int?,
        isCatering: Boolean,
    ): Result<Cart2>

    suspend fun setTipAmount(basketId: String, tipAmount: Double, isCatering: Boolean): Result<Cart2>

    /**
     * A single payment uses SubmitSinglePaymentRequest. More than one payment needs
     * submitWithMultiplePayments and its own request type.
     */
    suspend fun submit(basketId: String, payment: SubmitSinglePaymentRequest, isCatering: Boolean): Result<Order2>

    suspend fun submitWithMultiplePayments(basketId: String, payments: SubmitMultiplePaymentsRequest, isCatering: Boolean): Result<Order2>

    suspend fun transferCart(basketId: String, vendorId: RestaurantId, isCatering: Boolean): Result<TransferCartResult>

    /**
     * Both a basket product id and a CartProduct are passed, along with the choices' custom fields.
     */
    suspend fun updateProduct(
        basketId: String,
        basketProductId: Long,
        product: CartProduct,
        customFields: List<CartChoiceCustomField?>,
        isCatering: Boolean,
    ): Result<Cart2>

    suspend fun updateProductBatch(basketId: String, products: List<CartProduct>, isCatering: Boolean): Result<ProductBatchResponseDto>

    suspend fun upsells(basketId: String, isCatering: Boolean): Result<List<UpsellItem>>

    /**
     * checkUpsell is a nullable Boolean, separate from the isCatering flag that follows it.
     */
    suspend fun validate(basketId: String, checkUpsell: Boolean?, isCatering: Boolean): Result<ValidateCart>

    suspend fun validateRewards(basketId: String, promoCode: String?, isCheckout: Boolean, isCatering: Boolean): Result<RewardValidation>
}
