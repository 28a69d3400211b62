/*
 * Gathers several unrelated jobs into one class, and which job an instance can do depends on the
 * constructor that built it. Each constructor stores its inputs in `primary`, `secondary` and
 * `active` and records a `mode` number. Each method casts those fields back to the types it
 * expects, so a method only works on an instance built by the matching constructor. The jobs are:
 * parsing an elements-session JSON response; comparing type constructors through their
 * type-parameter descriptors; choosing an object constructor for reflective instantiation;
 * building a registry behind a re-entrancy guard; tracking requests; loading a properties file;
 * and registering a default-network callback. The companion keeps one lazily created instance
 * built from the application context.
 */
package app.payment

import access.AccessHelper
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Trace
import android.util.Log
import app.dispatch.Descriptor
import app.dispatch.TextHelpers
import app.dispatch.TypeParameterDescriptor
import app.reflect.TypeKey
import app.ui.helpers.ComposeHelpers
import builders.CollectionFactory
import callbacks.DescriptorMatcher
import com.google.android.libraries.places.api.Places
import com.google.maps.internal.EncodedPolylineInstanceCreator
import constructors.EnumConstructor
import constructors.GsonTypes
import constructors.InstanceCreatorConstructor
import constructors.LinkedTreeMap
import constructors.NoArgsConstructor
import constructors.ObjectConstructor
import constructors.UnsafeConstructor
import deferred.DeferredIntentFactory
import elements.AllowRedisplay
import elements.CardBrandChoice
import elements.CustomPaymentMethodAvailable
import elements.CustomPaymentMethodUnavailable
import elements.CustomerSession
import elements.CustomerSessionComponents
import elements.CustomerSheetComponent
import elements.CustomerSheetDisabled
import elements.CustomerSheetEnabled
import elements.DeferredIntentParams
import elements.ElementsCustomer
import elements.ElementsSession
import elements.ElementsSessionFlag
import elements.ExperimentAssignment
import elements.ExperimentsData
import elements.InitializationParams
import elements.IntentModel
import elements.LinkMode
import elements.LinkSettings
import elements.MobilePaymentElementComponent
import elements.MobilePaymentElementDisabled
import elements.MobilePaymentElementEnabled
import elements.PassiveCaptchaParams
import elements.PaymentIntentParams
import elements.PaymentMode
import elements.RemoveFeature
import elements.RemoveLastFeature
import elements.SetupIntentParams
import elements.SetupMode
import equivalence.DescriptorEquivalence
import factories.CollectionConstructor
import io.sentry.android.core.v0_2
import io.sentry.g5
import io.sentry.l2_2
import io.sentry.s6_2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Properties
import java.util.TreeMap
import java.util.TreeSet
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import jsonutils.JsonUtils
import models.JsonModel
import modules.GeneratedModule
import objects.LinkedStringMap
import objects.ObjectFactory
import objects.TypeHelpers
import org.json.JSONException
import org.json.JSONObject
import parsers.IntentJsonParser
import parsers.JsonModelParser
import parsing.JsonArrays
import parsing.JsonParser
import reflection.ReflectionHelper
import requests.Request
import support.ContextSupplier
import support.DefaultFactory
import tokens.TypeToken
import typesystem.TypeConstructor

/**
 * One object whose three shared fields change meaning with `mode`. `toString` branches on `mode`
 * explicitly; every other method relies on the caller having used the right constructor, because
 * it casts `primary` and `secondary` without checking.
 */
class PaymentSupport : JsonParser, ContextProvider, StateChangeListener {
    /**
     * Set by most constructors, with a different meaning for each job. It marks the paused state
     * shown by `toString` in mode 4, Places availability in mode 5, and the copy allowance passed
     * to `areEqual` in mode 2. It is the in-progress guard in `get`, and whether a missing file is
     * logged in mode 6. For instances built by the general constructor, it decides whether the
     * constructor lookup may fall back to `UnsafeConstructor`. After a successful callback
     * registration it becomes true, which stops `registerNetworkCallback` from running again.
     */
    @JvmField
    var active: Boolean = false
    /**
     * `secondary` and `primary` are typed `Any?` because each constructor stores a different kind
     * of object in them. They are `val`, so the object chosen at construction stays for the
     * instance's lifetime, although a stored collection can still change.
     */
    @JvmField
    val secondary: Any?
    @JvmField
    val primary: Any?
    @JvmField
    val mode: Int

    /**
     * Mode 0, used by `getInstance`. `secondary` starts as an empty set. `registerNetworkCallback`
     * does nothing until that set holds at least one element. It then casts `primary` back to
     * `androidx.room.o_2` to reach the connectivity manager.
     */
    constructor(context: Context) {
        this.mode = 0
        this.secondary = HashSet<Any?>()
        // The supplier is wrapped before use at 112, and the wrapped supplier is what
        // `registerNetworkCallback` reads through the `d` field of `primary`.
        val managerSupplier = ContextSupplier(context, 2, false)
        val lazyManager = io.sentry.android.core.util.b_2(managerSupplier)
        // The notifier is handed this instance, and both are combined into `primary` on the next
        // line.
        val notifier = StateChangeNotifier(this)
        this.primary = androidx.room.o_2(lazyManager, notifier)
    }

