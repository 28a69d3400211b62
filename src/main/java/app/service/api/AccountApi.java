package app.service.api;

import app.entity.UserInfo;

import kotlin.coroutines.Continuation;

/**
 * Suspending account, favorites and billing operations. Every id parameter here is a raw long.
 */
public interface AccountApi {
    Object authenticate_BWLJW6A(String email, String password, String value, Continuation continuation);

    Object billingAccounts_IoAF18A(Continuation continuation);

    Object changePassword_0E7RQCE(String currentPassword, String newPassword, Continuation continuation);

    Object clearUserCache(Continuation continuation);

    /**
     * The favorite is built from a cart id, and its name sits between the two flags.
     */
    Object createFavoriteFromOrder_yxL6bBk(String cartId, boolean flag, String name, boolean otherFlag, Continuation continuation);

    Object createFavoriteLocation_wa2K0bo(long addressId, boolean flag, Continuation continuation);

    /**
     * Each delete takes a single long id of its own kind. Billing account, favorite and location
     * ids are not interchangeable.
     */
    Object deleteBillingAccount_lCn9UmY(long billingAccountId, Continuation continuation);

    Object deleteFavorite_lCn9UmY(long favoriteId, Continuation continuation);

    Object deleteFavoriteLocation_lCn9UmY(long locationId, Continuation continuation);

    Object deliveryAddresses_IoAF18A(Continuation continuation);

    Object favoriteLocations_IoAF18A(Continuation continuation);

    Object favorites_IoAF18A(Continuation continuation);

    /**
     * getPerksInfo and getSaleConfig take the same string id and int count parameters.
     */
    Object getPerksInfo_0E7RQCE(String id, int count, Continuation continuation);

    Object getSaleConfig_0E7RQCE(String id, int count, Continuation continuation);

    /**
     * Loyalty and recents have their own invalidation calls, separate from clearUserCache.
     */
    Object invalidateLoyaltyCache(Continuation continuation);

    Object invalidateRecentsCache(Continuation continuation);

    Object isLoggedIn(Continuation continuation);

    Object logoutUser_IoAF18A(Continuation continuation);

    Object profile_IoAF18A(Continuation continuation);

    Object qualifyingRewards_gIAlu_s(String cartId, Continuation continuation);

    Object recentOrders_gIAlu_s(boolean flag, Continuation continuation);

    Object refreshAuthenticate_0E7RQCE(String refreshToken, boolean flag, Continuation continuation);

    Object register_gIAlu_s(UserInfo userInfo, Continuation continuation);

    Object resetPassword_gIAlu_s(String email, Continuation continuation);

    Object updateDefaultBillingAccount_wa2K0bo(long billingAccountId, boolean flag, Continuation continuation);

    /**
     * The first four strings go in first name, last name, email, phone order. The two flags sit
     * between the remaining strings, so positional arguments are easy to misorder.
     */
    Object updateProfile_tZkwj4A(String firstName, String lastName, String email, String phoneNumber, String value, boolean flag, boolean otherFlag, String otherValue, Continuation continuation);
}
