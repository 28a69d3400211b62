package model

import fragment.EntryConfigFieldsFragment

/**
 * The app configuration as the content service's config entries give it: one item per entry,
 * each with the force-update fields the screens read, and the external links the config lists (the
 * menus' links: catering, privacy policy, gift cards, ...).
 */
data class AppConfig(val items: List<Item>, val links: List<EntryConfigFieldsFragment> = emptyList()) {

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
