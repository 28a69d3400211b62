package model

/**
 * The app configuration as the content service's config entries give it: one item per entry,
 * each with the force-update fields the screens read.
 */
data class AppConfig(val items: List<Item>) {

    /** One config entry. */
    data class Item(val fields: Fields)

    /**
     * minimumVersion is the entry's androidMinimumVersion, url its androidPlayStoreUrl, title its
     * forcedUpgradeTitle, message its forceUpgradeMessage and cta its minimumVersionButtonText.
     */
    data class Fields(
        val minimumVersion: String?,
        val url: String?,
        val title: String?,
        val message: String?,
        val cta: String?,
    )
}
