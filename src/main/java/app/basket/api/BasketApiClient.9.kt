package app.basket.api

import app.network.ApiEndpoints
import app.network.ApiScope
import id.CartService
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import cart.BillingSchemeDto
import cart.CartDto
import cart.LoyaltyRewardsDto
import cart.LoyaltySchemesDto
import cart.UpsellsResponseDto

/**
 * Each call builds an ORDERING-scoped basket URL and returns the decoded body wrapped in a Result.
 */
class BasketApiClient : CartService, g10.a_2 {
    
    // ==================== Loyalty Rewards ====================
    
    override suspend fun getLoyaltyRewards(
        basketId: String,
        membershipId: Long, 
        refreshCacheDetails: Boolean
    ): Result<LoyaltyRewardsDto> = runCatching {
        // Failures from building the client, sending the request or decoding the body come back as
        // a failed Result rather than being thrown.
        val client = getClient()
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyrewards", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                // "no-cache" is sent only when a refresh is asked for. Otherwise no Cache-Control
                // header is added.
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            // This block runs after url(url), so the query parameters are added to the base URL
            // already set. Setting the full URL afterwards would replace them.
            url {
                // A membership id of zero or less counts as absent, and the parameter is left off.
                if (membershipId > 0) {
                    parameters.append("membershipid", membershipId.toString())
                }
            }
        }.body()
    }
    
    override suspend fun getLoyaltySchemes(
        basketId: String,
        loyaltyType: String?,
        loyaltyActive: Boolean?,
        includeSchemeObjects: Boolean?,
        refreshCacheDetails: Boolean
    ): Result<LoyaltySchemesDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyschemes", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            url {
                // A null or empty type leaves the parameter off instead of sending an empty value.
                if (!loyaltyType.isNullOrEmpty()) {
                    parameters.append("loyaltytype", loyaltyType)
                }
                // Null flags are left off. Set flags are sent as "true" or "false".
                if (loyaltyActive != null) {
                    parameters.append("loyaltyactive", loyaltyActive.toString())
                }
                if (includeSchemeObjects != null) {
                    parameters.append("includeschemeobjects", includeSchemeObjects.toString())
                }
            }
        }.body()
    }
    
    // ==================== Billing Schemes ====================
    
    override suspend fun getBillingScheme(
        basketId: String,
        billingSchemeId: ULong,
        refreshCacheDetails: Boolean
    ): Result<BillingSchemeDto> = runCatching {
        val client = getClient()
        // A ULong prints as its unsigned decimal value, so ids above Long.MAX_VALUE still appear
        // as positive numbers in the path.
        val url = ApiEndpoints.buildUrl("baskets/$basketId/billingschemes/$billingSchemeId", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
    
    // ==================== Qualifying Loyalty Rewards ====================
    
    override suspend fun getQualifyingLoyaltyRewards(
        basketId: String,
        generationContext: String,
        membershipId: Long,
        refreshCacheDetails: Boolean
    ): Result<LoyaltyRewardsDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl("baskets/$basketId/loyaltyrewards/qualifying", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
            url {
                // An empty context leaves the parameter off.
                if (generationContext.isNotEmpty()) {
                    parameters.append("generationcontext", generationContext)
                }
                // As in getLoyaltyRewards, a membership id of zero or less is not sent.
                if (membershipId > 0) {
                    parameters.append("membershipid", membershipId.toString())
                }
            }
        }.body()
    }
    
    // ==================== Upsells ====================
    
    override suspend fun getUpsells(
        basketId: String,
        refreshCacheDetails: Boolean
    ): Result<UpsellsResponseDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl("baskets/$basketId/upsells", ApiScope.ORDERING)
        client.get {
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
    
    // ==================== Deletions ====================
    
    override suspend fun deletePromotionsByType(
        basketId: String,
        promotionType: String,
        refreshCacheDetails: Boolean
    ): Result<CartDto> = runCatching {
        val client = getClient()
        val url = ApiEndpoints.buildUrl("baskets/$basketId/promotions/bytype/$promotionType", ApiScope.ORDERING)
        client.delete {
            method = HttpMethod.Delete
            url(url)
            headers {
                if (refreshCacheDetails) append(HttpHeaders.CacheControl, "no-cache")
            }
        }.body()
    }
}