    /**
     * Returns true for a null request, so callers can pass null without checking first. For a real
     * request, it returns whether either set held it.
     */
    fun unregister(request: Request?): Boolean {
        if (request == null) {
            return true
        }
        // This requires the set layout of the no-argument constructor (mode 4), where `primary` is
        // a weak-keyed set.
        val removedFromPending = (primary as MutableSet<Any?>).remove(request)
        val removedFromTargets = (secondary as HashSet<Any?>).remove(request)
        // Both `remove` calls have already run before the results are combined. A request held in
        // both sets therefore leaves both, and is not removed from only the first one.
        val removed = removedFromPending || removedFromTargets
        // `clear` is called only when the request was actually tracked. Unregistering the same
        // request twice clears it once and returns false the second time.
        if (removed) {
            request.clear()
        }
        return removed
    }

    /**
     * Mode 1, for `parse`. `primary` holds the initialization parameters, which select the intent
     * parser. `secondary` holds a factory that `parse` casts to `DeferredIntentFactory?` for
     * deferred intents. `active` is forwarded to that deferred path.
     */
    constructor(params: InitializationParams, active: Boolean) {
        this.mode = 1
        val factory = DefaultFactory(26)
        this.primary = params
        this.active = active
        this.secondary = factory
    }

    /**
     * Mode 2, for `areEqual`. The two descriptors are given to the matcher used when type
     * parameters are compared, and `active` is passed along as its copy flag.
     */
    constructor(first: Descriptor?, second: Descriptor?, active: Boolean) {
        this.mode = 2
        this.active = active
        this.primary = first
        this.secondary = second
    }

    /**
     * Only modes 4, 7 and 8 have a custom text. For example, mode 4 with two live requests and
     * `active` false gives the default object text followed by `{numRequests=2, isPaused=false}`.
     */
    override fun toString(): String {
        if (mode == 4) {
            val builder = StringBuilder()
            builder.append(super.toString())
            builder.append("{numRequests=")
            // For mode 4 this is the size of the weak-keyed set, so requests that have been
            // garbage-collected no longer count.
            builder.append((primary as MutableSet<*>).size)
            builder.append(", isPaused=")
            builder.append(active)
            builder.append("}")
            return builder.toString()
        } else if (mode == 7) {
            return (primary as Map<*, *>).toString()
        } else if (mode == 8) {
            return (primary as HashMap<*, *>).toString()
        } else {
            return super.toString()
        }
    }

    /**
     * Mode 3, for `get`. The Glide instance and module list are stored as `primary` and
     * `secondary`, and `get` later passes them to `ComposeHelpers.createRegistry`.
     */
    constructor(glide: com.bumptech.glide.b_2?, modules: ArrayList<*>?, generatedModule: GeneratedModule?) {
        this.mode = 3
        this.primary = glide
        this.secondary = modules
    }

    /**
     * Mode 5. Stores the given string and the set of autocomplete countries, and sets `active`
     * from a probe of the Places SDK.
     */
    constructor(primary: String?, autocompleteCountries: Set<*>) {
        this.mode = 5
        // Detects whether the Places SDK can be used
        var placesAvailable = false
        // The catch only covers `Exception` subclasses, so a thrown `Error` propagates out of the
        // constructor instead of leaving `active` false.
        try {
            val probe = Places.a
            placesAvailable = true
        } catch (e: Exception) {
        }
        this.primary = primary
        this.secondary = autocompleteCountries
        this.active = placesAvailable
    }

    /**
     * The general constructor, where the caller supplies `mode`. `constructorFor` and
     * `objectConstructorFor` expect `primary` to be a map from types to registered creators,
     * `secondary` to be a filter list, and `active` to allow the unsafe fallback. `toString`
     * prints `primary` as a map when `mode` is 7 or 8.
     */
    constructor(primary: Map<*, *>?, active: Boolean, secondary: List<*>?, mode: Int) {
        this.mode = mode
        this.primary = primary
        this.active = active
        this.secondary = secondary
    }

    /**
     * Mode 4. The weak-keyed set lets a tracked request be collected once nothing else strongly
     * references it. The strong `HashSet` keeps its entries until `unregister` removes them.
     */
    constructor() {
        this.mode = 4
        this.primary = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        this.secondary = HashSet<Any?>()
    }

    /**
     * Mode 6, for `loadProperties`. `primary` is the file path, `secondary` is the logger, and
     * `active` decides whether a missing file is reported.
     */
    constructor(primary: String?, logger: l2_2?, active: Boolean) {
        this.mode = 6
        this.primary = primary
        this.secondary = logger
        this.active = active
    }

