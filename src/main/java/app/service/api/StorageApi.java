package app.service.api;

import kotlin.coroutines.Continuation;

/**
 * Suspending read and write access to stored account values. First name, last name, tier level
 * name and token expiration have a store method but no fetch method here.
 */
public interface StorageApi {
    Object clearStorage(Continuation continuation);

    Object fetchCoinsBalance(Continuation continuation);

    Object fetchCoinsPerSpend(Continuation continuation);

    /**
     * The last token refresh time is fetched and stored as a string, not a number.
     */
    Object fetchLastTokenRefreshTimeStr(Continuation continuation);

    Object fetchOloToken(Continuation continuation);

    Object fetchPaytronixCard(Continuation continuation);

    Object fetchPhoneNumber(Continuation continuation);

    Object fetchRefreshToken(Continuation continuation);

    Object fetchToken(Continuation continuation);

    Object fetchUserEmail(Continuation continuation);

    Object fetchUserLastSuccessfulEmailLogin(Continuation continuation);

    Object invalidateAuthToken(Continuation continuation);

    /**
     * The balance is a boxed Integer, so callers may pass null. The same holds for
     * storeTokenExpiration.
     */
    Object storeCoinsBalance(Integer coinsBalance, Continuation continuation);

    Object storeCoinsPerSpend(String coinsPerSpend, Continuation continuation);

    Object storeCurrentTierLevelName(String tierLevelName, Continuation continuation);

    Object storeFirstName(String firstName, Continuation continuation);

    Object storeLastName(String lastName, Continuation continuation);

    Object storeLastTokenRefreshTimeStr(String refreshTime, Continuation continuation);

    Object storeOloToken(String oloToken, Continuation continuation);

    Object storePaytronixCard(String card, Continuation continuation);

    Object storePhoneNumber(String phoneNumber, Continuation continuation);

    Object storeRefreshToken(String refreshToken, Continuation continuation);

    Object storeToken(String token, Continuation continuation);

    Object storeTokenExpiration(Integer expiration, Continuation continuation);

    Object storeUserEmail(String email, Continuation continuation);

    Object storeUserLastSuccessfulEmailLogin(String login, Continuation continuation);
}
