/*
 * Declares the basket calls of the ordering API as suspend functions, most of them keyed by a
 * basket id string. Nearly every call wraps its answer in Result, so the call can return a failure
 * as a value. Five calls return a bare CartDto, so their failures can reach a caller only as
 * thrown exceptions. Most calls also take a trailing Boolean switch, whose name differs from one
 * group of calls to the next. Request bodies are nullable in some groups and required in others,
 * as the signatures show.
 */
package app.basket.api

import cart.VerifyPinResponseDto
import cart.SetTipAmountDto
import app.billing.dto.BillingBalanceDto
import app.billing.dto.DeliveryAddressDto
import app.rewards.RewardValidationDto
import cart.AddChainwideProductRequestDto
import cart.AddFavoritesRequestDto
import cart.AddMembershipRequestDto
import cart.AddProductBatchRequestDto
import cart.AddProductRequestDto
import cart.AddRecentOrderToBasketDto
import cart.AddUpsellsRequestDto
import cart.ApplyCompensationRequestDto
import cart.ApplyCouponRequestDto
import cart.ApplyRewardsRequestDto
import cart.BillingSchemeDto
import cart.BillingSchemesDto
import cart.CCSFTokenDto
import cart.CCSFTokenRequestDto
import cart.CartDto
import cart.ChainwideProductBatchRequestDto
import cart.CreateCartRequestDto
import cart.CreateFaveOrderCartRequestDto
import cart.CreatePreviousOrderCartRequestDto
import cart.GiftCardBalanceRequestDto
import cart.LoyaltyRewardsDto
import cart.LoyaltySchemesDto
import cart.ProductBatchRequestDto
import cart.ProductBatchResponseDto
import cart.RemoveCouponRequestDto
import cart.SetCustomFieldRequestDto
import cart.SetHandoffMethodRequestDto
import cart.SetOnPremiseDetailsRequestDto
import cart.SubmitMultiplePaymentsRequestDto
import cart.SubmitSinglePaymentRequestDto
import cart.TimeWantedRequestDto
import cart.TransferCartRequestDto
import cart.TransferCartResponseDto
import cart.UpdateDonationRequestDto
import cart.UpsellsResponseDto
import cart.ValidateCartResponseDto
import cart.VerifyPinRequestDto
import order.dto.OrderSummaryDto