    /**
     * Equal constructors short-circuit to true. Otherwise two constructors count as equal only
     * when both declare type parameters and `DescriptorEquivalence` finds those equivalent. Any
     * other pair of classifiers gives false, so two distinct class constructors are never equal
     * here.
     */
    override fun areEqual(c1: TypeConstructor, c2: TypeConstructor): Boolean {
        val allowCopies = active
        val first = primary as Descriptor?
        val second = secondary as Descriptor?
        if (c1 == c2) {
            return true
        }
        val classifier1 = c1.declarationDescriptor
        val classifier2 = c2.declarationDescriptor
        if (classifier1 is TypeParameterDescriptor && classifier2 is TypeParameterDescriptor) {
            // The matcher carries the two stored descriptors, which lets the equivalence check
            // relate parameters owned by those declarations.
            val matcher = DescriptorMatcher(5, first, second)
            return DescriptorEquivalence.areTypeParametersEquivalent(classifier1, classifier2, allowCopies, matcher)
        }
        return false
    }

    /**
     * Builds an `ElementsSession` from a response. Optional sections become null, empty lists or
     * maps, or defaults, rather than failing. The result is null when the preference object is
     * missing or of another kind, or when no intent could be parsed. `getString` calls can still
     * throw `JSONException`.
     */
    @Throws(JSONException::class)
    override fun parse(json: JSONObject): JsonModel? {
        val preferenceJson = json.optJSONObject("payment_method_preference")
        // The preference object is converted to a map and back through `JsonUtils` before any
        // field is read.
        val preference = JsonUtils.toJsonObject(if (preferenceJson != null) JsonUtils.toMap(preferenceJson) else null)
        val objectType = JsonUtils.optNullableString("object", preference)
        // The `object` discriminator must equal `payment_method_preference`. A preference with
        // `"object":"payment_intent"`, or none at all, makes the whole parse return null.
        if (preference == null || "payment_method_preference" != objectType) {
            return null
        }
        // `optString` gives an empty string when the key is missing, so `country_code` is never
        // null here.
        val countryCode = preference.optString("country_code")
        val unactivatedPaymentMethodTypes = json.optJSONArray("unactivated_payment_method_types")
        // Payment method specs and external payment method data are kept as raw JSON text, not
        // parsed.
        val paymentMethodSpecs = json.optJSONArray("payment_method_specs")?.toString()
        val externalPaymentMethodData = json.optJSONArray("external_payment_method_data")?.toString()
        val orderedPaymentMethodTypes = preference.optJSONArray("ordered_payment_method_types")
        val orderedTypesAndWallets = json.optJSONArray("ordered_payment_method_types_and_wallets")
        // Each element is read with `getString`, which can throw for an element that has no string
        // form. A missing array gives an empty list.
        val orderedPaymentMethodTypesAndWallets: List<String> = if (orderedTypesAndWallets != null) {
            (0 until orderedTypesAndWallets.length()).map { orderedTypesAndWallets.getString(it) }
        } else {
            emptyList()
        }

        // Only known flags with boolean values are kept
        val flagsJson = json.optJSONObject("flags")
        val flags: Map<ElementsSessionFlag, Boolean> = if (flagsJson != null) {
            val map = LinkedHashMap<ElementsSessionFlag, Boolean>()
            val keys = flagsJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = flagsJson.get(key)
                val flag = ElementsSessionFlag.entries.firstOrNull { it.value == key }
                if (flag != null && value is Boolean) {
                    map[flag] = value
                }
            }
            // Copied into a read-only map so the session does not share the mutable builder.
            map.toMap()
        } else {
            emptyMap()
        }

