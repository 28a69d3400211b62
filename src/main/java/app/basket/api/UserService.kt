/*
 * Declares the account, favorites, billing and loyalty calls of the ordering API; the interface is
 * internal, so only this module sees it. Most calls take the user's authToken String first. The
 * loyalty-card calls take a card number and kind instead, and sign-in, registration, password
 * reset, profile updates and the existence check take neither. Every suspend call answers with a
 * Result, and deletes and a few other calls carry Result<Unit>, whose success holds no data.
 * getHttpClient is the one plain, non-suspend function.
 */
package app.basket.api

import data.model.user.UserPerkInfoDto
import data.model.user.AddSavedProductDto
import data.model.user.UpdateProfileResponseDto
import data.model.user.UserInfoDto
import app.perks.model.PerksSaleConfigDto
import app.billing.dto.BillingBalanceDto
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

/** The user, account and loyalty calls of the ordering API; [ApiService] makes them. */
internal interface UserService {
    suspend fun getRecentOrders(authToken: String): Result<RecentOrdersDto>
    /**
     * cardNumber, kind and transactionLimit are the same three values that addUserPerkParams
     * appends as the cardnumber, kind and transactionlimit query parameters.
     */
    suspend fun getPerksSaleConfig(cardNumber: String, kind: String, transactionLimit: Int): Result<PerksSaleConfigDto>
    suspend fun getSavedProducts(authToken: String): Result<SavedProductsDto>
    suspend fun getStoredValueBalance(authToken: String, billingAccountId: Long): Result<BillingBalanceDto>
    /**
     * signIn is overloaded on the request type, so the static type of the argument picks the
     * overload. A bare null literal is ambiguous and will not compile; a typed null must be
     * passed.
     */
    suspend fun signIn(request: RefreshAuthenticateRequestDto?): Result<AuthenticateResponseDto>
    suspend fun createUserFromOrder(orderId: String, request: CreateUserFromGuestOrderDto?): Result<UserDto>
    suspend fun register(request: UserInfoDto?): Result<UserDto>
    suspend fun forgotPassword(request: ForgotPasswordRequestDto?): Result<Unit>
    suspend fun updateCommunicationPreferences(authToken: String, request: CommunicationPreferencesDto?): Result<CommunicationPreferencesDto>
    suspend fun updateContactDetails(authToken: String, request: ContactNumberDto?): Result<ContactNumberDto>
    suspend fun updateCreditCard(authToken: String, billingAccountId: Long, isDefault: Boolean): Result<Unit>
    suspend fun setDefaultDeliveryAddress(authToken: String, request: DeliveryAddressIdDto?): Result<DeliveryAddressesDto>
    /**
     * updateUserProfile and updateProfile have the same parameter and answer types. Only the name
     * tells them apart, so choosing one for the other compiles.
     */
    suspend fun updateUserProfile(request: UpdateProfileRequestDto?): Result<UpdateProfileResponseDto>
    suspend fun addSavedProduct(authToken: String, request: AddSavedProductDto?): Result<FaveProductDto>
    suspend fun signIn(request: AuthenticateRequestDto?): Result<AuthenticateResponseDto>
    suspend fun updateProfile(request: UpdateProfileRequestDto?): Result<UpdateProfileResponseDto>
    suspend fun createFaveFromOrder(authToken: String, request: CreateFaveFromOrderDto?): Result<FavesDto>
    suspend fun addFave(authToken: String, request: CreateFaveDto?): Result<FavesDto>
    suspend fun setFaveLocationDefault(authToken: String, locationId: Long, isDefault: Boolean): Result<LocationDto>
    /**
     * The deletes answer with Result<Unit>, so a caller learns only success or failure, with no
     * updated data.
     */
    suspend fun deleteBillingAccount(authToken: String, billingAccountId: Long): Result<Unit>
    suspend fun deleteDeliveryAddress(authToken: String, addressId: Long): Result<Unit>
    suspend fun deleteFave(authToken: String, faveId: Long): Result<Unit>
    suspend fun deleteFaveLocation(authToken: String, restaurantId: Long): Result<Unit>
    /**
     * savedProductId is a String, while the other delete calls take Long ids.
     */
    suspend fun deleteSavedProduct(authToken: String, savedProductId: String): Result<Unit>
    suspend fun deleteAccount(authToken: String): Result<Unit>
    suspend fun checkUserExists(request: UserExistsRequestDto?): Result<UserExistenceDto>
    suspend fun getBillingAccounts(authToken: String): Result<BillingAccountsDto>
    /**
     * This call is not suspend and gives an HttpClient directly, without a Result.
     */
    fun getHttpClient(): HttpClient
    suspend fun getCommunicationPreferences(authToken: String): Result<CommunicationPreferencesDto>
    suspend fun getContactDetails(authToken: String): Result<ContactNumberDto>
    suspend fun getDeliveryAddresses(authToken: String): Result<DeliveryAddressesDto>
    /**
     * This is the one call that answers with a List instead of a wrapper DTO.
     */
    suspend fun getFaveLocations(authToken: String): Result<List<FaveLocationsDto>>
    suspend fun getFaves(authToken: String): Result<FavesDto>
    suspend fun getGiftCardBalances(authToken: String): Result<GiftCardBalancesDto>
    suspend fun getManualFireOrders(authToken: String): Result<ManualFireOrdersDto>
    suspend fun getUserPerkInfo(cardNumber: String, kind: String, transactionLimit: Int): Result<UserPerkInfoDto>
    /**
     * cardNumber and kind match what addUserDetailParams appends, which is addUserPerkParams
     * without transactionlimit.
     */
    suspend fun getUserDetails(cardNumber: String, kind: String): Result<UserDetailsDto>
    suspend fun getQualifyingRewards(authToken: String, cardNumber: String, kind: String): Result<LoyaltyRewardsDto>
    /**
     * latitude, longitude, radius and limit are the four values addNearbyParams takes. As Floats,
     * the coordinates keep sub-metre steps.
     */
    suspend fun getRewardsNear(authToken: String, latitude: Float, longitude: Float, radius: Float, limit: Int): Result<LoyaltyVendorsDto>
}
