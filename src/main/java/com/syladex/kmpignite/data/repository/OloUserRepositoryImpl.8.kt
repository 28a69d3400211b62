package com.syladex.kmpignite.data.repository

import billing.toBillingBalance
import com.syladex.ignitedomain.domain.util.error.AuthenticationException
import domain.UserApi
import errors.isAuthenticationError
import g10.a_2
import images.toImageFile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model.ItemConfig
import app.model.PaymentMethodType
import app.model.PerksSaleConfig
import app.model.ProductReference
import app.model.Program
import payment.CardBalance

class OloUserRepositoryImpl : UserApi, a_2 {
    private val loyaltyQualifyingRewardsCache = CacheFactory.createCache(
        tag = PERKS_QUALIFYING_REWARD_CACHE_BT,
    )
    private val loyaltySaleConfigCache = CacheFactory.createCache(
        tag = PERKS_SALE_CONFIG_CACHE_BT,
    )
    private val recentsCache = CacheFactory.createCache(
        tag = RECENTS_CACHE,
    )
    /**
     * Held during token refresh. getSaleConfig locks and releases it at once, only to wait for a
     * refresh in progress before reading the token.
     */
    private val refreshTokenMutex = Mutex()

    @Suppress("CyclomaticComplexMethod")
    override suspend fun getSaleConfig(
        paytronixCard: String,
        transactionLimit: Int,
    ): Result<PerksSaleConfig> {
        // Waits until no token refresh holds the lock.
        refreshTokenMutex.withLock { }
        // A null token becomes "", so a missing token and an empty one both take the failure
        // branch below.
        val paytronixToken = authTokenRepository.fetchToken() ?: ""
        return if (paytronixToken.isNotEmpty()) {
            // The key holds only the card. Calls for the same card with a different
            // transactionLimit share one cached entry.
            val cacheKey = "saleConfig/$paytronixCard"
            // forceUpdate is false, so a loaded config is reused. In this class the entry is
            // dropped only by invalidateLoyaltyCache.
            loyaltySaleConfigCache.getOrLoad(cacheKey, forceUpdate = false) {
                userService.getPerksSaleConfig(
                    accessToken = paytronixToken,
                    paytronixCard = paytronixCard,
                    transactionLimit = transactionLimit,
                ).map {
                    // A failed service Result skips this mapping and passes through map unchanged.
                    // Null image files, productReferences and paymentMethodTypes stay null, while
                    // a null mobileImageUrl becomes "".
                    val program = Program(
                        programType = it.program.programType,
                        programCode = it.program.programCode,
                        label = it.program.label,
                        tierLabel = it.program.tierLabel,
                        nextTierCoinLabel = it.program.nextTierCoinLabel,
                        coinsToNextTierLevel = it.program.coinsToNextTierLevel,
                        nextTierLevelName = it.program.nextTierLevelName,
                        pointPerSpend = it.program.pointPerSpend,
                        currentPointBalance = it.program.currentPointBalance,
                        annualPointBalance = it.program.annualPointBalance,
                        orderBy = it.program.orderBy,
                        itemConfigs = it.program.itemConfigs.map { itemConfig ->
                            ItemConfig(
                                itemType = itemConfig.itemType,
                                code = itemConfig.code,
                                label = itemConfig.label,
                                plural = itemConfig.plural,
                                description = itemConfig.description,
                                categoryId = itemConfig.categoryId,
                                expirationDays = itemConfig.expirationDays,
                                thumbnailImageUrl = itemConfig.thumbnailImageUrl,
                                imageUrl = itemConfig.imageUrl,
                                price = itemConfig.price,
                                customerPriceEnabled = itemConfig.customerPriceEnabled,
                                priceRangeLow = itemConfig.priceRangeLow,
                                priceRangeHigh = itemConfig.priceRangeHigh,
                                initialPrice = itemConfig.initialPrice,
                                priceList = itemConfig.priceList,
                                styles = itemConfig.styles,
                                onCardRewardWalletCode = itemConfig.onCardRewardWalletCode,
                                onCardRewardAmount = itemConfig.onCardRewardAmount,
                                onCardRewardGiftable = itemConfig.onCardRewardGiftable,
                                shortNameLabel = itemConfig.shortNameLabel,
                                allowRedemption = itemConfig.allowRedemption,
                                webImageFile = itemConfig.webImageFile?.toImageFile(),
                                webMobileImageFile = itemConfig.webMobileImageFile?.toImageFile(),
                                webModalImageFile = itemConfig.webModalImageFile?.toImageFile(),
                                mobileImageUrl = itemConfig.mobileImageUrl ?: "",
                                webGroup = itemConfig.webGroup,
                                webGroupName = itemConfig.webGroupName,
                                webMobileGroup = itemConfig.webMobileGroup,
                                webMobileGroupName = itemConfig.webMobileGroupName,
                                productReferences = itemConfig.productReferences?.map { productReference ->
                                    ProductReference(
                                        chainOptionId = productReference.chainOptionId,
                                        chainProductId = productReference.chainProductId,
                                        name = productReference.name,
                                    )
                                },
                                appHomeScreenImage = itemConfig.appHomeScreenImage?.toImageFile(),
                                perksRewardsImage = itemConfig.perksRewardsImage?.toImageFile(),
                            )
                        },
                        paymentMethodTypes = it.program.paymentMethodTypes?.map { paymentMethodType ->
                            PaymentMethodType(
                                code = paymentMethodType.code,
                                pointWalletCode = paymentMethodType.pointWalletCode,
                                label = paymentMethodType.label,
                            )
                        },
                        shippingOptions = it.program.shippingOptions,
                        cardTypes = it.program.cardTypes,
                        currency = it.program.currency,
                    )
                    // errorCode and errorMessage are copied even on success, so callers must check
                    // them as well as the Result.
                    PerksSaleConfig(
                        result = it.result,
                        program = program,
                        errorCode = it.errorCode,
                        errorMessage = it.errorMessage,
                        existingPaytronixSaleConfigProgram = it.existingPaytronixSaleConfigProgram,
                    )
                }
            }
        } else {
            // No service call is made without a token. Callers can tell this case apart from a
            // service failure by the InvalidAuthTokenException type.
            Result.failure(
                AuthenticationException.InvalidAuthTokenException(
                    cause = IllegalStateException("Provided invalid auth token"),
                ),
            )
        }
    }

    /**
     * Unlike getSaleConfig, this does not wait on refreshTokenMutex before reading the token.
     */
    suspend fun giftCardBalance(billingAccountId: Long) =
        userService.getStoredValueBalance(
            getAuthTokenString(),
            billingAccountId,
        ).map { cardBalance ->
            cardBalance.toBillingBalance()
        }

    suspend fun giftCardBalances() =
        userService.getGiftCardBalances(getAuthTokenString())
            .map { it.cardBalances.map(CardBalance::toBillingBalance) }

    override suspend fun invalidateLoyaltyCache() {
        // Clears both loyalty caches together, so the next sale config read goes to the service.
        // Recents are left as they are.
        loyaltyQualifyingRewardsCache.clear()
        loyaltySaleConfigCache.clear()
    }

    override suspend fun invalidateRecentsCache() {
        recentsCache.clear()
    }

    /**
     * A null or blank token counts as logged out.
     */
    override suspend fun isLoggedIn(): Boolean = try {
        authTokenRepository.fetchToken().run {
            !(this.isNullOrBlank())
        }
    } catch (error: Exception) {
        // Only authentication errors clear stored auth data. Any other exception still returns
        // false but leaves storage intact.
        if (error.isAuthenticationError) {
            authTokenRepository.clearStorage()
        }
        false
    }
}