        val sessionId = json.optString("session_id")
        val customerJson = json.optJSONObject("customer")
        // Comparing with `== true` treats a missing flag (a null lookup) as false.
        val linkSpmEnabled = flags[ElementsSessionFlag.ELEMENTS_ENABLE_LINK_SPM] == true
        val customer: ElementsCustomer? = if (customerJson != null) {
            // The flag picks which array is read. When it is on, only
            // `payment_methods_with_link_details` is used and `payment_methods` is ignored, and
            // the reverse when it is off.
            val paymentMethods: List<Any?> = if (linkSpmEnabled) {
                val array = customerJson.optJSONArray("payment_methods_with_link_details")
                if (array != null) {
                    val list = ArrayList<Any?>()
                    for (i in 0 until array.length()) {
                        val parser = JsonModelParser.WITH_LINK_DETAILS
                        val paymentMethod = parser.parse(array.optJSONObject(i))
                        // Entries the link-details parser rejects are dropped. The plain path
                        // below adds every result, including nulls.
                        if (paymentMethod != null) {
                            list.add(paymentMethod)
                        }
                    }
                    list
                } else {
                    emptyList()
                }
            } else {
                val array = customerJson.optJSONArray("payment_methods")
                if (array != null) {
                    val list = ArrayList<Any?>()
                    for (i in 0 until array.length()) {
                        val parser = JsonModelParser(28)
                        list.add(parser.parse(array.optJSONObject(i)))
                    }
                    list
                } else {
                    emptyList()
                }
            }

            val sessionJson = customerJson.optJSONObject("customer_session")
            // A session is produced only when its `components` object is present. Without it the
            // whole customer becomes null at 365.
            val customerSession: CustomerSession? = sessionJson?.let { session ->
                val id = session.optString("id") ?: return@let null
                val liveMode = session.optBoolean("livemode")
                val apiKey = session.optString("api_key") ?: return@let null
                val apiKeyExpiry = session.optInt("api_key_expiry")
                val customerId = session.optString("customer") ?: return@let null
                val componentsJson = session.optJSONObject("components")
                val components: CustomerSessionComponents? = if (componentsJson == null) {
                    null
                } else {
                    val mobileJson = componentsJson.optJSONObject("mobile_payment_element")
                    // Features count only when `enabled` is true and a `features` object exists.
                    // `{"enabled":false,"features":{...}}` gives `MobilePaymentElementDisabled`.
                    val mobileFeatures = if (mobileJson != null && mobileJson.optBoolean("enabled")) {
                        mobileJson.optJSONObject("features")
                    } else {
                        null
                    }
                    val mobilePaymentElement: MobilePaymentElementComponent = if (mobileFeatures != null) {
                        val save = mobileFeatures.optString("payment_method_save")
                        val remove = mobileFeatures.optString("payment_method_remove")
                        val removeLast = JsonUtils.optNullableString("payment_method_remove_last", mobileFeatures)
                        // A missing key gives `NotProvided`, exactly `enabled` gives `Enabled`,
                        // and any other string, such as `disabled`, gives `Disabled`.
                        val removeLastFeature = when {
                            removeLast == null -> RemoveLastFeature.NotProvided
                            removeLast == "enabled" -> RemoveLastFeature.Enabled
                            else -> RemoveLastFeature.Disabled
                        }
                        val setAsDefault = mobileFeatures.optString("payment_method_set_as_default")
                        val redisplayOverride = mobileFeatures.optString("payment_method_save_allow_redisplay_override")
                        // Null when no `AllowRedisplay` value matches, which includes the empty
                        // string `optString` returns for a missing key.
                        val allowRedisplay = AllowRedisplay.entries.firstOrNull { it.value == redisplayOverride }
                        // Only the exact strings `enabled` and `partial` are recognised. A missing
                        // key reads as an empty string and becomes `Disabled`.
                        val removeFeature = when (remove) {
                            "enabled" -> RemoveFeature.Enabled
                            "partial" -> RemoveFeature.Partial
                            else -> RemoveFeature.Disabled
                        }
                        MobilePaymentElementEnabled(
                            save == "enabled",
                            removeFeature,
                            removeLastFeature,
                            allowRedisplay,
                            setAsDefault == "enabled"
                        )
                    } else {
                        MobilePaymentElementDisabled
                    }
                    val sheetJson = componentsJson.optJSONObject("customer_sheet")
                    // Starts disabled and is replaced only when `enabled` is true and a `features`
                    // object exists, mirroring the mobile element rules.
                    var customerSheet: CustomerSheetComponent = CustomerSheetDisabled
                    if (sheetJson != null && sheetJson.optBoolean("enabled")) {
                        val sheetFeatures = sheetJson.optJSONObject("features")
                        if (sheetFeatures != null) {
                            val remove = sheetFeatures.optString("payment_method_remove")
                            val removeLast = JsonUtils.optNullableString("payment_method_remove_last", sheetFeatures)
                            val removeLastFeature = when {
                                removeLast == null -> RemoveLastFeature.NotProvided
                                removeLast == "enabled" -> RemoveLastFeature.Enabled
                                else -> RemoveLastFeature.Disabled
                            }
                            val syncDefault = sheetFeatures.optString("payment_method_sync_default")
                            val removeFeature = when (remove) {
                                "enabled" -> RemoveFeature.Enabled
                                "partial" -> RemoveFeature.Partial
                                else -> RemoveFeature.Disabled
                            }
                            customerSheet = CustomerSheetEnabled(removeFeature, removeLastFeature, syncDefault == "enabled")
                        }
                    }
                    CustomerSessionComponents(mobilePaymentElement, customerSheet)
                }
                if (components != null) {
                    CustomerSession(id, liveMode, apiKey, apiKeyExpiry, customerId, components)
                } else {
                    null
                }
            }

            // A customer without a usable session is dropped entirely. For example,
            // `{"payment_methods":[...]}` with no `customer_session` gives a null customer even
            // though payment methods were parsed.
            if (customerSession != null) {
                // A missing or blank default becomes null instead of an empty id.
                val defaultPaymentMethod = customerJson.optString("default_payment_method")
                ElementsCustomer(
                    paymentMethods,
                    if (defaultPaymentMethod.isBlank()) null else defaultPaymentMethod,
                    customerSession
                )
            } else {
                null
            }
        } else {
            null
        }

