package com.syladex.kmpignite.data.repository

import app.service.api.CartApi
import cart.AddFavoritesRequestDto
import cart.VerifyPinRequestDto
import com.google.common.util.concurrent.v_2
import app.checkout2.CartDonation
import app.checkout2.CartFee
import app.checkout2.UpsellGroup
import app.checkout2.UpsellItem
import app.checkout2.ValidateCart
import app.checkout2.VerifyPinResponse
import g10.a_2
import pricing.toContextualPricing
import product.toRequestDto
import rewards.RewardRuleFeedbackCategoryDto
import rewards.RewardRuleFeedbackTypeDto
import app.rewards.RewardType
import app.rewards.RewardValidationReason
import app.rewards.RewardValidationStatus
import app.sale.RewardRuleFeedback
import sale.RewardStatus
import app.sale.RewardValidation
import app.sale.RuleEvaluationDetails
import sale.ValidationCategory
import app.sale.ValidationReason
import app.sale.ValidationSource
import app.sale.ValidationStatus
import tax.toTaxResult
import vendor.RestaurantId

/**
 * Turns cart service responses into domain models. A failed service Result passes through each
 * method unchanged, and mapping runs only on success.
 */
class CartRepositoryImpl : CartApi, a_2 {

    override suspend fun validate(basketId: String, checkUpsell: Boolean?, isCatering: Boolean): Result<ValidateCart> {
        // Null text fields on fees, donations and upsell items become "", so the domain models
        // never hold null text. Amounts are copied as they are.
        return cartService.validateCart(basketId, checkUpsell, isCatering).map { validateCartResponse ->
            ValidateCart(
                basketId = validateCartResponse.basketId,
                contextualPricing = validateCartResponse.contextualPricing?.toContextualPricing(),
                tax = validateCartResponse.tax,
                taxes = validateCartResponse.taxes.map { itt -> itt.toTaxResult() },
                customerHandoffCharge = validateCartResponse.customerHandoffCharge,
                fees = validateCartResponse.fees.map { fee ->
                    CartFee(
                        description = fee.description ?: "",
                        note = fee.note ?: "",
                        total = fee.total,
                    )
                },
                donations = validateCartResponse.donations.map { donation ->
                    CartDonation(
                        donationId = donation.id,
                        donationTotal = donation.total,
                        donationDescription = donation.description ?: "",
                        note = donation.note ?: "",
                    )
                },
                subtotal = validateCartResponse.subtotal,
                total = validateCartResponse.total,
                readyTime = validateCartResponse.readyTime,
                totalFees = validateCartResponse.totalFees,
                totalDonations = validateCartResponse.totalDonations,
                upsellGroups = validateCartResponse.upsellGroups?.map {
                    // A null upsellGroups stays null, while an empty list stays empty, so both
                    // cases still reach the caller.
                    UpsellGroup(
                        title = it.title,
                        upsellItems = it.items.map { upsellItem ->
                            UpsellItem(
                                itemId = upsellItem.id,
                                name = upsellItem.name,
                                cost = upsellItem.cost,
                                short_description = upsellItem.shortDescription ?: "",
                                minQuantity = upsellItem.minQuantity.toInt(),
                                maxQuantity = upsellItem.maxQuantity.toInt(),
                            )
                        },
                    )
                },
            )
        }
    }

