package com.syladex.kmpignite.data.repository

import app.entity.AuthenticationToken
import app.entity.User
import app.service.api.RewardSelectionSupplier
import app.service.api.StorageApi
import app.work.toModel
import data.model.user.UserDto
import org.koin.core.component.KoinComponent
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class OloUserRepositoryImpl : RewardSelectionSupplier, KoinComponent {

    /**
     * Update the token and user information.
     * Store the [response] data in the data store for token and user information.
     */
    private suspend fun StorageApi.updateTokenAndUserInfo(response: UserDto): User {
        storeToken(response.paytronixAccessToken)
        storeRefreshToken(response.paytronixRefreshToken)
        storeTokenExpiration(response.paytronixExpiration)
        storeOloToken(response.oloAccessToken)
        // Local wall-clock time with no zone or offset, formatted as 24-hour "yyyy-MM-dd
        // HH:mm:ss"; readers must parse it with the same pattern.
        val time = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // A formatting failure stores an empty string instead of aborting the update.
        val timeStr = try {
            time.format(formatter)
        } catch (e: Exception) {
            ""
        }
        storeLastTokenRefreshTimeStr(timeStr)
        // Profile fields come from the converted model, while the card and phone number are read
        // straight from the response.
        val user = response.toModel()
        storeUserEmail(user.emailAddress)
        storeUserLastSuccessfulEmailLogin(user.emailAddress)
        storeFirstName(user.firstName)
        storeLastName(user.lastName)
        storeCurrentTierLevelName(user.currentTierLevelName)
        storeCoinsPerSpend(user.coinsPerSpend)
        storePaytronixCard(response.paytronixCard)

        storePhoneNumber(response.contactNumber)
        // An empty balance is stored as 0; a non-numeric or out-of-Int-range string makes toInt
        // throw, after the tokens and profile fields are already stored.
        val coinsBalance = if (user.coinBalance.isNotEmpty()) user.coinBalance.toInt() else 0
        storeCoinsBalance(coinsBalance)
        return user
    }

    /**
     * Update the user's token and information details.
     * Takes the response data and stores the values in the datastore.
     *
     * @param [response] the authentication response with token and user information.
     */
    private suspend fun StorageApi.updateTokenAndUserInformation(response: AuthenticationToken) {
        storeToken(response.paytronixAccessToken)
        storeRefreshToken(response.paytronixRefreshToken)
        storeTokenExpiration(response.paytronixExpiration)
        storeOloToken(response.oloAccessToken)
        val time = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val timeStr = try {
            time.format(formatter)
        } catch (e: Exception) {
            ""
        }
        storeLastTokenRefreshTimeStr(timeStr)
        storeUserEmail(response.emailAddress)
        storeUserLastSuccessfulEmailLogin(response.emailAddress)
        storeFirstName(response.firstName)
        storeLastName(response.lastName)
        storeCurrentTierLevelName(response.currentTierLevelName)
        storeCoinsPerSpend(response.coinsPerSpend)
        storePaytronixCard(response.paytronixCard)

        storePhoneNumber(response.contactNumber)
        // An empty balance is stored as 0; a non-numeric or out-of-Int-range string makes toInt
        // throw, after the earlier values are already stored.
        val coinsBalance = if (response.coinBalance.isNotEmpty()) response.coinBalance.toInt() else 0
        storeCoinsBalance(coinsBalance)
    }
}
