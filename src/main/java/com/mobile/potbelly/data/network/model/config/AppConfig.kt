package com.mobile.potbelly.data.network.model.config

import com.squareup.moshi.JsonClass

/**
 * Only the two list properties have defaults. When either is missing from the JSON, the generated
 * adapter has to use the defaults constructor.
 */
@JsonClass(generateAdapter = true)
class AppConfig(
    // Message describing the password requirements
    val passwordRequirementsMessage: String,

    // A valid email regex
    val emailRegex: String,

    // Minimum version of the android application
    val androidMinimumVersion: String,

    // Perks reward earnings statement
    val pointsEarningStatement: String,

    // Perks reward threshold
    val rewardPointsThreshold: Int,

    val perksReward: String,

    // Terms of use url
    val termsOfUseUrl: String?,

    val deliveryMinimumOrderSetupMessage: String?,

    val moreTabExternalLinks: List<OuterSys>? = null,

    // App forced version upgrade message
    val forceUpgradeMessage: String?,

    // Title for the forced upgrade
    val forcedUpgradeTitle: String?,

    // Play store url for the android app
    val androidPlayStoreUrl: String?,

    // Minimum version button text
    val minimumVersionButtonText: String?,

    val moreTabLegalLinks: List<OuterSys>? = null,
) {
    /**
     * Each link entry holds only a reference of the form {"sys":{"id":...}}. It carries no link
     * content itself.
     */
    @JsonClass(generateAdapter = true)
    data class OuterSys(
        val sys: InnerSys
    )

    /**
     * id is required. Unknown keys beside it are skipped when parsing.
     */
    @JsonClass(generateAdapter = true)
    data class InnerSys(
        val id: String,
    )
}
