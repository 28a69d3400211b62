/*
 * Exposes the user-account, billing, favourites and rewards operations of UserService as HTTP
 * calls made through one shared Ktor HttpClient. Each suspend method builds its URL with
 * ApiEndpoints.buildUrl from a relative path plus an ApiScope, sends a GET, POST, PUT or DELETE,
 * and decodes the response into the DTO type its signature declares. Every call runs inside
 * runCatching, so an exception from sending, from decoding or from obtaining the client reaches
 * the caller as a failed Result instead of being thrown. The client is only fetched from Koin the
 * first time a request runs, so no setup call is needed, but the Koin graph must be able to
 * provide an HttpClient by then.
 */
package app.basket.api

import data.model.user.UserPerkInfoDto
import data.model.user.AddSavedProductDto
import data.model.user.UpdateProfileResponseDto
import data.model.user.UserInfoDto
import app.perks.model.PerksSaleConfigDto
import app.billing.dto.BillingBalanceDto
import app.billing.dto.MakeCardDefaultDto
import app.network.ApiEndpoints
import app.network.ApiScope
import cart.LoyaltyRewardsDto
import data.model.user.AuthenticateRequestDto
import data.model.user.AuthenticateResponseDto
import data.model.user.BillingAccountsDto
import data.model.user.CommunicationPreferencesDto
import data.model.user.ContactNumberDto
import data.model.user.CreateFaveDto
import data.model.user.CreateFaveFromOrderDto
import data.model.user.CreateUserFromGuestOrderDto
import data.model.user.DeliveryAddressIdDto
import data.model.user.DeliveryAddressesDto
import data.model.user.FaveLocationsDto
import data.model.user.FaveProductDto
import data.model.user.FavesDto
import data.model.user.ForgotPasswordRequestDto
import data.model.user.GiftCardBalancesDto
import data.model.user.LocationDto
import data.model.user.LoyaltyVendorsDto
import data.model.user.ManualFireOrdersDto
import data.model.user.RecentOrdersDto
import data.model.user.RefreshAuthenticateRequestDto
import data.model.user.SavedProductsDto
import data.model.user.UpdateProfileRequestDto
import data.model.user.UserDetailsDto
import data.model.user.UserDto
import data.model.user.UserExistenceDto
import data.model.user.UserExistsRequestDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.component.KoinComponent

/**
 * Takes no constructor arguments; KoinComponent is what gives access to getKoin() for the lazy
 * client lookup below.
 */
internal class ApiService : UserService, KoinComponent {