        val linkSettingsJson = json.optJSONObject("link_settings")
        val linkFundingSources = linkSettingsJson?.optJSONArray("link_funding_sources")
        // The deferred factory and the enabled flag come from the mode-1 constructor and are only
        // used for deferred intents.
        val deferredFactory = secondary as DeferredIntentFactory?
        val enabled = active
        val params = primary as InitializationParams
        // The intent object is taken from the preference under the key named by the parameters'
        // type, and is changed in place by the `put` calls below. A missing key starts from an
        // empty object.
        val intentJson = preference.optJSONObject(params.type) ?: JSONObject()
        // Ordered types replace `payment_method_types` only when the preference carries them.
        if (orderedPaymentMethodTypes != null) {
            intentJson.put("payment_method_types", orderedPaymentMethodTypes)
        }
        // With org.json, `put` of a null value removes the key, so an absent array also clears any
        // existing entry of the same name.
        intentJson.put("unactivated_payment_method_types", unactivatedPaymentMethodTypes)
        intentJson.put("link_funding_sources", linkFundingSources)
        intentJson.put("country_code", countryCode)
        // The parameter subtype picks the parser. Deferred intents are further split by their
        // configured mode into the `t` path (`PaymentMode`) and the `u` path (`SetupMode`). Any
        // other subtype throws.
        val intent: IntentModel? = when (params) {
            is PaymentIntentParams -> JsonModelParser(27).parseIntent(intentJson)
            is SetupIntentParams -> IntentJsonParser(0).parse(intentJson)
            is DeferredIntentParams -> when (val intentMode = params.intentConfiguration.mode) {
                is PaymentMode -> androidx.room.o_2(sessionId, intentMode, enabled, deferredFactory).t(intentJson)
                is SetupMode -> androidx.room.o_2(sessionId, intentMode, enabled, deferredFactory).u(intentJson)
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val experimentsJson = json.optJSONObject("experiments_data")
        val experimentsData: ExperimentsData? = if (experimentsJson != null) {
            val arbId = experimentsJson.optString("arb_id")
            val assignmentsJson = experimentsJson.optJSONObject("experiment_assignments")
            // Only known assignment keys with string values are kept. A known key mapped to the
            // number 1 is dropped.
            val assignments: Map<ExperimentAssignment, String> = if (assignmentsJson != null) {
                val map = LinkedHashMap<ExperimentAssignment, String>()
                val keys = assignmentsJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = assignmentsJson.get(key)
                    val assignment = ExperimentAssignment.entries.firstOrNull { it.value == key }
                    if (assignment != null && value is String) {
                        map[assignment] = value
                    }
                }
                map.toMap()
            } else {
                emptyMap()
            }
            ExperimentsData(arbId, assignments)
        } else {
            null
        }

        // Each entry needs a `type`. With an `error` it becomes unavailable. Without one, it needs
        // both `display_name` and `logo_url` to become available, and otherwise it is skipped.
        // `{"type":"x","display_name":"X"}` with no logo is dropped.
        var customPaymentMethods: List<Any> = emptyList()
        val customArray = json.optJSONArray("custom_payment_method_data")
        if (customArray != null) {
            val list = ArrayList<Any>()
            for (i in 0 until customArray.length()) {
                val item = customArray.optJSONObject(i)
                val type = JsonUtils.optNullableString("type", item)
                val customPaymentMethod: Any? = if (type != null) {
                    val error = JsonUtils.optNullableString("error", item)
                    if (error != null) {
                        CustomPaymentMethodUnavailable(type, error)
                    } else {
                        val displayName = JsonUtils.optNullableString("display_name", item)
                        if (displayName != null) {
                            val logoUrl = JsonUtils.optNullableString("logo_url", item)
                            if (logoUrl != null) {
                                CustomPaymentMethodAvailable(type, displayName, logoUrl)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                if (customPaymentMethod != null) {
                    list.add(customPaymentMethod)
                }
            }
            customPaymentMethods = list
        }

        val cardBrandJson = json.optJSONObject("card_brand_choice")
        val cardBrandChoice: CardBrandChoice? = if (cardBrandJson == null) {
            null
        } else {
            val networks = ArrayList<String>()
            val preferredNetworks = cardBrandJson.optJSONArray("preferred_networks")
            if (preferredNetworks != null) {
                for (i in 0 until preferredNetworks.length()) {
                    val network = preferredNetworks.optString(i)
                    if (network != null) {
                        networks.add(network)
                    }
                }
            }
            // `eligible` defaults to false when missing. The network list keeps the array order.
            val eligible = cardBrandJson.optBoolean("eligible", false)
            CardBrandChoice(networks.toList(), eligible)
        }

        // The preference is compared later, at 541, where anything except exactly `disabled`,
        // including a missing key, enables Google Pay.
        val googlePayPreference = json.optString("google_pay_preference")
        val merchantCountry = json.optString("merchant_country")
        val merchantLogoUrl = JsonUtils.optNullableString("merchant_logo_url", json)
        val captchaJson = json.optJSONObject("passive_captcha")
        // Captcha parameters exist only when `site_key` is present. `rqdata` stays optional.
        val passiveCaptcha: PassiveCaptchaParams? = if (captchaJson != null && captchaJson.has("site_key")) {
            val siteKey = captchaJson.getString("site_key")
            val rqData = JsonUtils.optNullableString("rqdata", captchaJson)
            PassiveCaptchaParams(siteKey, rqData)
        } else {
            null
        }

        // The intent check comes only after every other section has been read, so a
        // `JSONException` from an earlier section is thrown even when the intent is missing.
        if (intent == null) {
            return null
        }
        // Each link flag is false when `link_settings` is absent or the key is missing.
        val disableSignup = linkSettingsJson != null && linkSettingsJson.optBoolean("link_mobile_disable_signup")
        val passthroughModeEnabled = linkSettingsJson != null && linkSettingsJson.optBoolean("link_passthrough_mode_enabled")
        val useAttestationEndpoints = linkSettingsJson != null && linkSettingsJson.optBoolean("link_mobile_use_attestation_endpoints")
        val disableRuxInFlowController = linkSettingsJson != null && linkSettingsJson.optBoolean("link_mobile_disable_rux_in_flow_controller")
        val suppress2faModal = linkSettingsJson != null && linkSettingsJson.optBoolean("link_mobile_suppress_2fa_modal")
        val enableDisplayableDefaultValues = linkSettingsJson != null && linkSettingsJson.optBoolean("link_enable_displayable_default_values_in_ece")
        val skipWalletInFlowController = linkSettingsJson != null && linkSettingsJson.optBoolean("link_mobile_skip_wallet_in_flow_controller")
        val signUpOptInFeatureEnabled = linkSettingsJson != null && linkSettingsJson.optBoolean("link_sign_up_opt_in_feature_enabled")
        val signUpOptInInitialValue = linkSettingsJson != null && linkSettingsJson.optBoolean("link_sign_up_opt_in_initial_value")
        // `optString` returns an empty string for a missing key, so `linkModeValue` is null only
        // when `link_settings` itself is absent. An empty or unknown value then finds no
        // `LinkMode` and gives null.
        val linkModeValue = linkSettingsJson?.optString("link_mode")
        val linkMode: LinkMode? = if (linkModeValue != null) {
            LinkMode.entries.firstOrNull { it.value == linkModeValue }
        } else {
            null
        }
        // Collects every boolean entry of `link_settings`, including the ones already read one by
        // one above. Non-boolean values are skipped.
        var linkFlags: Map<String, Boolean> = emptyMap()
        if (linkSettingsJson != null) {
            val map = LinkedHashMap<String, Boolean>()
            val keys = linkSettingsJson.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = linkSettingsJson.get(key)
                if (value is Boolean) {
                    map[key] = value
                }
            }
            linkFlags = map.toMap()
        }
        val onboardingPaymentMethods = JsonArrays.toStringList(
            linkSettingsJson?.optJSONArray("link_supported_payment_methods_onboarding_enabled")
        )
        val fundingSources = JsonArrays.toStringList(linkFundingSources)
        // Arguments are positional. The sixth is always null here.
        val linkSettings = LinkSettings(
            fundingSources,
            passthroughModeEnabled,
            linkMode,
            linkFlags,
            disableSignup,
            null,
            useAttestationEndpoints,
            suppress2faModal,
            disableRuxInFlowController,
            enableDisplayableDefaultValues,
            skipWalletInFlowController,
            signUpOptInFeatureEnabled,
            signUpOptInInitialValue,
            onboardingPaymentMethods
        )
        val googlePayEnabled = googlePayPreference != "disabled"
        // Falls back to a random id when the response carries none
        val elementsSessionId = if (!sessionId.isBlank()) sessionId else UUID.randomUUID().toString()
        // Arguments are positional. The thirteenth is always null here.
        return ElementsSession(
            linkSettings,
            paymentMethodSpecs,
            externalPaymentMethodData,
            intent,
            orderedPaymentMethodTypesAndWallets,
            flags,
            experimentsData,
            customer,
            merchantCountry,
            merchantLogoUrl,
            cardBrandChoice,
            googlePayEnabled,
            null,
            customPaymentMethods,
            elementsSessionId,
            passiveCaptcha
        )
    }

    /**
     * Tries strategies in a fixed order and returns the first that applies: a registered creator
     * for the full type, then one for the raw type, then enum sets and maps, then a no-argument
     * constructor, then a known collection or map implementation. After those come an error for
     * interfaces or abstract classes, and finally the unsafe fallback. When nothing works, the
     * message is given to `s6_2` instead of being thrown here.
     */
    fun constructorFor(typeToken: TypeKey, allowUnsafe: Boolean): ObjectConstructor {
        val type = typeToken.type
        val rawType: Class<*> = typeToken.rawType
        val creators = primary as Map<Any?, Any?>
        // The full type is looked up before the raw type, so a creator registered for
        // `List<String>` wins over one for `List`.
        val creator = creators[type] as EncodedPolylineInstanceCreator?
        if (creator != null) {
            return InstanceCreatorConstructor(creator, type, 0)
        }
        val rawTypeCreator = creators[rawType] as EncodedPolylineInstanceCreator?
        if (rawTypeCreator != null) {
            return InstanceCreatorConstructor(rawTypeCreator, type, 1)
        }
        // Any `EnumSet` subtype matches, but `EnumMap` must match exactly.
        val enumConstructor: EnumConstructor? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumConstructor(0, type)
        } else if (rawType == EnumMap::class.java) {
            EnumConstructor(1, type)
        } else {
            null
        }
        if (enumConstructor != null) {
            return enumConstructor
        }
        GsonTypes.applyFilters(secondary as List<*>?)

        var defaultConstructor: ObjectConstructor? = null
        // Abstract types skip the no-argument lookup and go on to the collection checks.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                // Reading the accessor initializes the reflection helper
                val accessor = ReflectionHelper.accessor
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionHelper.troubleshootingNote(e)
                }
                // Once a no-argument constructor exists, its result is returned even when making
                // it accessible failed. Such a class never reaches the collection or unsafe
                // branches.
                defaultConstructor = if (failure != null) {
                    s6_2(failure, 4)
                } else {
                    NoArgsConstructor(declaredConstructor, 0)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        var collectionConstructor: CollectionConstructor? = null
        // The tests ask whether the requested type is a supertype of each implementation, checked
        // in order. `List` or `Collection` gets code 13 (ArrayList), `Set` gets 14, `SortedSet`
        // gets 15 and `Queue` gets 16.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionConstructor = CollectionConstructor(13)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionConstructor = CollectionConstructor(14)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionConstructor = CollectionConstructor(15)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionConstructor = CollectionConstructor(16)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The tree map is only used when the key type is unknown or String
            val useTreeMap = rawType.isAssignableFrom(LinkedTreeMap::class.java) &&
                (type !is ParameterizedType || type.actualTypeArguments.let {
                    it.isNotEmpty() && GsonTypes.getRawType(it[0]) == String::class.java
                })
            if (useTreeMap) {
                collectionConstructor = CollectionConstructor(8)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionConstructor = CollectionConstructor(9)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionConstructor = CollectionConstructor(10)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionConstructor = CollectionConstructor(11)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionConstructor = CollectionConstructor(12)
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }

        // Only interfaces and abstract classes produce a message here. Concrete classes go on to
        // the unsafe checks.
        val message = instantiationErrorFor(rawType)
        if (message != null) {
            return s6_2(message, 5)
        }
        // The caller's `allowUnsafe` is checked first, and this instance's `active` second. Both
        // must be true to get an `UnsafeConstructor`.
        if (!allowUnsafe) {
            val error = "Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type."
            return s6_2(error, 6)
        }
        if (active) {
            return UnsafeConstructor(rawType, 0)
        }
        val error = "Unable to create instance of " + rawType +
            "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
        // The extra hint is added only when the class declares no constructors at all.
        val fullError = if (rawType.declaredConstructors.size == 0) {
            error + " Or adjust your R8 configuration to keep the no-args constructor of the class."
        } else {
            error
        }
        return s6_2(fullError, 7)
    }

    /**
     * Builds the registry while `active` marks a build in progress. A nested call on the same
     * instance during the build throws instead of recursing. The `finally` block resets the flag
     * and closes the trace section even when the build throws.
     */
    override fun get(): Any? {
        if (active) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(TextHelpers.traceSectionName("Glide registry"))
        active = true
        try {
            return ComposeHelpers.createRegistry(primary as com.bumptech.glide.b_2?, secondary as ArrayList<*>?)
        } finally {
            active = false
            Trace.endSection()
        }
    }

    /**
     * Follows the same order and rules as `constructorFor`, using its own helper classes and
     * numeric codes. The one difference is that finding any registered creator throws instead of
     * returning a constructor for it.
     */
    fun objectConstructorFor(typeToken: TypeToken, allowUnsafe: Boolean): ObjectFactory {
        val type = typeToken.type
        val rawType: Class<*> = typeToken.rawType
        val creators = primary as HashMap<Any?, Any?>
        // Registered creators are rejected here
        if (creators[type] != null) {
            throw ClassCastException()
        }
        if (creators[rawType] != null) {
            throw ClassCastException()
        }
        val enumConstructor: EnumConstructor? = if (EnumSet::class.java.isAssignableFrom(rawType)) {
            EnumConstructor(2, type)
        } else if (rawType == EnumMap::class.java) {
            EnumConstructor(3, type)
        } else {
            null
        }
        if (enumConstructor != null) {
            return enumConstructor
        }
        TypeHelpers.applyFilters(secondary as ArrayList<*>?)

        // As at 606, a found no-argument constructor ends the search even when making it
        // accessible failed.
        var defaultConstructor: ObjectFactory? = null
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                // Reading the accessor initializes the access helper
                val accessor = AccessHelper.accessor
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + AccessHelper.constructorToString(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + AccessHelper.troubleshootingNote(e)
                }
                defaultConstructor = if (failure != null) {
                    s6_2(failure, 9)
                } else {
                    NoArgsConstructor(declaredConstructor, 1)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }

        var collectionFactory: CollectionFactory? = null
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionFactory = CollectionFactory(11)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionFactory = CollectionFactory(12)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionFactory = CollectionFactory(13)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionFactory = CollectionFactory(6)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The tree map is only used when the key type is unknown or String
            val useTreeMap = rawType.isAssignableFrom(LinkedStringMap::class.java) &&
                (type !is ParameterizedType || type.actualTypeArguments.let {
                    it.isNotEmpty() && TypeHelpers.getRawType(it[0]) == String::class.java
                })
            if (useTreeMap) {
                collectionFactory = CollectionFactory(5)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionFactory = CollectionFactory(7)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionFactory = CollectionFactory(8)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionFactory = CollectionFactory(9)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionFactory = CollectionFactory(10)
            }
        }
        if (collectionFactory != null) {
            return collectionFactory
        }

        // From here on the order matches 650 to 669: the interface or abstract message, then the
        // `allowUnsafe` check, then `active`, then the extra hint when the class has no declared
        // constructors.
        val message = instantiationErrorForType(rawType)
        if (message != null) {
            return s6_2(message, 10)
        }
        if (!allowUnsafe) {
            val error = "Unable to create instance of " + rawType +
                "; Register an InstanceCreator or a TypeAdapter for this type."
            return s6_2(error, 11)
        }
        if (active) {
            return UnsafeConstructor(rawType, 1)
        }
        val error = "Unable to create instance of " + rawType +
            "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
        val fullError = if (rawType.declaredConstructors.size == 0) {
            error + " Or adjust your R8 configuration to keep the no-args constructor of the class."
        } else {
            error
        }
        return s6_2(fullError, 8)
    }

    /**
     * Returns the loaded properties, or null on any problem. Nothing is thrown, because every
     * `Throwable` is caught and logged.
     */
    fun loadProperties(): Properties? {
        val logger = secondary as l2_2
        val filename = primary as String

        try {
            val file =
                File(filename.trim { it <= ' ' })
            if (file.isFile && file.canRead()) {
                // `use` closes the stream whether or not `load` throws.
                val properties = BufferedInputStream(FileInputStream(file)).use { stream ->
                    val loaded = Properties()
                    loaded.load(stream)
                    loaded
                }
                return properties
            }
            // A missing path is logged only when `active` is set. An unreadable file is always
            // logged. Both cases return null.
            if (!file.isFile) {
                if (active) {
                    logger.K(g5.ERROR, "Failed to load Sentry configuration since it is not a file or does not exist: %s", filename)
                    return null
                }
            } else if (!file.canRead()) {
                logger.K(g5.ERROR, "Failed to load Sentry configuration since it is not readable: %s", filename)
            }
            return null
        } catch (e: Throwable) {
            logger.r(g5.ERROR, e, "Failed to load Sentry configuration from file: %s", filename)
            return null
        }
    }

    /**
     * Runs only when no callback is registered yet and `secondary` holds at least one element. It
     * records whether an active network exists before registering the callback.
     */
    fun registerNetworkCallback() {
        if (!active && !(secondary as HashSet<*>).isEmpty()) {
            val editor = primary as androidx.room.o_2
            val backend = editor.d as io.sentry.android.core.util.b_2
            val parsedConnectivityManager = backend.get() as ConnectivityManager

            val activeNetwork: Network? = parsedConnectivityManager.activeNetwork
            var registered = false
            // Stores whether a network is active at the moment of registration, in the `b` field
            // of `editor`.
            editor.b = activeNetwork != null
            try {
                (backend.get() as ConnectivityManager).registerDefaultNetworkCallback(editor.e as ConnectivityCallback)
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    v0_2.m("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            // Only a registration that did not throw sets `active`. After a failure, a later call
            // tries again.
            active = registered
        }
    }

    /**
     * Holds the shared mode-0 instance.
     */
    companion object {
        @JvmField
        @Volatile
        var DEFAULT_KIND: PaymentSupport? = null

        @JvmStatic
        fun getInstance(context: Context): PaymentSupport {
            if (DEFAULT_KIND == null) {
                synchronized(PaymentSupport::class.java) {
                    if (DEFAULT_KIND == null) {
                        DEFAULT_KIND = PaymentSupport(context.applicationContext)
                    }
                }
            }
            return DEFAULT_KIND!!
        }

        /**
         * Gives an error message for types that cannot be instantiated, and null for concrete
         * classes. The interface test must run first, because reflection also reports interfaces
         * as abstract, so swapping the branches would give interfaces the abstract-class message.
         */
        @JvmStatic
        fun `instantiationErrorFor`(c: Class<*>): String? {
            val mod: Int = c.getModifiers()
            if (Modifier.isInterface(mod)) {
                val sb = StringBuilder()
                sb.append("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ")
                sb.append(c.getName())
                return sb.toString()
            } else if (Modifier.isAbstract(mod)) {
                val sb = StringBuilder()
                sb.append("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ")
                sb.append(c.getName())
                sb.append("\nSee ")
                sb.append("https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class"))
                return sb.toString()
            } else {
                return null
            }
        }

        /**
         * Same rules and branch order as `instantiationErrorFor`, used by `objectConstructorFor`.
         */
        @JvmStatic
        fun `instantiationErrorForType`(c: Class<*>): String? {
            val mod: Int = c.getModifiers()
            if (Modifier.isInterface(mod)) {
                val sb: StringBuilder = StringBuilder()
                sb.append("Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ")
                sb.append(c.getName())
                return sb.toString()
            } else if (Modifier.isAbstract(mod)) {
                val sb: StringBuilder = StringBuilder()
                sb.append("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ")
                sb.append(c.getName())
                sb.append("\nSee ")
                sb.append("https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class"))
                return sb.toString()
            } else {
                return null
            }
        }
    }
}
