/*
 * Declares the session store as plain read-write properties with no methods, so each read and
 * write goes through the bound implementation. Apart from one member, the strings, Ints and
 * Booleans are non-null. Time values such as lastTokenRefreshTimeStr and the tooltip timestamp are
 * kept as text.
 */
package store

/**
 * The app's encrypted key-value store of the signed-in session: tokens, the user, the selected
 * restaurant and basket, and the counters of permission prompts and dialogs. [app.session.SessionStore]
 * keeps it.
 */
interface EncryptedDataStore {
    var authToken: String
    var oloToken: String
    var firstName: String
    var lastName: String
    var userEmail: String
    var userLastSuccessfulEmailLogin: String
    var refreshToken: String
    var lastTokenRefreshTimeStr: String
    var oloAccessToken: String
    var coinsBalance: Int
    var coinsPerSpend: String
    var selectedRestaurantId: String
    /**
     * This is the store's only nullable member, so a missing card reads as null rather than as a
     * string.
     */
    var paytronixCard: String?
    var phoneNumber: String
    var isCateringMenu: Boolean
    var basketId: String
    /**
     * Each permission prompt keeps a request count. Location, location for order tracking and
     * notification also keep a denied flag; background location and bluetooth keep only a count.
     */
    var locationPermissionDenied: Boolean
    var recommendedUpdateCount: Int
    var numLocationPermissionRequested: Int
    var locationPermissionDeniedForOrderTracking: Boolean
    var numLocationPermissionRequestedForOrderTracking: Int
    var numBackgroundLocationPermissionRequested: Int
    var numNotificationPermissionRequested: Int
    var numBluetoothPermissionRequested: Int
    var orderId: String
    var notificationPermissionDenied: Boolean
    var numNotificationPermissionRequestedForOrderTracking: Int
    var timestampPermissionRequestedForOrderTracking: String
    var newFavoritesDialogAlreadyShown: Boolean
    var debugFlyBuySyncEnabled: Boolean
    var numberOfTimesOnboardingLocationTooltipShown: Int
    var timestampTooFarLocationTooltipShown: String
    var dyLoginEventAlreadySent: Boolean
    var biometricSignInEnabled: Boolean
    var biometricSignInEmail: String
    var recommendedUpdateVersion: String
    var tokenExpiration: Int
}