/** The basket calls of the ordering API; [BasketApiClient] makes them. */
interface CartService {
    suspend fun getCart(basketGuid: String): Result<CartDto>
    /**
     * Unlike most calls here, no basket id is passed. authToken is a real token String, and
     * isLoggedIn is a separate flag.
     */
    suspend fun addPreviousOrderToCart(authToken: String, isLoggedIn: Boolean, cartRequest: CreatePreviousOrderCartRequestDto?): Result<CartDto>
    /**
     * Delivery and dispatch addresses share DeliveryAddressDto, so a value read by either getter
     * can be handed to updateDeliveryAddress or updateDispatchAddress without conversion.
     */
    suspend fun getDeliveryAddress(basketGuid: String): Result<DeliveryAddressDto>
    suspend fun getDispatchAddress(basketGuid: String): Result<DeliveryAddressDto>
    suspend fun getBillingSchemes(basketGuid: String, isLoggedIn: Boolean): Result<BillingSchemesDto>
    /**
     * billingSchemeId is a ULong here and in getBillingScheme, but a Long in verifyBillingPin, so
     * an id passed between them needs toLong() or toULong(). A ULong cannot be negative, while
     * toLong() on 2^63 wraps to -2^63.
     */
    suspend fun getBillingBalance(basketGuid: String, billingSchemeId: ULong, cartRequest: GiftCardBalanceRequestDto?, isLoggedIn: Boolean): Result<BillingBalanceDto>
    /**
     * The delete calls answer with a CartDto rather than Unit, so each one hands back a basket
     * alongside the removal.
     */
    suspend fun deleteCoupon(basketGuid: String, requestDto: RemoveCouponRequestDto?, runWABeforeExecute: Boolean): Result<CartDto>
    suspend fun deleteCustomField(basketGuid: String, customFieldId: Long, runWABeforeExecute: Boolean): Result<CartDto>
    suspend fun deleteBasketProduct(basketGuid: String, basketProductId: Long, runWABeforeExecute: Boolean): Result<CartDto>
    suspend fun deleteLoyaltyReward(basketGuid: String, rewardId: Long, runWABeforeExecute: Boolean): Result<CartDto>
    suspend fun deleteTimeWanted(basketGuid: String, runWABeforeExecute: Boolean): Result<CartDto>
    /**
     * checkout answers with a CCSFTokenDto. Among these calls, an OrderSummaryDto comes only from
     * submitBasket or submitMultiplePayments.
     */
    suspend fun checkout(basketGuid: String, request: CCSFTokenRequestDto?, includeSessionCookie: Boolean): Result<CCSFTokenDto>
    suspend fun updateCustomFields(basketGuid: String, request: SetCustomFieldRequestDto?, includeSessionCookie: Boolean): Result<CartDto>
    suspend fun updateDeliveryAddress(basketGuid: String, deliveryAddressDto: DeliveryAddressDto?, includeSessionCookie: Boolean): Result<CartDto>
    suspend fun updateDispatchAddress(basketGuid: String, dispatchAddressDto: DeliveryAddressDto?, includeSessionCookie: Boolean): Result<CartDto>
    /**
     * This call takes basketId where its neighbours take basketGuid. Both are plain Strings, so
     * nothing at compile time tells them apart.
     */
    suspend fun updateDeliveryMode(basketId: String, request: SetHandoffMethodRequestDto?, includeSessionCookie: Boolean): Result<CartDto>
    suspend fun putOnPremiseDetails(basketGuid: String, onPremiseDetails: SetOnPremiseDetailsRequestDto?, forDelivery: Boolean): Result<CartDto>
    suspend fun putTimeWanted(basketGuid: String, timeWantedRequest: TimeWantedRequestDto?, forDelivery: Boolean): Result<CartDto>
    suspend fun putTip(basketGuid: String, tipAmount: SetTipAmountDto?, forDelivery: Boolean): Result<CartDto>
    /**
     * The two submit calls share their answer type and differ only in the request:
     * SubmitSinglePaymentRequestDto here, SubmitMultiplePaymentsRequestDto next.
     */
    suspend fun submitBasket(basketGuid: String, submitBasketRequest: SubmitSinglePaymentRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto>
    suspend fun submitMultiplePayments(basketGuid: String, request: SubmitMultiplePaymentsRequestDto?, forDelivery: Boolean): Result<OrderSummaryDto>
    /**
     * From transferCart through getFavoriteBasketProducts the request bodies are non-nullable, so
     * a caller must build one. The calls before and after accept null.
     */
    suspend fun transferCart(basketGuid: String, request: TransferCartRequestDto, isAuthenticated: Boolean): Result<TransferCartResponseDto>
    suspend fun updateDonations(basketGuid: String, request: UpdateDonationRequestDto, isAuthenticated: Boolean): Result<CartDto>
    /**
     * productId is a ULong here, while deleteBasketProduct takes its basketProductId as a Long.
     */
    suspend fun updateBasketProduct(basketGuid: String, productId: ULong, request: AddProductRequestDto, isAuthenticated: Boolean): Result<CartDto>
    suspend fun updateProducts(basketGuid: String, request: ProductBatchRequestDto, isAuthenticated: Boolean): Result<ProductBatchResponseDto>
    /**
     * ignoreRewardsToApplyValidation is a nullable Boolean, so it has three states: true, false,
     * or no value.
     */
    suspend fun validateCart(basketGuid: String, ignoreRewardsToApplyValidation: Boolean?, isAuthenticated: Boolean): Result<ValidateCartResponseDto>
    suspend fun validateReward(basketId: String, promoCode: String?, getPointsBalance: Boolean, setdefaults: Boolean): Result<RewardValidationDto>
    /**
     * This is the one basket-file call keyed only by the billing scheme, with no basket id.
     */
    suspend fun verifyBillingPin(billingSchemeId: Long, request: VerifyPinRequestDto, setdefaults: Boolean): Result<VerifyPinResponseDto>
    suspend fun updateBasketProducts(basketGuid: String, request: AddChainwideProductRequestDto, setdefaults: Boolean): Result<CartDto>
    suspend fun updateBasketProductsBatch(basketGuid: String, request: ChainwideProductBatchRequestDto, setdefaults: Boolean): Result<ProductBatchResponseDto>
    suspend fun getFavoriteBasketProducts(basketGuid: String, authToken: String, request: AddFavoritesRequestDto): Result<ProductBatchResponseDto>
    /**
     * Here, and in addProducts, addProductsBatch and applyUpsell, the switch named authToken is a
     * Boolean. A token String cannot be passed to it, unlike the String authToken of
     * getFavoriteBasketProducts and createRecentOrderBasket.
     */
    suspend fun fetchLoyaltySchemes(basketGuid: String, body: AddMembershipRequestDto?, authToken: Boolean): Result<LoyaltySchemesDto>
    suspend fun addProducts(basketGuid: String, body: AddProductRequestDto?, authToken: Boolean): Result<CartDto>
    /**
     * The batch and bulk calls answer with ProductBatchResponseDto rather than CartDto, so their
     * answer is typed differently from the single-product calls.
     */
    suspend fun addProductsBatch(basketGuid: String, body: AddProductBatchRequestDto?, authToken: Boolean): Result<ProductBatchResponseDto>
    suspend fun createRecentOrderBasket(basketGuid: String, authToken: String, body: AddRecentOrderToBasketDto?, tenantHeader: Boolean): Result<ProductBatchResponseDto>
    suspend fun applyUpsell(basketGuid: String, body: AddUpsellsRequestDto?, authToken: Boolean): Result<CartDto>
    /**
     * This call and the next four return CartDto without Result, so a failed request cannot come
     * back as a failed Result. Callers must catch what is thrown.
     */
    suspend fun updatePromotions(basketGuid: String, request: ApplyCompensationRequestDto?, enabled: Boolean): CartDto
    suspend fun applyCoupon(basketGuid: String, request: ApplyCouponRequestDto?, enabled: Boolean): CartDto
    suspend fun updateLoyaltyRewardsByRef(basketGuid: String, request: ApplyRewardsRequestDto?, enabled: Boolean): CartDto
    /**
     * The Boolean comes before the request here, and mergeBasket also puts the request last, so
     * positional calls must follow this order.
     */
    suspend fun createBasket(enabled: Boolean, request: CreateCartRequestDto?): CartDto
    suspend fun mergeBasket(authToken: String, enabled: Boolean, request: CreateFaveOrderCartRequestDto?): CartDto
    suspend fun getLoyaltyRewards(basketId: String, membershipId: Long, refreshCacheDetails: Boolean): Result<LoyaltyRewardsDto>
    /**
     * loyaltyType, loyaltyActive and includeSchemeObjects are all nullable, so a caller can leave
     * any filter without a value.
     */
    suspend fun getLoyaltySchemes(basketId: String, loyaltyType: String?, loyaltyActive: Boolean?, includeSchemeObjects: Boolean?, refreshCacheDetails: Boolean): Result<LoyaltySchemesDto>
    suspend fun getBillingScheme(basketId: String, billingSchemeId: ULong, refreshCacheDetails: Boolean): Result<BillingSchemeDto>
    /**
     * generationContext is a required String, unlike the nullable filters of getLoyaltySchemes.
     */
    suspend fun getQualifyingLoyaltyRewards(basketId: String, generationContext: String, membershipId: Long, refreshCacheDetails: Boolean): Result<LoyaltyRewardsDto>
    suspend fun getUpsells(basketId: String, refreshCacheDetails: Boolean): Result<UpsellsResponseDto>
    suspend fun deletePromotionsByType(basketId: String, promotionType: String, refreshCacheDetails: Boolean): Result<CartDto>
}
