package com.syladex.kmpignite.data.repository

import converter.getDomainModel
import app.billing.dto.DeliveryAddressDto
import domain.UserRepository
import data.model.user.ContactNumberDto
import data.model.user.DeliveryAddressIdDto
import entity.EntityId
import location.toAddressDetails
import mapping.toDomainModel
import app.entity.CommunicationPreferences
import model.ContactNumber
import model.DeliveryAddress
import model.ProfileUpdateResult
import model.SavedProduct
import org.koin.core.component.KoinComponent

// User repository backed by the Olo user service.
class OloUserRepositoryImpl : UserRepository, KoinComponent {
    override suspend fun updateContactNumber(number: String): Result<ContactNumber> {
        val userService = getUserService()
        val authToken = getAuthTokenString()
        // Result.map converts only a success. A service failure passes through unchanged, and an
        // exception thrown during the conversion is not caught into the Result.
        return userService.updateContactDetails(
            authToken = authToken,
            contactDetails = ContactNumberDto(number)
        ).map { contactNumberDto -> contactNumberDto.getDomainModel() }
    }

    override suspend fun savedProducts(): Result<List<SavedProduct>> {
        val userService = getUserService()
        val authToken = getAuthTokenString()
        return userService.getSavedProducts(authToken = authToken)
            .map { savedProductsDto -> savedProductsDto.toDomainModel() }
    }

    override suspend fun socialLogin(
        provider: String,
        providerCode: String,
        providerToken: String,
        firstName: String,
        lastName: String,
        redirectUri: String
    ): Result<Nothing> {
        // This throws instead of returning a failed Result, so callers that only inspect the
        // Result's failure will not catch it.
        throw NotImplementedError("Social login is not available through Olo directly.  This is for use through the IgniteUserRepository")
    }

    override suspend fun updateCommunicationPreferences(preferences: CommunicationPreferences): Result<CommunicationPreferences> {
        val userService = getUserService()
        val authToken = getAuthTokenString()
        return userService.updateCommunicationPreferences(
            authToken = authToken,
            communicationPreferencesDto = buildUpdateCommunicationPreferencesRequest(preferences)
        ).map { communicationPreferencesDto -> communicationPreferencesDto.getDomainModel() }
    }

    override suspend fun updateDefaultBillingAccount(
        billingAccountId: Long,
        isDefault: Boolean
    ): Result<Unit> {
        val userService = getUserService()
        val authToken = getAuthTokenString()
        // The service's Result is returned as is. isDefault is sent as paccFlag, so false is
        // passed through rather than being ignored.
        return userService.setDefaultPaymentMethod(
            authToken = authToken,
            id = billingAccountId,
            paccFlag = isDefault,
        )
    }

    override suspend fun updateDefaultDeliveryAddress(addressId: EntityId): Result<List<DeliveryAddress>?> {
        val userService = getUserService()
        val authToken = getAuthTokenString()
        return userService.setDefaultDeliveryAddress(
            authToken = authToken,
            deliveryAddressId = DeliveryAddressIdDto(userDeliveryAddressId = addressId)
        ).map {
            // A null address list from the service stays null in a successful Result rather than
            // becoming an empty list. Otherwise each address is converted in order.
            it.deliveryAddresses?.map(DeliveryAddressDto::toAddressDetails)
        }
    }

    override suspend fun updateProfile(
        firstName: String?,
        lastName: String?,
        emailAddress: String?,
        phone: String?,
        birthday: String?,
        smsOptIn: Boolean,
        emailOptIn: Boolean,
        paytronixCard: String?,
    ): Result<ProfileUpdateResult> {
        // Nullable fields are forwarded as given; the two opt-in flags are always sent.
        val request = buildUpdateProfileRequest(
            firstName = firstName,
            lastName = lastName,
            emailAddress = emailAddress,
            phone = phone,
            birthday = birthday,
            smsOptIn = smsOptIn,
            emailOptIn = emailOptIn,
            paytronixCard = paytronixCard
        )
        return getUserService().updateProfile(request)
            .map { response -> response.toDomainModel() }
    }
}
