/*
 * Converts AppConfig to and from JSON with Moshi. fromJson reads keys in any order into local
 * nullable variables, using the options table to map each key to a branch and handing each value
 * to a per-type adapter built once from the Moshi instance. The OuterSys lists go through Moshi's
 * list adapter. After the object closes it checks the required fields. It then builds the result
 * through the plain constructor, or through the Kotlin defaults constructor (found by reflection
 * and cached) when a defaulted list key was absent. toJson writes every property back in a fixed
 * order.
 */
package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for {@link com.mobile.potbelly.data.network.model.config.AppConfig} to customize Moshi serialization/deserialization.
 */
class AppConfigJsonAdapter(moshi: Moshi) : JsonAdapter<AppConfig>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passwordRequirementsMessage",
            "emailRegex", "androidMinimumVersion", "pointsEarningStatement", "rewardPointsThreshold",
            "perksReward", "termsOfUseUrl", "deliveryMinimumOrderSetupMessage",
            "moreTabExternalLinks", "forceUpgradeMessage", "forcedUpgradeTitle",
            "androidPlayStoreUrl", "minimumVersionButtonText", "moreTabLegalLinks")

    /**
     * Shared by the six optional string properties; a JSON null becomes a Kotlin null with no
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "termsOfUseUrl")

    /**
     * Reads each list element through the adapter Moshi finds for OuterSys; the same instance
     * serves both moreTabExternalLinks and moreTabLegalLinks.
     */
    private val nullableListOfOuterSysAdapter: JsonAdapter<List<AppConfig.OuterSys>?> =
            moshi.adapter<List<AppConfig.OuterSys>?>(Types.newParameterizedType(List::class.java,
            AppConfig.OuterSys::class.java), emptySet(), "moreTabExternalLinks")

    /**
     * Shared by the five required string properties; it still returns null for a JSON null, which
     * fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(),
            "passwordRequirementsMessage")

    /**
     * Reads rewardPointsThreshold; a fractional number or one outside the Int range fails inside
     * the reader with a JsonDataException rather than being truncated.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "rewardPointsThreshold")

    @Volatile
    private var constructorRef: Constructor<AppConfig>? = null

    /**
     * The 36 is only an initial capacity; the result is GeneratedJsonAdapter(AppConfig).
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AppConfig").append(')')
        }

    /**
     * Requires the reader to be at the start of an object. Keys may arrive in any order, a
     * repeated key overwrites the earlier value, and required fields are checked only after the
     * whole object has been read.
     */
    override fun fromJson(reader: JsonReader): AppConfig {
        var passwordRequirementsMessage: String? = null
        var emailRegex: String? = null
        var androidMinimumVersion: String? = null
        var pointsEarningStatement: String? = null
        var rewardPointsThreshold: Int? = null
        var perksReward: String? = null
        var termsOfUseUrl: String? = null
        var deliveryMinimumOrderSetupMessage: String? = null
        var moreTabExternalLinks: List<AppConfig.OuterSys>? = null
        var forceUpgradeMessage: String? = null
        var forcedUpgradeTitle: String? = null
        var androidPlayStoreUrl: String? = null
        var minimumVersionButtonText: String? = null
        var moreTabLegalLinks: List<AppConfig.OuterSys>? = null
        // Starts with every bit set. Bits 8 and 13 match the constructor positions of
        // moreTabExternalLinks and moreTabLegalLinks and are cleared when those keys are read, so
        // a bit still set later tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                        reader.skipValue()
                }
                // A JSON null for a required property fails at once with unexpectedNull, while an
                // absent key is caught only after the loop by missingProperty.
                0 -> {
                    // passwordRequirementsMessage
                    passwordRequirementsMessage = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("passwordRequirementsMessage",
                            "passwordRequirementsMessage", reader)}
                1 -> {
                    // emailRegex
                    emailRegex = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("emailRegex", "emailRegex", reader) }
                2 -> {
                    // androidMinimumVersion
                    androidMinimumVersion = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("androidMinimumVersion",
                            "androidMinimumVersion", reader)
                }
                3 -> {
                    // pointsEarningStatement
                    pointsEarningStatement = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pointsEarningStatement",
                            "pointsEarningStatement", reader)
                }
                4 -> {
                    // rewardPointsThreshold
                    rewardPointsThreshold = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("rewardPointsThreshold",
                            "rewardPointsThreshold", reader)
                }
                5 -> {
                    // perksReward
                    perksReward = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("perksReward", "perksReward", reader)
                }
                // Optional strings end up null both for an explicit JSON null and for an absent
                // key, and need no mask bit because their parameters have no defaults.
                6 -> {
                    // termsOfUseUrl
                    termsOfUseUrl = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    // deliveryMinimumOrderSetupMessage
                    deliveryMinimumOrderSetupMessage = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    // moreTabExternalLinks
                    moreTabExternalLinks = this.nullableListOfOuterSysAdapter.fromJson(reader)
                    // Clears bit 8 (0x100), so -1 becomes 0xfffffeff; an explicit JSON null still
                    // clears it, and null is then passed as a real argument.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    // forceUpgradeMessage
                    forceUpgradeMessage = this.nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    // forcedUpgradeTitle
                    forcedUpgradeTitle = this.nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    // androidPlayStoreUrl
                    androidPlayStoreUrl = this.nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    // minimumVersionButtonText
                    minimumVersionButtonText = this.nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    // moreTabLegalLinks
                    moreTabLegalLinks = this.nullableListOfOuterSysAdapter.fromJson(reader)
                    // Clears bit 13 (0x2000); once both list keys have been read the mask is
                    // 0xffffdeff.
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        // Consumes the closing brace so the reader is left just after this object for any
        // enclosing adapter.
        reader.endObject()
        // True only when both list keys appeared, for example -1 to 0xfffffeff to 0xffffdeff; no
        // default is then needed and reflection is avoided. If only moreTabExternalLinks appeared,
        // the mask stays 0xfffffeff and the reflective path below runs.
        if (mask == 0xffffdeff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AppConfig(
              passwordRequirementsMessage = passwordRequirementsMessage
                  ?: throw Util.missingProperty("passwordRequirementsMessage",
                  "passwordRequirementsMessage", reader),
              emailRegex = emailRegex ?: throw Util.missingProperty("emailRegex", "emailRegex",
                  reader),
              androidMinimumVersion = androidMinimumVersion
                  ?: throw Util.missingProperty("androidMinimumVersion", "androidMinimumVersion",
                  reader),
              pointsEarningStatement = pointsEarningStatement
                  ?: throw Util.missingProperty("pointsEarningStatement", "pointsEarningStatement",
                  reader),
              rewardPointsThreshold = rewardPointsThreshold
                  ?: throw Util.missingProperty("rewardPointsThreshold", "rewardPointsThreshold",
                  reader),
              perksReward = perksReward ?: throw Util.missingProperty("perksReward",
                  "perksReward", reader),
              termsOfUseUrl = termsOfUseUrl,
              deliveryMinimumOrderSetupMessage = deliveryMinimumOrderSetupMessage,
              moreTabExternalLinks = moreTabExternalLinks,
              forceUpgradeMessage = forceUpgradeMessage,
              forcedUpgradeTitle = forcedUpgradeTitle,
              androidPlayStoreUrl = androidPlayStoreUrl,
              minimumVersionButtonText = minimumVersionButtonText,
              moreTabLegalLinks = moreTabLegalLinks
            )
        }
        // Look up the defaults constructor once and cache it
        val localConstructor: Constructor<AppConfig> = this.constructorRef
            ?: AppConfig::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Calls the synthetic constructor with the 14 values, the mask and a null marker. For each
        // defaulted parameter whose bit is still set, Kotlin substitutes the declared default,
        // here null for the absent list. Bits of parameters without defaults are ignored, and
        // required values are still checked before the call.
        return localConstructor.newInstance(
            passwordRequirementsMessage ?: throw Util.missingProperty("passwordRequirementsMessage",
                "passwordRequirementsMessage", reader),
            emailRegex ?: throw Util.missingProperty("emailRegex", "emailRegex", reader),
            androidMinimumVersion ?: throw Util.missingProperty("androidMinimumVersion",
                "androidMinimumVersion", reader),
            pointsEarningStatement ?: throw Util.missingProperty("pointsEarningStatement",
                "pointsEarningStatement", reader),
            rewardPointsThreshold ?: throw Util.missingProperty("rewardPointsThreshold",
                "rewardPointsThreshold", reader),
            perksReward ?: throw Util.missingProperty("perksReward", "perksReward", reader),
            termsOfUseUrl, deliveryMinimumOrderSetupMessage, moreTabExternalLinks, forceUpgradeMessage,
            forcedUpgradeTitle, androidPlayStoreUrl, minimumVersionButtonText,
            moreTabLegalLinks, mask, null)
        }

    /**
     * Throws for a null value instead of writing JSON null, so callers that need null output wrap
     * the adapter with nullSafe(). All 14 keys are written in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: AppConfig?): Unit = writer.run {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("passwordRequirementsMessage")
        this@AppConfigJsonAdapter.stringAdapter.toJson(writer, value.passwordRequirementsMessage)
        writer.name("emailRegex")
        this@AppConfigJsonAdapter.stringAdapter.toJson(writer, value.emailRegex)
        writer.name("androidMinimumVersion")
        this@AppConfigJsonAdapter.stringAdapter.toJson(writer, value.androidMinimumVersion)
        writer.name("pointsEarningStatement")
        this@AppConfigJsonAdapter.stringAdapter.toJson(writer, value.pointsEarningStatement)
        writer.name("rewardPointsThreshold")
        this@AppConfigJsonAdapter.intAdapter.toJson(writer, value.rewardPointsThreshold)
        writer.name("perksReward")
        this@AppConfigJsonAdapter.stringAdapter.toJson(writer, value.perksReward)
        writer.name("termsOfUseUrl")
        // Null optional values are written through nullValue, so whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.termsOfUseUrl)
        writer.name("deliveryMinimumOrderSetupMessage")
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.deliveryMinimumOrderSetupMessage)
        writer.name("moreTabExternalLinks")
        this@AppConfigJsonAdapter.nullableListOfOuterSysAdapter.toJson(writer, value.moreTabExternalLinks)
        writer.name("forceUpgradeMessage")
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.forceUpgradeMessage)
        writer.name("forcedUpgradeTitle")
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.forcedUpgradeTitle)
        writer.name("androidPlayStoreUrl")
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.androidPlayStoreUrl)
        writer.name("minimumVersionButtonText")
        this@AppConfigJsonAdapter.nullableStringAdapter.toJson(writer, value.minimumVersionButtonText)
        writer.name("moreTabLegalLinks")
        this@AppConfigJsonAdapter.nullableListOfOuterSysAdapter.toJson(writer, value.moreTabLegalLinks)
        endObject()
        }
    }
