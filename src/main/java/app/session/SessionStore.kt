/*
 * Keeps session values such as tokens, profile fields, loyalty figures, permission-request
 * counters and one-time UI flags as properties backed by a KSafe store named
 * "ignite_secure_store". Each property delegates to PreferenceDelegate over one shared
 * ObjectWrapper, and the second argument picks the stored value type. Construction resolves the
 * Android Context from Koin and builds the store through KSafeFactory, which deletes the store
 * file and retries if the first attempt throws, so earlier values can be lost. It then starts a
 * background re-encryption pass.
 */
package app.session

import android.content.Context
import app.wrapper.ObjectWrapper
import delegate.PreferenceDelegate
import eu.anifantakis.lib.ksafe.KSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import store.EncryptedDataStore

/**
 * DataStore for storing user-related information
 */
class SessionStore : EncryptedDataStore, KoinComponent {

    /**
     * Resolved on first access, which happens while secureStore is built during construction, so
     * Koin must already hold a Context before a SessionStore is created.
     */
    private val applicationContext: Context by lazy {
        getKoin().get<Context>()
    }

    // Initialize secure storage with an app-wide name
    private val secureStore: KSafe = KSafeFactory.create(applicationContext, "ignite_secure_store")

    // Delegate type codes: 0 = Boolean, 1 = Int, 2 = String
    private val wrapper = ObjectWrapper(secureStore)

    /**
     * Construction does not wait for this IO coroutine, so property reads and writes can run
     * before the re-encryption finishes, and the scope is not kept anywhere that could cancel it.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            secureStore.ensureEncryptedValuesAreReEncrypted()
        }
    }

    // ** General Authentication
    override var authToken: String by PreferenceDelegate(wrapper, 2)

    // ** OLO Authentication
    override var oloToken: String by PreferenceDelegate(wrapper, 2)

    // ** User Information
    override var firstName: String by PreferenceDelegate(wrapper, 2)
    override var lastName: String by PreferenceDelegate(wrapper, 2)
    override var userEmail: String by PreferenceDelegate(wrapper, 2)
    override var userLastSuccessfulEmailLogin: String by PreferenceDelegate(wrapper, 2)
    // ** Token Refresh
    override var refreshToken: String by PreferenceDelegate(wrapper, 2)
    /**
     * The refresh time is stored as a String, so callers must parse it before comparing times.
     */
    override var lastTokenRefreshTimeStr: String by PreferenceDelegate(wrapper, 2)
    override var oloAccessToken: String by PreferenceDelegate(wrapper, 2)

    /**
     * The balance is an Int while coinsPerSpend below is a String, so combining them needs a
     * conversion first.
     */
    override var coinsBalance: Int by PreferenceDelegate(wrapper, 1)
    /**
     * It has no override, so it is not a member of EncryptedDataStore and only code holding a
     * SessionStore can reach it.
     */
    var currentTierLevelName: String by PreferenceDelegate(wrapper, 2)
    override var coinsPerSpend: String by PreferenceDelegate(wrapper, 2)

    override var selectedRestaurantId: String by PreferenceDelegate(wrapper, 2)
    /**
     * This is the only nullable property, yet it uses the same String code as the non-null ones.
     */
    override var paytronixCard: String? by PreferenceDelegate(wrapper, 2)
    override var phoneNumber: String by PreferenceDelegate(wrapper, 2)

    override var isCateringMenu: Boolean by PreferenceDelegate(wrapper, 0)
    override var basketId: String by PreferenceDelegate(wrapper, 2)

    //Location stuff
    override var locationPermissionDenied: Boolean by PreferenceDelegate(wrapper, 0)

    //Recommended update
    override var recommendedUpdateCount: Int by PreferenceDelegate(wrapper, 1)

    // Location permission requests
    override var numLocationPermissionRequested: Int by PreferenceDelegate(wrapper, 1)

    /**
     * These order-tracking permission fields are separate from the general location fields, so
     * each flow keeps its own denial flag and request count.
     */
    override var locationPermissionDeniedForOrderTracking: Boolean by PreferenceDelegate(wrapper, 0)

    override var numLocationPermissionRequestedForOrderTracking: Int by PreferenceDelegate(wrapper, 1)

    override var numBackgroundLocationPermissionRequested: Int by PreferenceDelegate(wrapper, 1)

    override var numNotificationPermissionRequested: Int by PreferenceDelegate(wrapper, 1)

    override var numBluetoothPermissionRequested: Int by PreferenceDelegate(wrapper, 1)

    //------ ORDER ------
    override var orderId: String by PreferenceDelegate(wrapper, 2)
    override var notificationPermissionDenied: Boolean by PreferenceDelegate(wrapper, 0)

    override var numNotificationPermissionRequestedForOrderTracking: Int by PreferenceDelegate(wrapper, 1)

    // Time when permission was requested for order tracking
    override var timestampPermissionRequestedForOrderTracking: String by PreferenceDelegate(wrapper, 2)

    override var newFavoritesDialogAlreadyShown: Boolean by PreferenceDelegate(wrapper, 0)

    override var debugFlyBuySyncEnabled: Boolean by PreferenceDelegate(wrapper, 0)

    override var numberOfTimesOnboardingLocationTooltipShown: Int by PreferenceDelegate(wrapper, 1)

    override var timestampTooFarLocationTooltipShown: String by PreferenceDelegate(wrapper, 2)

    override var dyLoginEventAlreadySent: Boolean by PreferenceDelegate(wrapper, 0)

    override var biometricSignInEnabled: Boolean by PreferenceDelegate(wrapper, 0)

    override var biometricSignInEmail: String by PreferenceDelegate(wrapper, 2)

    override var recommendedUpdateVersion: String by PreferenceDelegate(wrapper, 2)

    override var tokenExpiration: Int by PreferenceDelegate(wrapper, 1)
}