    /**
     * SYNCHRONIZED means that when several threads reach the client before it exists, only one
     * runs the Koin lookup and all get the same instance. If the lookup throws, the lazy stays
     * uninitialised and the next access tries again, and because every request calls getHttpClient
     * inside runCatching, that failure surfaces as a failed Result.
     */
    private val httpClientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<HttpClient>()
    }

    /**
     * Uses the ORDERING_V1_1 scope, as do getPerksSaleConfig and getQualifyingRewards; every other
     * call here uses ORDERING. The auth token is interpolated directly into the path as a segment.
     */
    override suspend fun getRecentOrders(authToken: String): Result<RecentOrdersDto> {
        return runCatching {
            // body() has no explicit type argument; it is inferred through runCatching from the
            // declared Result<RecentOrdersDto>, so changing a method's return type silently
            // changes what the response is decoded into.
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/recentorders", ApiScope.ORDERING_V1_1),
            ).body()
        }
    }

    override suspend fun getPerksSaleConfig(
        cardNumber: String,
        kind: String,
        transactionLimit: Int,
    ): Result<PerksSaleConfigDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("rewards/saleconfig", ApiScope.ORDERING_V1_1),
            ) {
                // The url block runs against this request's URL builder, which lets
                // addUserPerkParams attach cardNumber, kind and transactionLimit to the URL;
                // getUserPerkInfo uses the same helper on a different path.
                url { addUserPerkParams(cardNumber, kind, transactionLimit) }
            }.body()
        }
    }

    /**
     * GET on the same users/{token}/savedproducts path that addSavedProduct POSTs to and
     * deleteSavedProduct extends with an id.
     */
    override suspend fun getSavedProducts(authToken: String): Result<SavedProductsDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/savedproducts", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * The id is converted with toULong before formatting, so a negative Long is written as its
     * unsigned 64-bit value: -1 becomes 18446744073709551615, while 42 prints as 42. Every Long id
     * placed in a path in this class goes through the same conversion.
     */
    override suspend fun getStoredValueBalance(authToken: String, billingAccountId: Long): Result<BillingBalanceDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl(
                    "users/$authToken/billingaccounts/storedvalue/${
                        billingAccountId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            ).body()
        }
    }

    /**
     * Both signIn overloads POST to signin/mobile and differ only in the request type; since both
     * parameters are nullable, a call passing a bare null cannot pick between them and does not
     * compile.
     */
    override suspend fun signIn(request: RefreshAuthenticateRequestDto?): Result<AuthenticateResponseDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("signin/mobile", ApiScope.ORDERING),
            ) {
                // The Content-Type header marks the body as JSON; turning the DTO into bytes is
                // left to however the injected client is configured. A null request is handed to
                // setBody unchanged.
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * orderId is a String placed in the path verbatim, without the unsigned conversion applied to
     * Long ids.
     */
    override suspend fun createUserFromOrder(
        orderId: String,
        request: CreateUserFromGuestOrderDto?
    ): Result<UserDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("orders/$orderId/createuser", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * Registration needs no auth token; the whole request, possibly null, is sent as the JSON
     * body.
     */
    override suspend fun register(request: UserInfoDto?): Result<UserDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("register/mobile", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun forgotPassword(request: ForgotPasswordRequestDto?): Result<Unit> {
        // The explicit body<Unit>() is needed because no DTO type follows from the target, and
        // unlike the delete calls this still reads the response as a body.
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/forgotpassword", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body<Unit>()
        }
    }

    /**
     * PUT to the same contactoptions path that getCommunicationPreferences reads, returning the
     * updated preferences as decoded from the response.
     */
    override suspend fun updateCommunicationPreferences(
        authToken: String,
        request: CommunicationPreferencesDto?
    ): Result<CommunicationPreferencesDto> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl("users/$authToken/contactoptions", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun updateContactDetails(authToken: String, request: ContactNumberDto?): Result<ContactNumberDto> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl("users/$authToken/contactdetails",ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * Unlike the other PUTs, the body is built here from isDefault alone via MakeCardDefaultDto,
     * so it is never null; the account id goes into the creditcards path after unsigned
     * conversion.
     */
    override suspend fun updateCreditCard(
        authToken: String,
        billingAccountId: Long,
        isDefault: Boolean
    ): Result<Unit> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl(
                    "users/$authToken/creditcards/${
                        billingAccountId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            ) {
                contentType(ContentType.Application.Json)
                setBody(MakeCardDefaultDto(isDefault = isDefault))
            }.body<Unit>()
        }
    }

    /**
     * The address is chosen by the DeliveryAddressIdDto body rather than by the path, and the
     * response is the whole address list, not a single address.
     */
    override suspend fun setDefaultDeliveryAddress(
        authToken: String,
        request: DeliveryAddressIdDto?
    ): Result<DeliveryAddressesDto> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl("users/$authToken/userdeliveryaddresses/default", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * updateUserProfile and updateProfile send identical PUT requests to users/profile with the
     * same request and response types, and neither puts an auth token in the URL.
     */
    override suspend fun updateUserProfile(request: UpdateProfileRequestDto?): Result<UpdateProfileResponseDto> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl("users/profile", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun addSavedProduct(
        authToken: String,
        request: AddSavedProductDto?
    ): Result<FaveProductDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/$authToken/savedproducts", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun signIn(request: AuthenticateRequestDto?): Result<AuthenticateResponseDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("signin/mobile", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun updateProfile(request: UpdateProfileRequestDto?): Result<UpdateProfileResponseDto> {
        return runCatching {
            getHttpClient().put(
                ApiEndpoints.buildUrl("users/profile", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * Both this and addFave decode the response into FavesDto, while the paths differ:
     * createfavefromorder here, fave in addFave.
     */
    override suspend fun createFaveFromOrder(
        authToken: String,
        request: CreateFaveFromOrderDto?
    ): Result<FavesDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/$authToken/createfavefromorder", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun addFave(authToken: String, request: CreateFaveDto?): Result<FavesDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/$authToken/fave", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    /**
     * A POST that sets the JSON content type but sends no body; isDefault travels only as the
     * isdefault query parameter, formatted by toString as true or false.
     */
    override suspend fun setFaveLocationDefault(
        authToken: String,
        locationId: Long,
        isDefault: Boolean
    ): Result<LocationDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/$authToken/favelocations/${locationId.toULong().toString()}", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                parameter("isdefault", isDefault)
            }.body()
        }
    }

    /**
     * runCatching's expected Unit result means the HttpResponse returned by delete is discarded
     * and no body is read, so success only says the request completed without throwing. The four
     * Long-id deletes below follow the same pattern.
     */
    override suspend fun deleteBillingAccount(authToken: String, billingAccountId: Long): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl(
                    "users/$authToken/billingaccounts/${
                        billingAccountId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            )
        }
    }

    override suspend fun deleteDeliveryAddress(authToken: String, addressId: Long): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl(
                    "users/$authToken/userdeliveryaddresses/${
                        addressId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            )
        }
    }

    override suspend fun deleteFave(authToken: String, faveId: Long): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl(
                    "users/$authToken/faves/${
                        faveId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            )
        }
    }

    /**
     * Targets the same favelocations path as setFaveLocationDefault, here keyed by restaurantId
     * after unsigned conversion.
     */
    override suspend fun deleteFaveLocation(authToken: String, restaurantId: Long): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl(
                    "users/$authToken/favelocations/${
                        restaurantId.toULong().toString()
                    }",
                    ApiScope.ORDERING,
                ),
            )
        }
    }

    /**
     * savedProductId is a String inserted into the path as given, not converted like the Long ids
     * of the other deletes.
     */
    override suspend fun deleteSavedProduct(authToken: String, savedProductId: String): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl("users/$authToken/savedproducts/$savedProductId", ApiScope.ORDERING),
            )
        }
    }

    /**
     * Deletes at users/{token}/account; the response is discarded in the same way as the other
     * deletes.
     */
    override suspend fun deleteAccount(authToken: String): Result<Unit> {
        return runCatching {
            getHttpClient().delete(
                ApiEndpoints.buildUrl("users/$authToken/account", ApiScope.ORDERING),
            )
        }
    }

    /**
     * One of the few user calls without an auth token; identification rests entirely on the JSON
     * request body.
     */
    override suspend fun checkUserExists(request: UserExistsRequestDto?): Result<UserExistenceDto> {
        return runCatching {
            getHttpClient().post(
                ApiEndpoints.buildUrl("users/exists", ApiScope.ORDERING),
            ) {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
        }
    }

    override suspend fun getBillingAccounts(authToken: String): Result<BillingAccountsDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/billingaccounts", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * Reading the lazy here is what triggers the one-time Koin lookup; later calls return the same
     * instance. Because it is an override of UserService, code holding only the interface can also
     * reach the client.
     */
    override fun getHttpClient(): HttpClient = httpClientLazy.value

    override suspend fun getCommunicationPreferences(authToken: String): Result<CommunicationPreferencesDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/contactoptions", ApiScope.ORDERING),
            ).body()
        }
    }

    override suspend fun getContactDetails(authToken: String): Result<ContactNumberDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/contactdetails", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * Reads the same userdeliveryaddresses collection that setDefaultDeliveryAddress returns and
     * deleteDeliveryAddress removes from.
     */
    override suspend fun getDeliveryAddresses(authToken: String): Result<DeliveryAddressesDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/userdeliveryaddresses", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * This is the only call that passes the auth token as an authToken query parameter instead of
     * a path segment, and the only one decoding into a List.
     */
    override suspend fun getFaveLocations(authToken: String): Result<List<FaveLocationsDto>> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/favelocations", ApiScope.ORDERING),
            ) {
                parameter("authToken", authToken)
            }.body()
        }
    }

    override suspend fun getFaves(authToken: String): Result<FavesDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/faves", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * Same storedvalue path as getStoredValueBalance but without an account id, returning balances
     * for all gift cards rather than one.
     */
    override suspend fun getGiftCardBalances(authToken: String): Result<GiftCardBalancesDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/billingaccounts/storedvalue", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * Reads the manualfire subcollection under the user's openorders path.
     */
    override suspend fun getManualFireOrders(authToken: String): Result<ManualFireOrdersDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/openorders/manualfire", ApiScope.ORDERING),
            ).body()
        }
    }

    /**
     * Shares addUserPerkParams with getPerksSaleConfig but targets users/perks in the ORDERING
     * scope and needs no auth token.
     */
    override suspend fun getUserPerkInfo(
        cardNumber: String,
        kind: String,
        transactionLimit: Int,
    ): Result<UserPerkInfoDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/perks",ApiScope.ORDERING),
            ) {
                url { addUserPerkParams(cardNumber, kind, transactionLimit) }
            }.body()
        }
    }

    /**
     * GET on users/profile, the same path the two profile PUTs write to; the user is selected by
     * the params addUserDetailParams adds rather than by a token.
     */
    override suspend fun getUserDetails(cardNumber: String, kind: String): Result<UserDetailsDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/profile", ApiScope.ORDERING),
            ) {
                url { addUserDetailParams(cardNumber, kind) }
            }.body()
        }
    }

    /**
     * Combines a token in the path with the addUserDetailParams query values and the ORDERING_V1_1
     * scope, the only method using all three.
     */
    override suspend fun getQualifyingRewards(
        authToken: String,
        cardNumber: String,
        kind: String
    ): Result<LoyaltyRewardsDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/qualifyingrewardslist", ApiScope.ORDERING_V1_1),
            ) {
                url { addUserDetailParams(cardNumber, kind) }
            }.body()
        }
    }

    /**
     * latitude, longitude, radius and limit are all attached by addNearbyParams inside the url
     * block, while the auth token stays in the path.
     */
    override suspend fun getRewardsNear(
        authToken: String,
        latitude: Float,
        longitude: Float,
        radius: Float,
        limit: Int,
    ): Result<LoyaltyVendorsDto> {
        return runCatching {
            getHttpClient().get(
                ApiEndpoints.buildUrl("users/$authToken/rewardsnear", ApiScope.ORDERING),
            ) {
                url { addNearbyParams(latitude, longitude, radius, limit) }
            }.body()
        }
    }

}