    override suspend fun validateRewards(basketId: String, promoCode: String?, isCheckout: Boolean, isCatering: Boolean): Result<RewardValidation> {
        return cartService.validateReward(basketId, promoCode, isCheckout, isCatering).map { validateRewardsResponse ->
            RewardValidation(
                reason = when (validateRewardsResponse.reason) {
                    // This when has no else branch, so a new reason constant stops compilation
                    // here instead of being mapped silently. NOT_RESOLVED is reported as UNKNOWN,
                    // not as a status of its own.
                    RewardValidationReason.NOT_RESOLVED -> ValidationStatus.UNKNOWN
                    RewardValidationReason.NO_REWARD_OFFER_COUPON -> ValidationStatus.NO_REWARD_OFFER_COUPON
                    RewardValidationReason.NO_RULE_DETECTED -> ValidationStatus.NO_RULE_DETECTED
                    RewardValidationReason.NO_RULE_MAPPED -> ValidationStatus.NO_RULE_MAPPED
                    RewardValidationReason.ALL_RULES_OK -> ValidationStatus.ALL_RULES_OK
                    RewardValidationReason.CST_TOTAL_NEED_MORE_ITEMS -> ValidationStatus.NEEDS_MORE_ITEMS
                    RewardValidationReason.CST_TOTAL_NEED_HIGHER_SUBTOTAL -> ValidationStatus.NEEDS_HIGHER_SUBTOTAL
                },
                status = when (validateRewardsResponse.status) {
                    // A reward still RESOLVING is shown as UNKNOWN, and RESOLVED_KO becomes
                    // ACTION_REQUIRED. Every constant must be listed because this when is used as
                    // a value.
                    RewardValidationStatus.RESOLVING -> RewardStatus.UNKNOWN
                    RewardValidationStatus.RESOLVED_OK -> RewardStatus.ELIGIBLE
                    RewardValidationStatus.RESOLVED_KO -> RewardStatus.ACTION_REQUIRED
                },
                details = validateRewardsResponse.details?.let {
                    RuleEvaluationDetails(
                        loyaltyDescription = it.loyaltyDescription,
                        loyaltyTitle = it.loyaltyTitle,
                        minimumSpendRequired = it.minimumSpendRequired,
                        missingRequiredItems = it.missingRequiredItems?.map { group ->
                            group?.let { v_2.O(it) }
                        },
                        satisfiedRequiredItems = it.satisfiedRequiredItems?.let { group ->
                            v_2.O(group)
                        },
                    )
                },
                isBogo = validateRewardsResponse.isBogo,
                rewardRulesFeedback = validateRewardsResponse.modal?.let {
                    RewardRuleFeedback(
                        category = when (it.category) {
                            RewardRuleFeedbackCategoryDto.UNKNOWN -> ValidationCategory.UNKNOWN
                            RewardRuleFeedbackCategoryDto.MISSING_ITEMS -> ValidationCategory.MISSING_ITEMS
                            RewardRuleFeedbackCategoryDto.SUB_TOTAL_NOT_REACHED -> ValidationCategory.SUB_TOTAL_NOT_REACHED
                        },
                        checkout = it.checkout,
                        subtitle = it.subtitle,
                        title = it.title,
                        type = when (it.type) {
                            RewardRuleFeedbackTypeDto.UNKNOWN -> ValidationReason.UNKNOWN
                            RewardRuleFeedbackTypeDto.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.REWARD_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.REWARD_INTO_MODAL -> ValidationReason.REWARD_INTO_MODAL
                            RewardRuleFeedbackTypeDto.REWARD_MISSING_ITEM -> ValidationReason.REWARD_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.REWARD_SUBTOTAL_NOT_REACHED -> ValidationReason.REWARD_SUBTOTAL_NOT_REACHED
                            RewardRuleFeedbackTypeDto.OFFER_MISSING_ITEM -> ValidationReason.OFFER_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.OFFER_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.OFFER_ITEM_FREE_OR_REDUCED -> ValidationReason.OFFER_ITEM_FREE_OR_REDUCED
                            RewardRuleFeedbackTypeDto.OFFER_SUBTOTAL_NOT_REACHED -> ValidationReason.OFFER_SUBTOTAL_NOT_REACHED
                            RewardRuleFeedbackTypeDto.PROMO_MISSING_ITEM -> ValidationReason.PROMO_MISSING_ITEM
                            RewardRuleFeedbackTypeDto.PROMO_ITEM_FREE_OR_REDUCED -> ValidationReason.PROMO_ITEM_FREE_OR_REDUCED
                            RewardRuleFeedbackTypeDto.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER -> ValidationReason.PROMO_DOLLAR_OFF_OR_PERCENT_OFF_ORDER
                            RewardRuleFeedbackTypeDto.PROMO_SUBTOTAL_NOT_REACHED -> ValidationReason.PROMO_SUBTOTAL_NOT_REACHED
                        },
                    )
                },
                rewardType = validateRewardsResponse.type?.let {
                    when (it) {
                        RewardType.UNKNOWN -> ValidationSource.UNKNOWN
                        // The names change here: CUSTOMER_ACCOUNT becomes REWARDS, CAMPAIGN
                        // becomes OFFER and COUPON becomes PROMO_CODE.
                        RewardType.CUSTOMER_ACCOUNT -> ValidationSource.REWARDS
                        RewardType.CAMPAIGN -> ValidationSource.OFFER
                        RewardType.COUPON -> ValidationSource.PROMO_CODE
                    }
                },
            )
        }
    }

    /**
     * This is not an override, so it is reachable only through this class and not through CartApi.
     * Only isPinRequired is kept from the response.
     */
    suspend fun verifyPinRequirementForGiftCard(billingSchemeId: Long, cardNumber: String, isCatering: Boolean): Result<VerifyPinResponse> {
        return cartService.verifyBillingPin(billingSchemeId, VerifyPinRequestDto(cardNumber), isCatering).map { response ->
            VerifyPinResponse(response.isPinRequired)
        }
    }

    /**
     * Sends the auth token with the request. The return type is inferred from toRequestDto, so
     * changing that mapper changes this signature.
     */
    override suspend fun addFavoritesToBasket(basketId: String, faveId: RestaurantId) =
        cartService.getFavoriteBasketProducts(basketId, getAuthTokenString(), AddFavoritesRequestDto(faveId))
            .map { response -> response.toRequestDto() }
}
