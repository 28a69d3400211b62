package app.session

import android.content.Context
import app.wrapper.ObjectWrapper
import delegate.PreferenceDelegate
import eu.anifantakis.lib.ksafe.KSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import store.GuestPreferencesStore

/**
 * DataStore for storing guest shopper details and a linked session basket.
 */
class GuestSessionStore : GuestPreferencesStore, KoinComponent {

    /**
     * Resolved from Koin on first use. The secureStore initializer below reads it during
     * construction, so Koin must already hold a Context when this store is built.
     */
    private val applicationContext: Context by lazy {
        getKoin().get<Context>()
    }

    // Initialize secure storage with an app-wide name
    private val secureStore: KSafe = KSafeFactory.create(applicationContext, "guest_secure_store")

    // Delegate type codes: 0 = Boolean, 1 = Int, 2 = String
    private val wrapper = ObjectWrapper(secureStore)

    /**
     * Runs on a detached IO scope, so construction returns before re-encryption finishes and
     * nothing awaits or cancels it.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            secureStore.ensureEncryptedValuesAreReEncrypted()
        }
    }

    // Guest shopper basket and details
    override var guestBasketId: String by PreferenceDelegate(wrapper, 2)
    override var isCatering: Boolean by PreferenceDelegate(wrapper, 0)
    override var guestFirstName: String by PreferenceDelegate(wrapper, 2)
    override var guestLastName: String by PreferenceDelegate(wrapper, 2)
    override var guestEmail: String by PreferenceDelegate(wrapper, 2)
    override var guestPhoneNumber: String by PreferenceDelegate(wrapper, 2)
}
